package com.torlanex.jlongg.release_log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

/** A work log of a group, opened from a message. Callers hand it the extras below; the page shows its title. */
public class LogDetailActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, GroupDiscussionInfo info, String msgId, String billId, String catName, boolean fromMessage, int position) {
        Intent intent = new Intent(activity, LogDetailActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("msgId", msgId);
        intent.putExtra("billId", billId);
        intent.putExtra("catName", catName);
        intent.putExtra("fromMessage", fromMessage);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("日志详情");
        setContentView(title);
    }
}
