package com.torlanex.jlongg.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Add-friend screen, route /message/AddFriendSendCode. The web page hands it the group id as
 * "param1" and takes result code 151 as the request being sent.
 */
public class AddFriendSendCodectivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("添加好友");
        setContentView(title);
    }
}
