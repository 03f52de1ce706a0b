package com.torlanex.jlongg.account.ui.activity.accountManage;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 工友代记（/account/substitute）
 */
public class SubstituteAccountActivity extends AppCompatActivity {
}
