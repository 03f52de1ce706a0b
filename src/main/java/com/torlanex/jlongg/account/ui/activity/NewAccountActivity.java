package com.torlanex.jlongg.account.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 新建记工/记账
 */
public class NewAccountActivity extends AppCompatActivity {

    /** true 记账，false 记工 */
    public boolean isAccount;
}
