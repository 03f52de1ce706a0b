package com.torlanex.jlongg.main.activity.welcome;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;

/**
 * 启动页(launcher)：进入首页，未登录用户由首页转到登录
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AppMainV2Activity.class));
        finish();
    }
}
