/*
 * Shows one month of work, day by day with work days and wage, plus a total, for one project or
 * for all of the role's projects. startAction packs its arguments into extras and launches the
 * page from the top activity. onCreate reads year, month, role and project back, falling back when
 * a value is absent or not positive, builds the title and asks BookRepo for the month's main
 * account list. show renders one row per day and appends the totals to the title. Numbers arrive
 * as strings and pass through number, so missing or bad values show as zero.
 */
package com.torlanex.jlongg.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.bookkeepingimpl.bean.MainRecordBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.util.BookPageUtil;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.CommonMethod;

import org.joda.time.DateTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 考勤表 / 合并记工 (route /account/mergetable, BOOLEAN false from the record tab; startAction from
 * a system message): the month's work day by day, with its sums, of the project pro_id (all the
 * role's projects when none is given); year and month pick the month (this month when absent).
 */
public class MergeTableNewActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void startAction(String pro_id, String pro_name, String group_name, int roleType, boolean isAgent, int year, int month, int day, boolean fromMessage) {
        // With no activity in front, the application context starts the page, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for a start from a non-activity context.
        Activity activity = UclientApplication.getInstance().getTopActivity();
        Intent intent = new Intent(activity != null ? activity : UclientApplication.getInstance(), MergeTableNewActivity.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pro_id", pro_id);
        intent.putExtra("pro_name", pro_name);
        intent.putExtra("group_name", group_name);
        intent.putExtra("roleType", roleType);
        intent.putExtra("isAgent", isAgent);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        intent.putExtra("fromMessage", fromMessage);
        (activity != null ? activity : UclientApplication.getInstance()).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_page);
        BookPageUtil.title(this, "考勤表");
        Intent intent = getIntent();
        DateTime today = new DateTime();
        // A missing or non-positive year or month falls back to today's; roleType falls back to
        // the application's current role in the same way.
        int year = intent.getIntExtra("year", 0) > 0 ? intent.getIntExtra("year", 0) : today.getYear();
        int month = intent.getIntExtra("month", 0) > 0 ? intent.getIntExtra("month", 0) : today.getMonthOfYear();
        int role = intent.getIntExtra("roleType", 0) > 0 ? intent.getIntExtra("roleType", 0) : UclientApplication.getRolerInt();
        String proId = intent.getStringExtra("pro_id");
        String proName = intent.getStringExtra("pro_name");
        // A missing or empty project name shows as 全部项目.
        String title = (proName == null || proName.isEmpty() ? "全部项目" : proName) + "  " + year + "年" + month + "月";
        ((TextView) findViewById(R.id.tv_book_summary)).setText(title);
        // The month is zero-padded, so 7 becomes "07" and 11 stays "11", giving a yyyyMM key; an
        // empty or missing project id is sent as null, which asks for all projects.
        disposables.add(BookRepo.getMainAccountList(role, year + (month < 10 ? "0" : "") + month, proId == null || proId.isEmpty() ? null : proId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        show(title, resp.data);
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    private void show(String title, MainRecordBean month) {
        LinearLayout rows = findViewById(R.id.layout_book_rows);
        rows.removeAllViews();
        // A null month or a null day list adds no rows, so the empty notice shows.
        if (month != null && month.getList() != null) {
            for (MainRecordBean day : month.getList()) {
                BookPageUtil.line(rows, day.getDate(), "上班 " + BookPageUtil.days(number(day.getWorkDay())) + "个工 · 工钱 "
                        + BookPageUtil.money(number(day.getAmounts())) + "元", null);
            }
        }
        findViewById(R.id.tv_book_empty).setVisibility(rows.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        // With a total, the summary keeps the title and adds the sums on a second line; without
        // one, the title set in onCreate stays.
        MainRecordBean total = month == null ? null : month.getTotal();
        if (total != null) {
            ((TextView) findViewById(R.id.tv_book_summary)).setText(title + "\n合计：上班 " + BookPageUtil.days(number(total.getWorkDay()))
                    + "个工，工钱 " + BookPageUtil.money(number(total.getAmounts())) + "元");
        }
    }

    /**
     * Parses a numeric string, returning 0 for null or unparsable text: "1.5" gives 1.5 and "abc"
     * gives 0.
     */
    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
