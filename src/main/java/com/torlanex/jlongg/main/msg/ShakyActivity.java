package com.torlanex.jlongg.main.msg;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /activity/message: nothing in the tree opens it. */
public class ShakyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("活动消息");
        setContentView(title);
    }
}
