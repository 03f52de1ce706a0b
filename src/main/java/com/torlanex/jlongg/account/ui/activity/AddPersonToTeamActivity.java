package com.torlanex.jlongg.account.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 添加班组成员
 */
public class AddPersonToTeamActivity extends AppCompatActivity {
}
