package com.torlanex.jlongg.main.activity.groupManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

/**
 * Management page of a group (班组管理) opened from the project drawer.
 */
public class GroupManagerActivity extends AppCompatActivity {

    /**
     * @param isManage the user may manage the group
     * @param from     1 bookkeeping home
     */
    public static void actionStart(Activity activity, GroupDiscussionInfo info, boolean isManage, int from) {
        Intent intent = new Intent(activity, GroupManagerActivity.class);
        intent.putExtra("group_id", info.getGroup_id());
        intent.putExtra("BOOLEAN", isManage);
        intent.putExtra("int_parameter", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("班组管理 " + getIntent().getStringExtra("group_id"));
        setContentView(view);
    }
}
