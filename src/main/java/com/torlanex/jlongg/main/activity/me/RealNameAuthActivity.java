package com.torlanex.jlongg.main.activity.me;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.common.utils.CommonH5NavigationUtil;

/**
 * Route /real/name/auth (in_type, wage_id, isWx), from the force real-name dialog and the H5
 * bridge: real-name authentication is the H5 page, which this opens in its place.
 */
public class RealNameAuthActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonH5NavigationUtil.INSTANCE.jumpToRealNameAuthPage();
        finish();
    }
}
