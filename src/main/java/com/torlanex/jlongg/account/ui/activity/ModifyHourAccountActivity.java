/*
 * Edits or deletes one existing record. onCreate reads the bill id and type, reuses the new-record
 * layout with the project picker and type switch hidden and the delete button shown, then loads
 * the record's detail. show fills the inputs and keeps the record. Both buttons send their call
 * through done, which on success shows a notice, posts AccountRefresh for the record's day and
 * project, and closes with RESULT_OK. Both values in that event come from the loaded record, so a
 * save made before the detail arrives posts today's date.
 */
package com.torlanex.jlongg.account.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jz.bookkeepingimpl.bean.RecordInfoBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.jz.basic.tools.StringUtils;
import com.torlanex.jlongg.account.common.viewModel.AccountModel;
import com.torlanex.jlongg.account.util.BookPageUtil;
import com.torlanex.jlongg.main.bean.status.BusEvent;
import com.torlanex.jlongg.main.util.CommonMethod;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 修改记工/记账 (route /account/detail: STRING the bill id, accounts_type, role, pro_id), from a
 * record of the daily flow: the record's values, changed (work days and wage, or the amount, and
 * the note) or the record deleted; either tells the record pages to reload that day
 * (AccountRefresh) and closes the page.
 */
public class ModifyHourAccountActivity extends AppCompatActivity {

    /** 记工类型：1 点工，5、8 包工；3、4 结算/借支 */
    public int account_type;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private String billId;
    /**
     * Set by show and null until the detail arrives; while it is null, date() falls back to today.
     */
    private RecordInfoBean record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billId = getIntent().getStringExtra("STRING");
        account_type = getIntent().getIntExtra("accounts_type", 0);
        setContentView(R.layout.activity_new_account);
        // Only types 1 and 5 show the work-day and wage inputs; every other type shows the amount
        // input.
        boolean work = account_type == 1 || account_type == 5;
        ((TextView) findViewById(R.id.tv_account_title)).setText(typeName(account_type));
        findViewById(R.id.sp_account_pro).setVisibility(View.GONE);
        findViewById(R.id.tv_account_pro_label).setVisibility(View.GONE);
        findViewById(R.id.rg_account_type).setVisibility(View.GONE);
        findViewById(R.id.layout_record_work).setVisibility(work ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_keep_account).setVisibility(work ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_delete_account).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_save_account).setOnClickListener(v -> {
            // Work days are sent only for work records, and the amount comes from the wage input
            // or the amount input depending on the type; empty inputs are sent as null.
            String workDay = work ? text(R.id.et_work_day) : null;
            done(BookRepo.updateRecord(billId, workDay, text(work ? R.id.et_wage : R.id.et_amounts), text(R.id.et_note)), "修改成功");
        });
        // Delete goes through the same done path, so it also refreshes the record pages and closes
        // this one.
        findViewById(R.id.btn_delete_account).setOnClickListener(v -> done(BookRepo.deleteRecord(billId), "删除成功"));
        disposables.add(BookRepo.getRecordDetail(billId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success() && resp.data != null) {
                        show(resp.data, work);
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    /**
     * Maps a type to the page title; an unknown type, including the 0 used when the extra is
     * absent, reads 记账.
     */
    private static String typeName(int type) {
        switch (type) {
            case 1:
                return "点工";
            case 3:
                return "借支";
            case 4:
                return "结算";
            case 5:
            case 8:
                return "包工";
            default:
                return "记账";
        }
    }

    private void show(RecordInfoBean data, boolean work) {
        // record is stored first because the date label below reads it through date().
        record = data;
        // Work days and amount are read from the nested record info when there is one, otherwise
        // from the object itself; the note always comes from the outer data.
        RecordInfoBean bill = data.getRecordInfo() != null ? data.getRecordInfo() : data;
        ((TextView) findViewById(R.id.tv_account_date)).setText("日期：" + date().toString("yyyy-MM-dd") + "\n项目：" + AccountModel.getProNameForRecord(data));
        ((EditText) findViewById(R.id.et_work_day)).setText(work && bill.getWorkDay() != null ? BookPageUtil.days(StringUtils.stringToDouble(bill.getWorkDay())) : "");
        ((EditText) findViewById(work ? R.id.et_wage : R.id.et_amounts)).setText(bill.getAmounts() == null ? "" : bill.getAmounts());
        ((EditText) findViewById(R.id.et_note)).setText(data.getCommentInfo() == null ? "" : data.getCommentInfo().getText());
    }

    /** The record's day (work_date yyyyMMdd), today before it has loaded. */
    private DateTime date() {
        // Parses work_date with the yyyyMMdd pattern; text in another shape makes parseDateTime
        // throw.
        return record == null || record.getWorkDate() == null ? new DateTime()
                : DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(record.getWorkDate());
    }

    /**
     * This is the shared end of save and delete. A failed reply shows resp.msg and keeps the page
     * open; a successful one shows the notice, posts the refresh, sets RESULT_OK and finishes. Any
     * RespRoot reply type fits.
     */
    private void done(Observable<? extends com.jz.scaffold.keel.bean.RespRoot<?>> call, String notice) {
        disposables.add(call
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (!resp.success()) {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                        return;
                    }
                    CommonMethod.makeNoticeShort(this, notice, true);
                    // The refresh carries the record's own day and project, so the record pages
                    // reload the day that changed.
                    LiveEventBus.get(BusEvent.AccountRefresh.class).post(new BusEvent.AccountRefresh(date(), AccountModel.getProIdForRecord(record)));
                    setResult(RESULT_OK);
                    finish();
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    /** The trimmed text of an input, null when empty. */
    private String text(int id) {
        String value = ((EditText) findViewById(id)).getText().toString().trim();
        return value.isEmpty() ? null : value;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
