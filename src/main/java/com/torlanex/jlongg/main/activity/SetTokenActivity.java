/*
 * Debug screen that writes a hand-entered token and uid into preferences and the token manager,
 * and shows the version, the channel and the Douyin split-package info. The token is saved with an
 * "A " prefix, and the notice asks the user to restart the app before using it. The navbar's right
 * button opens the HTTP DNS settings.
 */
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.hume.readapk.HumeSDK;
import com.hcs.cityslist.widget.ClearEditText;
import com.hcs.uclient.utils.AppUtils;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.Constance;
import com.torlanex.library.base.utils.AppsUtils;
import com.jz.common.AppGlobal;
import com.jz.common.interfaci.token.ITokenManager;
import com.jz.scaffold.navbar.NavbarView;

/**
 * 用于手动设置固定的token和uid
 */
public class SetTokenActivity extends BaseActivity {
    private ClearEditText edit_token;
    private ClearEditText edit_uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_token);
        this.edit_token = findViewById(R.id.edit_token);
        this.edit_uid = findViewById(R.id.edit_uid);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = edit_token.getText().toString().trim();
                String uid = edit_uid.getText().toString().trim();
                // An empty token stops the save; an empty uid is still stored.
                if (TextUtils.isEmpty(token)) {
                    CommonMethod.makeNoticeLong(SetTokenActivity.this, "请输入token", false);
                    return;
                }
                // The same prefixed token goes to preferences and to the token manager, so input
                // abc is stored as "A abc"; the WeCom token is overwritten.
                SPUtils.put(SetTokenActivity.this, Constance.enum_parameter.TOKEN.toString(), "A " + token, "jlongg");
                ARouter.getInstance().navigation(ITokenManager.class).writeToken(AppGlobal.getInstance().getApplication(), "A " + token);
                ARouter.getInstance().navigation(ITokenManager.class).writeTokenOfWeCom(AppGlobal.getInstance().getApplication(), "");
                SPUtils.put(SetTokenActivity.this, "uid", uid, "jlongg");
                CommonMethod.makeNoticeLong(SetTokenActivity.this, "杀掉程序在重新进", true);
            }
        });
        String channelName = AppsUtils.getChannelValue(this);
        String versionName = AppUtils.getVersionName(getApplicationContext());
        ((TextView) findViewById(R.id.tv_verson)).setText("版本号：" + versionName + "\n渠道名称：" + channelName +
                "\nhttp是否是正式环境并加密：success_new\n" +
                "http是否是正式环境并加密：success_new\n");
        // The HumeSDK lookups are wrapped so that any exception leaves the Douyin text unset
        // instead of crashing the screen.
        try {
            ((TextView) findViewById(R.id.tv_douyin)).setText("抖音分包版本号：" + HumeSDK.getVersion() + "\n抖音分包渠道名称：" + HumeSDK.getChannel(UclientApplication.instance));
        } catch (Exception e) {
        }

        NavbarView navbarView = findViewById(R.id.navbar_view);
        navbarView.setOnNavbarLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navbarView.setOnNavbarRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetTokenActivity.this, HttpDnsSetActivity.class));
            }
        });
    }

    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, SetTokenActivity.class);
        // Started for result with request code 5; this screen never sets a result.
        context.startActivityForResult(intent, 5);
    }
}
