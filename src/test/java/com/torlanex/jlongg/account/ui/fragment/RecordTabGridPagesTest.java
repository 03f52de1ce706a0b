/*
 * Each test seeds projects and records for the current month, and sometimes the month before. It
 * taps one grid entry of the record tab through BookScene.tapGrid and opens the page named by the
 * resulting intent. open checks the intent's target class before building the page, so a grid
 * entry that starts a different page fails early. Rows and totals are read from the shared
 * tv_line_title, tv_line_detail and tv_book_summary views.
 */
package com.torlanex.jlongg.account.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.activity.AccountStatisticsActivity;
import com.torlanex.jlongg.account.ui.activity.FlowAccountNewActivity;
import com.torlanex.jlongg.account.ui.activity.LifeHomeListActivity;
import com.torlanex.jlongg.account.ui.activity.MergeTableNewActivity;
import com.torlanex.jlongg.account.ui.activity.UnSetAccountActivity;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jlongg.main.activity.me.RealNameAuthActivity;
import com.torlanex.jlongg.notebook.NoteBookListActivity;
import com.torlanex.jlongg.payment.PayMainActivity;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The record tab's grid: each page it opens, with what the server keeps for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class RecordTabGridPagesTest {
    private BookScene scene;
    /**
     * Fixed when the test instance is created, so every date within one test agrees.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    /** 流水: this month's records by day, the newest day first. */
    @Test
    public void flowListsTheMonthsRecordsNewestDayFirst() throws Exception {
        String proId = scene.project(1, "城东项目");
        // Days 1 and 2 exist in every month.
        scene.record(proId, today.withDayOfMonth(1).toString(), "300", "1");
        scene.record(proId, today.withDayOfMonth(2).toString(), "150", "0.5");
        // A record from last month must be left out; 999 makes it obvious if it leaks in.
        scene.record(proId, today.minusMonths(1).withDayOfMonth(3).toString(), "999", "1");

        Intent intent = BookScene.tapGrid(scene.openTab(), 0);
        assertEquals(1, intent.getIntExtra("role", 0));
        FlowAccountNewActivity page = open(FlowAccountNewActivity.class, intent);
        ViewGroup rows = page.findViewById(R.id.layout_book_rows);
        // Four children: each of the two days gives a date header followed by its record row.
        BookScene.await(() -> rows.getChildCount() == 4);
        assertEquals(4, rows.getChildCount());
        // Newest day first: day 2's header is at 0 and its 150.00 row at 1, then day 1's header at
        // 2.
        assertEquals(date(today.withDayOfMonth(2)), title(rows, 0));
        assertEquals("150.00", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_total_money)).getText().toString());
        assertEquals(date(today.withDayOfMonth(1)), title(rows, 2));
    }

    /** 统计: this month's work days and wage per project, and their sums. */
    @Test
    public void statisticsSumTheMonthPerProject() throws Exception {
        String east = scene.project(1, "城东项目");
        String west = scene.project(1, "城西项目");
        scene.record(east, today.withDayOfMonth(1).toString(), "300", "1");
        scene.record(east, today.withDayOfMonth(2).toString(), "150", "0.5");
        scene.record(west, today.withDayOfMonth(1).toString(), "280", "1");
        scene.record(east, today.minusMonths(1).withDayOfMonth(3).toString(), "999", "1");

        AccountStatisticsActivity page = open(AccountStatisticsActivity.class, BookScene.tapGrid(scene.openTab(), 1));
        ViewGroup rows = page.findViewById(R.id.layout_book_rows);
        BookScene.await(() -> rows.getChildCount() == 2);
        assertEquals("城东项目", title(rows, 0));
        // East project: 1 + 0.5 = 1.5 days and 300 + 150 = 450; last month's 999 is excluded.
        assertEquals("上班 1.5个工 · 工钱 450.00元", detail(rows, 0));
        assertEquals("上班 1个工 · 工钱 280.00元", detail(rows, 1));
        // Totals: 1.5 + 1 = 2.5 days and 450 + 280 = 730.
        assertTrue(summary(page).endsWith("合计：上班 2.5个工，工钱 730.00元"));
    }

    /** 未结算: the wage recorded less what was paid as 借支 (from the record page's call). */
    @Test
    public void unsettledIsTheWageLessWhatWasPaid() throws Exception {
        String proId = scene.project(1, "城东项目");
        scene.record(proId, today.withDayOfMonth(1).toString(), "300", "1");
        // Unlike the statistics, the unsettled figure also counts last month's record: 300 + 300 =
        // 600.
        scene.record(proId, today.withDayOfMonth(1).minusMonths(1).toString(), "300", "1");
        // This record, posted with accounts_type 3, is listed as 借支 200.00 below.
        scene.post("service/record/add", "{\"role\":1,\"pro_id\":\"" + proId + "\",\"date\":\"" + today + "\",\"accounts_type\":3,\"amounts\":\"200\"}");

        UnSetAccountActivity page = open(UnSetAccountActivity.class, BookScene.tapGrid(scene.openTab(), 5));
        ViewGroup rows = page.findViewById(R.id.layout_book_rows);
        BookScene.await(() -> rows.getChildCount() == 1);
        // 600 wage − 200 借支 − 0 settled = 400.
        assertEquals("城东项目  未结算 400.00元", title(rows, 0));
        assertEquals("工钱 600.00元 · 借支 200.00元 · 结算 0.00元", detail(rows, 0));
        assertEquals("未结算合计：400.00元", summary(page));
    }

    /** 个人账本: 记一笔 adds an expense, listed with its note and counted in the month. */
    @Test
    public void ledgerAddsAnExpenseToTheMonth() throws Exception {
        LifeHomeListActivity page = open(LifeHomeListActivity.class, BookScene.tapGrid(scene.openTab(), 20));
        TextView sums = page.findViewById(R.id.tv_life_summary);
        // A new ledger starts at 0.00 spent.
        BookScene.await(() -> sums.getText().toString().contains("支出 0.00元"));

        page.findViewById(R.id.right_title).performClick();
        ((EditText) page.findViewById(R.id.et_life_amounts)).setText("35");
        ((EditText) page.findViewById(R.id.et_life_note)).setText("午饭");
        page.findViewById(R.id.btn_life_save).performClick();

        ViewGroup rows = page.findViewById(R.id.layout_life_rows);
        BookScene.await(() -> rows.getChildCount() == 1);
        // The row shows the expense as negative, while the summary shows it as a positive 35.00.
        assertEquals("支出 -35.00元", title(rows, 0));
        assertEquals(today + "  午饭", detail(rows, 0));
        assertTrue(sums.getText().toString().endsWith("收入 0.00元  支出 35.00元"));
    }

    /** 记事本: a note added is listed, and deleted is gone from the server too. */
    @Test
    public void notebookAddsAndDeletesNotes() throws Exception {
        NoteBookListActivity page = open(NoteBookListActivity.class, BookScene.tapGrid(scene.openTab(), 25));
        ((EditText) page.findViewById(R.id.et_note_content)).setText("明天带图纸");
        page.findViewById(R.id.btn_note_add).performClick();
        ViewGroup rows = page.findViewById(R.id.layout_note_rows);
        BookScene.await(() -> rows.getChildCount() == 1);
        assertEquals("明天带图纸", title(rows, 0));

        rows.getChildAt(0).findViewById(R.id.tv_line_action).performClick();
        BookScene.await(() -> rows.getChildCount() == 0);
        assertEquals(0, rows.getChildCount());
        assertEquals(0, scene.post("service/record/note/list", "{}").getAsJsonArray("data").size());
    }

    /** 合并记工 (a foreman's grid): the month's work day by day with its sums; a day of 借支 alone has no wage. */
    @Test
    public void mergeTableListsTheMonthByDay() throws Exception {
        // ROLETYPE is written before the tab is opened, so the tab is built with that role's grid.
        ApplicationProvider.getApplicationContext().getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("ROLETYPE", "2").commit();
        String proId = scene.project(2, "城东班组");
        scene.post("service/record/add", "{\"pro_id\":\"" + proId + "\",\"date\":\"" + today.withDayOfMonth(1)
                + "\",\"accounts_type\":3,\"amounts\":\"200\"}");
        scene.record(proId, today.withDayOfMonth(2).toString(), "300", "1");
        scene.record(proId, today.withDayOfMonth(3).toString(), "150", "0.5");

        MergeTableNewActivity page = open(MergeTableNewActivity.class, BookScene.tapGrid(scene.openTab(), 2));
        ViewGroup rows = page.findViewById(R.id.layout_book_rows);
        // One row per day, oldest first: day 1 is at index 0.
        BookScene.await(() -> rows.getChildCount() == 3);
        assertEquals(today.withDayOfMonth(1).toString(), title(rows, 0));
        // The day with only a 借支 shows 0 days and 0.00 wage.
        assertEquals("上班 0个工 · 工钱 0.00元", detail(rows, 0));
        assertEquals("上班 1个工 · 工钱 300.00元", detail(rows, 1));
        assertEquals("上班 0.5个工 · 工钱 150.00元", detail(rows, 2));
        // Totals: 1 + 0.5 = 1.5 days and 300 + 150 = 450.
        assertTrue(summary(page).endsWith("合计：上班 1.5个工，工钱 450.00元"));
    }

    /** 个人实名 opens the identity service's stand-in page: never verified. */
    @Test
    public void realNameAnswersNotVerified() throws Exception {
        RealNameAuthActivity auth = open(RealNameAuthActivity.class, BookScene.tapGrid(scene.openTab(), 17));
        auth.findViewById(R.id.btn_stand_in_action).performClick();
        // Tapping the action always ends in the failed state, which this exact text confirms.
        assertEquals("认证未通过：身份核验服务不可用", ((TextView) auth.findViewById(R.id.tv_stand_in_state)).getText().toString());
    }

    /** 转账 opens the payment service's stand-in page: never paid. */
    @Test
    public void transferAnswersUnpaid() throws Exception {
        PayMainActivity pay = open(PayMainActivity.class, BookScene.tapGrid(scene.openTab(), 15));
        ((EditText) pay.findViewById(R.id.et_stand_in_input)).setText("100");
        pay.findViewById(R.id.btn_stand_in_action).performClick();
        // After 100 is entered and the action tapped, the state text reports the transfer as not
        // completed.
        assertEquals("未支付：支付服务不可用，转账没有完成", ((TextView) pay.findViewById(R.id.tv_stand_in_state)).getText().toString());
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Builds the page from the intent that was checked just above.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static String date(LocalDate day) {
        // Zero-padded month and day, matching the flow page's date headers.
        return String.format("%d年%02d月%02d日", day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    private static String title(ViewGroup rows, int i) {
        // Row i's title view; rows come in the order the page added them.
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_line_title)).getText().toString();
    }

    private static String detail(ViewGroup rows, int i) {
        // Row i's detail line, holding the figures each page lists.
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_line_detail)).getText().toString();
    }

    private static String summary(Activity page) {
        // The page's totals line; some tests match only its ending.
        return ((TextView) page.findViewById(R.id.tv_book_summary)).getText().toString();
    }
}
