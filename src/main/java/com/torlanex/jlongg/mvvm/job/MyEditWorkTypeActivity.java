package com.torlanex.jlongg.mvvm.job;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 我订阅的工种(埋点页 /user/sub/recruit/work-type/list)
 */
public class MyEditWorkTypeActivity extends AppCompatActivity {
}
