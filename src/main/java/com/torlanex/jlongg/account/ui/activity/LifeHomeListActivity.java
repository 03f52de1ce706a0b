/*
 * Shows this month's personal income and expense bills with their sums, and lets the user add one.
 * onCreate binds the header, wires the save button and calls load. load fetches the bills for the
 * month field's "yyyyMM", and show rewrites the summary line and the rows. The header's right
 * title toggles the add form through onClick. save posts the new bill and, on success, empties and
 * hides the form and calls load again so the list and sums include it. All requests share one
 * CompositeDisposable that onDestroy clears.
 */
package com.torlanex.jlongg.account.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.bookkeepingimpl.bean.LifeBillBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.util.BookPageUtil;
import com.torlanex.jlongg.databinding.HeadLifeAccountHomeListBinding;
import com.torlanex.jlongg.main.util.CommonMethod;

import org.joda.time.DateTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Route /account/life/home_list (个人账本): the user's own income and expenses of this month, newest
 * first, with the month's sums; 记一笔 (the header's right title) opens the form that adds one.
 */
public class LifeHomeListActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private HeadLifeAccountHomeListBinding head;
    /**
     * Fixed when the page is created, so a page left open across a month boundary keeps showing
     * the month it opened in.
     */
    private final DateTime month = new DateTime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_home_list);
        // Binding the included header view gives direct access to its title, right title and back
        // text.
        head = HeadLifeAccountHomeListBinding.bind(findViewById(R.id.layout_life_head));
        head.title.setText("个人账本");
        head.rightTitle.setText("记一笔");
        head.returnText.setOnClickListener(v -> finish());
        findViewById(R.id.btn_life_save).setOnClickListener(v -> save());
        load();
    }

    /** The header's right title (android:onClick in head_life_account_home_list): shows or hides the form. */
    public void onClick(View view) {
        // Clicks from any other view routed here are ignored.
        if (view.getId() == R.id.right_title) {
            View form = findViewById(R.id.layout_life_add);
            form.setVisibility(form.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void load() {
        disposables.add(BookRepo.getLifeBills(month.toString("yyyyMM"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A success with null data is treated like a failure and shows resp.msg.
                    if (resp.success() && resp.data != null) {
                        show(resp.data);
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    private void show(LifeBillBean bills) {
        ((TextView) findViewById(R.id.tv_life_summary)).setText(month.toString("yyyy年MM月") + "  收入 "
                + BookPageUtil.money(bills.getIncome()) + "元  支出 " + BookPageUtil.money(bills.getExpense()) + "元");
        LinearLayout rows = findViewById(R.id.layout_life_rows);
        rows.removeAllViews();
        if (bills.getList() != null) {
            for (LifeBillBean.Entry entry : bills.getList()) {
                // Type 1 is income and is shown with "+"; every other type is shown as expense
                // with "-".
                String title = (entry.getType() == 1 ? "收入 +" : "支出 -") + BookPageUtil.money(entry.getAmounts()) + "元";
                // Two spaces separate the date from the note; a null note adds nothing.
                String note = entry.getNote() == null ? "" : "  " + entry.getNote();
                BookPageUtil.line(rows, title, entry.getDate() + note, null);
            }
        }
        // The empty notice follows the rows actually added, so a null list and an empty list both
        // show it.
        findViewById(R.id.tv_life_empty).setVisibility(rows.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void save() {
        String amounts = ((EditText) findViewById(R.id.et_life_amounts)).getText().toString().trim();
        String note = ((EditText) findViewById(R.id.et_life_note)).getText().toString().trim();
        // Only emptiness is checked here; the amount text is sent as typed.
        if (amounts.isEmpty()) {
            CommonMethod.makeNoticeShort(this, "请填写金额", false);
            return;
        }
        // A checked income button gives type 1 and anything else gives 2, which show renders as
        // expense.
        int type = ((RadioButton) findViewById(R.id.rb_life_income)).isChecked() ? 1 : 2;
        // An empty note is sent as null.
        disposables.add(BookRepo.addLifeBill(type, amounts, note.isEmpty() ? null : note, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        ((EditText) findViewById(R.id.et_life_amounts)).setText("");
                        ((EditText) findViewById(R.id.et_life_note)).setText("");
                        findViewById(R.id.layout_life_add).setVisibility(View.GONE);
                        load();
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
