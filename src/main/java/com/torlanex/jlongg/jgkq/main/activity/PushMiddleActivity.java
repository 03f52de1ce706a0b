/*
 * Has no layout of its own: it hands the launching intent and this activity to MobPushSchemeUtil,
 * which reads the push content.
 */
package com.torlanex.jlongg.jgkq.main.activity;

import android.app.Activity;
import android.os.Bundle;

import com.torlanex.jlongg.main.util.MobPushSchemeUtil;

/**
 * 推送/短信链接的中间页：解析推送内容后打开对应页面(或首页)，自身随即关闭
 */
public class PushMiddleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobPushSchemeUtil.initialize().getPushInfo(getIntent(), this);
    }
}
