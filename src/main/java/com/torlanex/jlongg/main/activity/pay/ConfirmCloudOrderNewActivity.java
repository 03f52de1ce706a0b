// Stand-in page for ordering and paying the cloud service of a group (确认订单): a payment service, not rebuilt here.
// No order is paid: the page answers unpaid.
package com.torlanex.jlongg.main.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torlanex.jlongg.main.activity.PlainPageActivity;

/** Confirms a cloud-service order for a group, opened from a system message ("oss"): extra groupId. */
public class ConfirmCloudOrderNewActivity extends PlainPageActivity {

    public static void actionStart(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ConfirmCloudOrderNewActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("确认订单");
        addLine("云服务的下单与支付在此不可用，此页只作占位。");
        String groupId = getIntent().getStringExtra("groupId");
        if (!TextUtils.isEmpty(groupId)) {
            addLine("班组：" + groupId);
        }
        addLine("状态：未支付");
    }
}
