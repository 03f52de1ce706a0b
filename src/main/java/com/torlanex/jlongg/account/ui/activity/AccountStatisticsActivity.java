/*
 * Loads per-project statistics for a role and date range and lists them on the shared book page
 * layout. The range comes from the start_time and end_time extras, or is the current month when
 * either is missing. It is shown at once and replaced by range plus totals when a success answer
 * arrives. Projects with no bills are left out of both the rows and the totals. The request lives
 * in a CompositeDisposable that onDestroy clears.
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

import org.joda.time.DateTime;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Route /account/statistics: the role's totals per project (work days, wage, 借支, 结算) from
 * start_time to end_time (yyyy-MM-dd, as 历史工作量统计 passes them with BOOLEAN1 and history),
 * this month when they are not given (the record tab's 统计).
 */
public class AccountStatisticsActivity extends AppCompatActivity {

    /**
     * Holds the statistics request so onDestroy can drop it and its callback cannot touch a
     * destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_page);
        // The title depends only on BOOLEAN1; a missing extra gives the plain title.
        BookPageUtil.title(this, getIntent().getBooleanExtra("BOOLEAN1", false) ? "历史工作量统计" : "统计");
        // Falls back to the app's stored role when no "role" extra is given.
        int role = getIntent().getIntExtra("role", UclientApplication.getRolerInt());
        String start = getIntent().getStringExtra("start_time");
        String end = getIntent().getStringExtra("end_time");
        // If either bound is missing, both are replaced, so a lone start_time is ignored.
        if (start == null || end == null) {
            DateTime today = new DateTime();
            // The first and last day of the current month, so a 30-day month runs from the 1st to
            // the 30th.
            start = today.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
            end = today.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
        }
        // Shown before the request; after a success, show replaces it with the range and totals.
        String range = start + " 至 " + end;
        ((TextView) findViewById(R.id.tv_book_summary)).setText(range);
        disposables.add(BookRepo.getProStatistics(role, start, end)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        show(range, resp.data);
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    /**
     * Rebuilds the rows from scratch and sums work days and wages only over the projects it shows.
     */
    private void show(String range, List<ProStatisticsBean> list) {
        LinearLayout rows = findViewById(R.id.layout_book_rows);
        rows.removeAllViews();
        double days = 0, amounts = 0;
        if (list != null) {
            for (ProStatisticsBean pro : list) {
                // A project with billNum 0 adds no row and nothing to the totals.
                if (pro.getBillNum() == 0) {
                    continue;
                }
                days += pro.getWorkDay();
                amounts += pro.getAmounts();
                String detail = "上班 " + BookPageUtil.days(pro.getWorkDay()) + "个工 · 工钱 " + BookPageUtil.money(pro.getAmounts()) + "元";
                // The second line appears only when borrow or settle is positive; with both at 0
                // the row shows one line.
                if (pro.getBorrow() > 0 || pro.getSettle() > 0) {
                    detail += "\n借支 " + BookPageUtil.money(pro.getBorrow()) + "元 · 结算 " + BookPageUtil.money(pro.getSettle()) + "元";
                }
                BookPageUtil.line(rows, pro.getProName(), detail, null);
            }
        }
        // A null or all-skipped list leaves no rows, which shows the empty view.
        findViewById(R.id.tv_book_empty).setVisibility(rows.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_book_summary)).setText(range + "\n合计：上班 " + BookPageUtil.days(days) + "个工，工钱 "
                + BookPageUtil.money(amounts) + "元");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending request, so a late answer no longer calls show.
        disposables.clear();
    }
}
