package com.torlanex.jlongg.release_task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

/** A task of a group, opened from a message. Callers hand it the extras below; the page shows its title. */
public class TaskDetailActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, String billId, GroupDiscussionInfo info, boolean fromMessage) {
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        intent.putExtra("billId", billId);
        intent.putExtra("info", info);
        intent.putExtra("fromMessage", fromMessage);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("任务详情");
        setContentView(title);
    }
}
