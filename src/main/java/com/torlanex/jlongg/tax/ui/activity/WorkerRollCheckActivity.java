package com.torlanex.jlongg.tax.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 工资条核对(埋点页 /note/bill/salary)
 */
public class WorkerRollCheckActivity extends AppCompatActivity {
}
