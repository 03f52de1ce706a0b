package com.torlanex.jlongg.mvvm.job.ui.activity.my;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 招工浏览记录(埋点页 /user/recruit/info/view/history)
 */
public class RecruitBrowseRecordActivity extends AppCompatActivity {
}
