/*
 * Android screen opened from the record tab and account management that builds its whole view
 * through BookPageUtil.standIn: a title bar whose 返回 closes it, a fixed notice and a fixed state
 * line, with no input and no result.
 */
package com.torlanex.jlongg.account.ui.activity.accountManage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.account.util.BookPageUtil;

/**
 * 工友代记 / 代他记 (route /account/substitute), from the record tab and the account management
 * page. This build holds nothing of recording for a co-worker but its entry: the page says what it
 * stands in for.
 */
public class SubstituteAccountActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // standIn sets the content view and the title bar, so no layout is set before this call.
        BookPageUtil.standIn(this, "代他记", "代他记（替工友记工、记账）不在此版本中，此页只代替它的位置。", "为自己记工、记账请用记工页的「记工」「记账」");
    }
}
