/*
 * Sends every launch straight to the main page and closes itself; it first asks for the advert
 * configuration, but only when a user is logged in.
 */
package com.torlanex.jlongg.main.activity.welcome;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jz.ad.AdConfigHelper;
import com.jz.common.mamanger.UserManager;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;

/**
 * 启动页(launcher)：已登录用户先拉取广告配置(热启动开屏读它的缓存)，再进入首页；未登录用户由首页转到登录，登录后首页拉取
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserManager.isLogin()) {
            AdConfigHelper.requestAdConfigData();
        }
        startActivity(new Intent(this, AppMainV2Activity.class));
        // Finishing right after starting the main page takes this screen off the back stack, so
        // Back from the main page does not come back here.
        finish();
    }
}
