/*
 * Stands in for one project's settings page. actionStart passes the ProList under "BEAN", and
 * onCreate reads it back and lets BookPageUtil.standIn build a page with a title, a notice and the
 * project's name.
 */
package com.torlanex.jlongg.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.account.util.BookPageUtil;
import com.torlanex.jlongg.db.datacenter.entity.ProList;

/**
 * Project settings (wage templates) of one project, opened from the project drawer's wage
 * template entry and from 项目工资设置. This build holds nothing of the wage templates but their
 * entry: the page names the project and says what it stands in for.
 */
public class ProjectManagerActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, ProList proList) {
        Intent intent = new Intent(activity, ProjectManagerActivity.class);
        intent.putExtra("BEAN", proList);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves the project name blank instead of failing.
        ProList proList = (ProList) getIntent().getSerializableExtra("BEAN");
        BookPageUtil.standIn(this, "项目设置", "项目工资模板（点工、包工的工资标准）不在此版本中，此页只代替它的位置。",
                "项目：" + (proList == null ? "" : proList.getPro_name()));
    }
}
