/*
 * Lists, for each project of the current role, the wage recorded less what was paid, and totals
 * what is left. onCreate requests the role's project statistics, and show builds one row per
 * project that has bills, adding each project's unsettled amount into the summary total. The
 * request is dropped in onDestroy.
 */
package com.torlanex.jlongg.account.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.bookkeepingimpl.bean.ProStatisticsBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.util.BookPageUtil;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.CommonMethod;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Route /account/unsetaccount (未结算): per project of the current role, the wage recorded so far
 * less what was paid as 借支 and 结算, and the sum of what is left.
 */
public class UnSetAccountActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_page);
        BookPageUtil.title(this, "未结算");
        disposables.add(BookRepo.getProStatistics(UclientApplication.getRolerInt(), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        show(resp.data);
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    private void show(List<ProStatisticsBean> list) {
        LinearLayout rows = findViewById(R.id.layout_book_rows);
        rows.removeAllViews();
        double unsettled = 0;
        if (list != null) {
            for (ProStatisticsBean pro : list) {
                // Projects with no bills are skipped, both as rows and in the total.
                if (pro.getBillNum() == 0) {
                    continue;
                }
                // The total adds up the server's per-project unsettled values rather than
                // recomputing them from wage, borrow and settle.
                unsettled += pro.getUnsettled();
                BookPageUtil.line(rows, pro.getProName() + "  未结算 " + BookPageUtil.money(pro.getUnsettled()) + "元",
                        "工钱 " + BookPageUtil.money(pro.getAmounts()) + "元 · 借支 " + BookPageUtil.money(pro.getBorrow())
                                + "元 · 结算 " + BookPageUtil.money(pro.getSettle()) + "元", null);
            }
        }
        // The summary is always set; when nothing is listed or the list is null, it shows the
        // formatted zero.
        findViewById(R.id.tv_book_empty).setVisibility(rows.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_book_summary)).setText("未结算合计：" + BookPageUtil.money(unsettled) + "元");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
