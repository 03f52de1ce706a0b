package com.torlanex.jlongg.work.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 人脸识别(存管)页；应用内通知按页面类名判断是否在此页展示
 */
public class CommerceBankAuthActivity extends AppCompatActivity {
}
