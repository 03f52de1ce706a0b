/*
 * Lists the current role's projects and opens the settings page of the one tapped. onCreate
 * fetches the projects through BookRepo, converts them with ProList.listOf, and adds one row per
 * project whose tap calls ProjectManagerActivity.actionStart with that project. A failed reply
 * shows the server's message, and the empty notice follows the rows actually added. The pending
 * request is dropped in onDestroy.
 */
package com.torlanex.jlongg.account.ui.activity.accountManage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.activity.ProjectManagerActivity;
import com.torlanex.jlongg.account.util.BookPageUtil;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.CommonMethod;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 项目工资设置 (route /account/manage/project), from the account management page: the current
 * role's projects; a tap opens that project's settings (ProjectManagerActivity), as the project
 * drawer does.
 */
public class AccountProjectManageActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_page);
        BookPageUtil.title(this, "项目工资设置");
        ((TextView) findViewById(R.id.tv_book_summary)).setText("选择项目");
        disposables.add(BookRepo.getProList(UclientApplication.getRolerInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (!resp.success()) {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                        return;
                    }
                    LinearLayout rows = findViewById(R.id.layout_book_rows);
                    rows.removeAllViews();
                    // Each click lambda captures its own pro, because the for-each variable is
                    // fresh on every iteration.
                    for (ProList pro : ProList.listOf(resp.data)) {
                        // line returns the row's view, so the click listener is set on the whole
                        // row.
                        BookPageUtil.line(rows, pro.getPro_name(), null, "设置")
                                .setOnClickListener(v -> ProjectManagerActivity.actionStart(this, pro));
                    }
                    findViewById(R.id.tv_book_empty).setVisibility(rows.getChildCount() == 0 ? View.VISIBLE : View.GONE);
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending list request, so it cannot add rows to a finished page.
        disposables.clear();
    }
}
