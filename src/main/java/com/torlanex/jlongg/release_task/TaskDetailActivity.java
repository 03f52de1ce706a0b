/*
 * actionStart stores billId, info and fromMessage. onCreate reads none of them directly: it sets
 * the title and a notice line and leaves the group and record lines to addGroupRecordLines.
 */
package com.torlanex.jlongg.release_task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torlanex.jlongg.main.activity.PlainPageActivity;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

/**
 * A task of a group, opened from a message. Callers hand it the extras below.
 * <p>
 * Stand-in: the project management of groups (群组的任务(工作)详情, its comments and the server calls behind
 * them) is a part of the larger program that this one does not hold; this plain page stands in for the detail
 * and shows what the message hands it (the group and the record's id).
 */
public class TaskDetailActivity extends PlainPageActivity {

    /**
     * billId is a String here, as in LogDetailActivity; fromMessage is stored but not read in this
     * class.
     */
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
        setPage("任务详情");
        addLine("此页代替群组的任务(工作)详情，工程管理功能不在本程序中");
        addGroupRecordLines();
    }

}
