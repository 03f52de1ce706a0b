/*
 * actionStart packs six extras into an Intent and starts this page; onCreate sets the title 日志详情,
 * adds one notice line, then calls addGroupRecordLines. msgId, catName, fromMessage and position
 * are written but never read in this class.
 */
package com.torlanex.jlongg.release_log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torlanex.jlongg.main.activity.PlainPageActivity;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

/**
 * A work log of a group, opened from a message. Callers hand it the extras below.
 * <p>
 * Stand-in: the project management of groups (群组的施工日志详情, its comments and the server calls behind
 * them) is a part of the larger program that this one does not hold; this plain page stands in for the detail
 * and shows what the message hands it (the group and the record's id).
 */
public class LogDetailActivity extends PlainPageActivity {

    /**
     * GroupDiscussionInfo must be Serializable or Parcelable for this putExtra call to compile;
     * msgId and billId go in as Strings.
     */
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
        setPage("日志详情");
        addLine("此页代替群组的施工日志详情，工程管理功能不在本程序中");
        addGroupRecordLines();
    }

}
