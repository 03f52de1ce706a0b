package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 面对面邀请：把邀请链接(带 invite_code/mobid)画成二维码给对面的工友扫，标题为分享的 codeTitle。
 */
public class CustomFaceToFaceActivity extends PlainPageActivity {

    public static void actionStartActivity(Activity activity, String url, String codeTitle) {
        Intent intent = new Intent(activity, CustomFaceToFaceActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", codeTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String codeTitle = getIntent().getStringExtra("title");
        setPage(TextUtils.isEmpty(codeTitle) ? "面对面邀请" : codeTitle);
        if (addQrCode(getIntent().getStringExtra("url")) == null) {
            addLine("没有可以分享的链接");
            return;
        }
        addLine("请工友用手机扫一扫上面的二维码");
    }
}
