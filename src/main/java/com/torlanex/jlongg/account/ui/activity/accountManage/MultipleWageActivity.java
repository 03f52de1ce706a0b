/*
 * Android screen opened from account management that builds its whole view through
 * BookPageUtil.standIn: a title bar whose 返回 closes it, a fixed notice and a fixed state line,
 * with no input and no result.
 */
package com.torlanex.jlongg.account.ui.activity.accountManage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.account.util.BookPageUtil;

/**
 * 考勤模式 (route /account/manage/multiplewage), from the account management page. This build holds
 * nothing of the attendance modes but their entry: the page says what it stands in for.
 */
public class MultipleWageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // standIn sets the content view itself and wires 返回 to finish, so no layout is set before
        // it.
        BookPageUtil.standIn(this, "考勤模式", "考勤模式（多种工资标准的记工方式）不在此版本中，此页只代替它的位置。", "记工单位可在管理明细的「记工单位」中设置");
    }
}
