package com.torlanex.jlongg.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 下载记工表格
 */
public class DownLoadExcelActivity extends AppCompatActivity {
}
