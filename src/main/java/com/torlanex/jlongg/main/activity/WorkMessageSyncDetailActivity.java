package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


/** A record-sync request sent by another user, opened from a system message. Callers hand it the extras below; the page shows its title. */
public class WorkMessageSyncDetailActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, String msgType, String msgId, String realName, String senderUid) {
        Intent intent = new Intent(activity, WorkMessageSyncDetailActivity.class);
        intent.putExtra("msgType", msgType);
        intent.putExtra("msgId", msgId);
        intent.putExtra("realName", realName);
        intent.putExtra("senderUid", senderUid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("同步详情");
        setContentView(title);
    }
}
