package com.torlanex.jlongg.tax.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 工资条详情(埋点页 /note/bill/salary/detail)
 */
public class WorkerRollDetailActivity extends AppCompatActivity {
}
