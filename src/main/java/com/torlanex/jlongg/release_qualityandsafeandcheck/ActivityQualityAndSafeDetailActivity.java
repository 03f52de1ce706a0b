/*
 * Both actionStart overloads pass the MessageBean under message and the group under info; only the
 * first adds billId. onCreate builds the title, the notice line and the group lines, then appends
 * the message text as a last line when there is one.
 */
package com.torlanex.jlongg.release_qualityandsafeandcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torlanex.jlongg.main.activity.PlainPageActivity;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;

/**
 * A quality or safety record of a group, opened from a message. Callers hand it the extras below.
 * <p>
 * Stand-in: the project management of groups (群组的质量、安全、检查记录详情, its comments and the server calls behind
 * them) is a part of the larger program that this one does not hold; this plain page stands in for the detail
 * and shows what the message hands it (the group and the record's id).
 */
public class ActivityQualityAndSafeDetailActivity extends PlainPageActivity {

    public static void actionStart(Activity activity, MessageBean message, GroupDiscussionInfo info, String billId) {
        Intent intent = new Intent(activity, ActivityQualityAndSafeDetailActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("info", info);
        intent.putExtra("billId", billId);
        activity.startActivity(intent);
    }

    public static void actionStart(Activity activity, MessageBean message, GroupDiscussionInfo info) {
        Intent intent = new Intent(activity, ActivityQualityAndSafeDetailActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("质量安全详情");
        addLine("此页代替群组的质量、安全、检查记录详情，工程管理功能不在本程序中");
        addGroupRecordLines();
        // MessageBean travels as a Serializable extra; a launch without message yields null, which
        // the check below handles.
        MessageBean message = (MessageBean) getIntent().getSerializableExtra("message");
        // A null message and an empty msg_text both skip the line, so no blank line appears; any
        // text lands after the group lines.
        if (message != null && !TextUtils.isEmpty(message.getMsg_text())) {
            addLine(message.getMsg_text());
        }
    }

}
