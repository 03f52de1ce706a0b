// Stand-in page for syncing work records between users (需求同步项目 / 需求同步单据), a part of the larger program of
// which this one holds only the system messages that open it. The page names the request; nothing is synced.
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/** A record-sync request sent by another user, opened from a system message (demandSyncProject / demandSyncBill). */
public class WorkMessageSyncDetailActivity extends PlainPageActivity {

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
        setPage("同步详情");
        addLine("记工数据同步不在本程序中，此页只作占位。");
        String name = getIntent().getStringExtra("realName");
        String what = "demandSyncBill".equals(getIntent().getStringExtra("msgType")) ? "单据" : "项目";
        addLine((TextUtils.isEmpty(name) ? "工友" : name) + " 请求同步" + what);
    }
}
