package com.torlanex.workimpl.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 订阅工种(埋点页 /recruit/info/work-type/sub)
 */
public class SubscribeWorkTypeActivity extends AppCompatActivity {
}
