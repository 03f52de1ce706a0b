package com.torlanex.jlongg.account.ui.activity.accountManage;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 记工项目管理
 */
public class AccountProjectManageActivity extends AppCompatActivity {
}
