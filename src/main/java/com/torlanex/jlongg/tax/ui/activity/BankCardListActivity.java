package com.torlanex.jlongg.tax.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 工资卡列表(埋点页 /note/bill/salary/card)
 */
public class BankCardListActivity extends AppCompatActivity {
}
