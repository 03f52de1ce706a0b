package com.torlanex.jlongg.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 设置
 */
public class SetActivity extends AppCompatActivity {
}
