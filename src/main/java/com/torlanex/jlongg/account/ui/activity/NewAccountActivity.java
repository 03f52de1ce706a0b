/*
 * Creates one work or money record. onCreate reads the mode, project, day and origin from the
 * intent, shows either the work inputs or the amount inputs, and starts loadPros, which fills the
 * project spinner with the role's projects and preselects the caller's project. save takes the
 * project from the spinner position, picks the accounts type and sends the record through
 * BookRepo.addRecord with the day as yyyy-MM-dd. On success it sets a per-user flag, posts
 * AccountRefresh and finishes with RESULT_OK. save depends on loadPros having filled pros.
 */
package com.torlanex.jlongg.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hcs.uclient.utils.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.util.AccountInterstitialAdUtil;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.status.BusEvent;
import com.torlanex.jlongg.main.util.CommonMethod;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 新建记工/记账 (route /account/home). Callers hand it: BOOLEAN true or accounts_type 1 for 记账
 * (otherwise 记工), pro_id the project, BEAN the day (DateTime, today when absent) and
 * int_parameter where it was opened from. 记工 records work days and the wage (点工), 记账 an
 * amount as 借支 or 结算; both take a note. Saving sends the record to the server (BookRepo), tells
 * the record pages to show that day and project (AccountRefresh) and closes the page.
 */
public class NewAccountActivity extends AppCompatActivity {

    /** true 记账，false 记工 */
    public boolean isAccount;
    /** the project to record in, "" for none */
    public String proId;
    /** the day to record */
    public DateTime date;
    /** where the page was opened from (int_parameter) */
    public int from;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /** the user's projects of the current role, as the project spinner lists them */
    private final List<ProList> pros = new ArrayList<>();
    private Spinner proSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The page is 记账 when BOOLEAN is true or accounts_type is 1; every other combination gives
        // 记工.
        isAccount = intent.getBooleanExtra("BOOLEAN", false) || intent.getIntExtra("accounts_type", 0) == 1;
        // A null pro_id becomes "", which matches no project id, so the spinner stays on its first
        // entry.
        proId = intent.getStringExtra("pro_id") == null ? "" : intent.getStringExtra("pro_id");
        Object day = intent.getSerializableExtra("BEAN");
        // Anything in BEAN that is not a DateTime, null included, means today.
        date = day instanceof DateTime ? (DateTime) day : new DateTime();
        from = intent.getIntExtra("int_parameter", 0);
        // binds the interstitial ad switch of the page this one was opened from
        AccountInterstitialAdUtil.handleInterstitialAdSwitch(this);

        setContentView(R.layout.activity_new_account);
        ((TextView) findViewById(R.id.tv_account_title)).setText(isAccount ? "记账" : "记工");
        ((TextView) findViewById(R.id.tv_account_date)).setText("日期：" + date.toString("yyyy-MM-dd"));
        findViewById(R.id.layout_record_work).setVisibility(isAccount ? View.GONE : View.VISIBLE);
        findViewById(R.id.layout_keep_account).setVisibility(isAccount ? View.VISIBLE : View.GONE);
        // Kept in a field because save reads its selected position.
        proSpinner = findViewById(R.id.sp_account_pro);
        findViewById(R.id.btn_save_account).setOnClickListener(v -> save());
        loadPros();
    }

    private void loadPros() {
        disposables.add(BookRepo.getProList(UclientApplication.getRolerInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (!resp.success()) {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                        return;
                    }
                    // The list is cleared before refilling so a repeated load does not duplicate
                    // entries; pros and the spinner's names share indexes, and save relies on
                    // that.
                    pros.clear();
                    pros.addAll(ProList.listOf(resp.data));
                    List<String> names = new ArrayList<>();
                    int selected = 0;
                    for (int i = 0; i < pros.size(); i++) {
                        names.add(pros.get(i).getPro_name());
                        // If several projects match, the last one wins; with no match, selected
                        // stays 0, the first project.
                        if (TextUtils.equals(pros.get(i).getPro_id(), proId)) {
                            selected = i;
                        }
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    proSpinner.setAdapter(adapter);
                    proSpinner.setSelection(selected);
                    // With no projects the spinner stays empty and the no-project notice shows.
                    findViewById(R.id.tv_account_no_pro).setVisibility(pros.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }


    private void save() {
        // Before loadPros finishes, or when there are no projects, the spinner has no selection
        // (position -1), which the range check catches.
        int position = proSpinner.getSelectedItemPosition();
        if (position < 0 || position >= pros.size()) {
            CommonMethod.makeNoticeShort(this, "请选择项目", false);
            return;
        }
        String savedProId = pros.get(position).getPro_id();
        // 1 点工; 3 借支, 4 结算
        int accountsType = !isAccount ? 1 : ((RadioButton) findViewById(R.id.rb_settle)).isChecked() ? 4 : 3;
        // Work days are sent only for 记工, and the amount comes from the wage input or the amount
        // input by mode; empty inputs are sent as null.
        String workDay = isAccount ? null : text(R.id.et_work_day);
        String amounts = text(isAccount ? R.id.et_amounts : R.id.et_wage);
        disposables.add(BookRepo.addRecord(UclientApplication.getRolerInt(), savedProId, date.toString("yyyy-MM-dd"), accountsType,
                        workDay, amounts, text(R.id.et_note))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (!resp.success()) {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                        return;
                    }
                    // the user has recorded work or money now (the record tab's new-user checks read these)
                    SPUtils.put(SPUtils.getKeyWithUid(isAccount ? "key_is_money_record" : "key_is_workday_record"), true);
                    CommonMethod.makeNoticeShort(this, "保存成功", true);
                    // This posts the project picked in the spinner, which can differ from the
                    // proId the page was opened with.
                    LiveEventBus.get(BusEvent.AccountRefresh.class).post(new BusEvent.AccountRefresh(date, savedProId));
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
