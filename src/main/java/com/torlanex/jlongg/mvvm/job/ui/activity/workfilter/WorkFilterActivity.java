package com.torlanex.jlongg.mvvm.job.ui.activity.workfilter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 选择地区
 */
public class WorkFilterActivity extends AppCompatActivity {

    /** true 找活名片的地区，false 招工的地区 */
    public boolean isWorkerEnjoin;
}
