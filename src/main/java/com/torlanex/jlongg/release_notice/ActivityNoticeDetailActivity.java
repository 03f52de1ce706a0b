package com.torlanex.jlongg.release_notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

/** A notice of a group, opened from a message. Callers hand it the extras below; the page shows its title. */
public class ActivityNoticeDetailActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, GroupDiscussionInfo info, int msgId, String billId) {
        Intent intent = new Intent(activity, ActivityNoticeDetailActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("msgId", msgId);
        intent.putExtra("billId", billId);
        activity.startActivity(intent);
    }

    public static void actionStart(Activity activity, GroupDiscussionInfo info, int billId) {
        Intent intent = new Intent(activity, ActivityNoticeDetailActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("billId", billId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("通知详情");
        setContentView(title);
    }
}
