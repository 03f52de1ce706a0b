package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A chat partner's profile, route /message/ChatUserInfo. Callers hand it "uid", and from a group
 * "classType" and "group_id".
 */
public class ChatUserInfoActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, String uid) {
        Intent intent = new Intent(activity, ChatUserInfoActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("个人资料");
        setContentView(title);
    }
}
