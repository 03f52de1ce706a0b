package com.torlanex.jlongg.account.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 修改记工/记账
 */
public class ModifyHourAccountActivity extends AppCompatActivity {

    /** 记工类型：1 点工，5、8 包工；3、4 结算/借支 */
    public int account_type;
}
