package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jz.basic.imageloader.ImageLoaderOption;
import com.jz.basic.imageloader.ImageLoaderProxy;
import com.torlanex.jlongg.main.application.UclientApplication;

/**
 * The user's own QR card (the web page's goToView "MyScanQrCodeActivity", also its sweepCode): the name and head
 * picture the caller hands, and a QR code of the signed-in user's business card page (businessCard?uid=, the page
 * HandleMsgUtils opens for a user's card), which whoever scans it opens.
 */
public class MyScanQrCodeActivity extends PlainPageActivity {

    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_HEAD_PIC = "head_pic";

    /** The business card page of a user; the uid follows. */
    static final String CARD_URL = "https://h5.host.example/businessCard?uid=";

    public static void actionStart(Activity activity, String name, String headPic) {
        Intent intent = new Intent(activity, MyScanQrCodeActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_HEAD_PIC, headPic);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("我的二维码");
        String uid = UclientApplication.getUid();
        if (TextUtils.isEmpty(uid)) {
            addLine("请先登录");
            return;
        }
        ImageView head = new ImageView(this);
        head.setContentDescription("头像");
        head.setBackgroundColor(0xFFE6E6E6);
        content.addView(head, new LinearLayout.LayoutParams(dp(64), dp(64)));
        String headPic = getIntent().getStringExtra(EXTRA_HEAD_PIC);
        if (!TextUtils.isEmpty(headPic)) {
            ImageLoaderProxy.instance().loadInto(this, headPic, head, new ImageLoaderOption());
        }
        String name = getIntent().getStringExtra(EXTRA_NAME);
        addLine(TextUtils.isEmpty(name) ? "未填写姓名" : name).setTextSize(18);
        addQrCode(CARD_URL + uid);
        addLine("扫一扫上面的二维码，查看我的名片");
    }
}
