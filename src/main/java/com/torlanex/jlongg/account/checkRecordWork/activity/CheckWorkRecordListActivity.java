package com.torlanex.jlongg.account.checkRecordWork.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 核对记工列表
 */
public class CheckWorkRecordListActivity extends AppCompatActivity {
}
