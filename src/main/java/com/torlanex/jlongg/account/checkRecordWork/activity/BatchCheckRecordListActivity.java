package com.torlanex.jlongg.account.checkRecordWork.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 批量核对记工列表
 */
public class BatchCheckRecordListActivity extends AppCompatActivity {
}
