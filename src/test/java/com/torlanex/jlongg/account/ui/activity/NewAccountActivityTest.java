/*
 * Saves work and account records through NewAccountActivity, opened either from the record tab
 * (RecordWorkFragment) or from the week page. The tests then read the records back where they are
 * summarised or listed. Each path taps a button and captures the started intent, then rebuilds the
 * page from it through open. It fills the fields, saves, waits for the page to finish, and polls
 * the view it came from. The tab's views are polled with BookScene.tick, and other waits use
 * BookScene.await.
 */
package com.torlanex.jlongg.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.WeekCalendarActivity;
import com.torlanex.jlongg.account.ui.fragment.RecordWorkFragment;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.userimpl.UserTestSession;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The record page (/account/home): what it saves shows on the record tab and in the daily flow. */
@RunWith(RobolectricTestRunner.class)
public class NewAccountActivityTest {
    /**
     * Rebuilt in setUp for every test and stopped in tearDown.
     */
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    /** The tab's 记工: a day's work and wage saved on the record page count in the tab's month summary. */
    @Test
    public void workRecordedFromTheTabCountsInItsMonthSummary() throws Exception {
        scene.project(1, "城东项目");
        RecordWorkFragment tab = scene.openTab();
        TextView work = tab.requireView().findViewById(R.id.txt_month_normal_work_value);
        // Waiting for the seeded project to appear means the zero below is read after the tab has
        // loaded.
        BookScene.tick(() -> FinderTestSession.withText(tab.requireView(), "城东项目") != null);
        assertEquals("0", work.getText().toString());

        FinderTestSession.withText(tab.requireView(), "记工").performClick();
        NewAccountActivity page = open(BookScene.nextStarted());
        // 记工 opens the page in work mode, with isAccount false; 记账 opens it with isAccount true.
        assertEquals(false, page.isAccount);
        ((EditText) page.findViewById(R.id.et_work_day)).setText("1.5");
        ((EditText) page.findViewById(R.id.et_wage)).setText("450");
        page.findViewById(R.id.btn_save_account).performClick();
        BookScene.await(page::isFinishing);
        assertTrue(page.isFinishing());

        // The tab must update on its own, because no result is delivered back to it.
        BookScene.tick(() -> "1.5".equals(work.getText().toString()));
        assertEquals("1.5", work.getText().toString());
        TextView amounts = tab.requireView().findViewById(R.id.txt_month_amounts_value);
        // The amounts label is clicked before the amounts value is polled.
        tab.requireView().findViewById(R.id.txt_month_amounts).performClick();
        BookScene.tick(() -> "450.00".equals(amounts.getText().toString()));
        assertEquals("450.00", amounts.getText().toString());
    }

    /** 本月工钱 is the month's work wage: a 借支 kept from the tab's 记账 adds nothing to it. */
    @Test
    public void borrowingKeptFromTheTabIsNoWageOfTheMonth() throws Exception {
        scene.project(1, "城东项目");
        RecordWorkFragment tab = scene.openTab();
        BookScene.tick(() -> FinderTestSession.withText(tab.requireView(), "城东项目") != null);

        FinderTestSession.withText(tab.requireView(), "记账").performClick();
        NewAccountActivity borrow = open(BookScene.nextStarted());
        assertTrue(borrow.isAccount);
        ((EditText) borrow.findViewById(R.id.et_amounts)).setText("200");
        borrow.findViewById(R.id.btn_save_account).performClick();
        BookScene.await(borrow::isFinishing);
        // The same tab is reused after the first page has finished.
        FinderTestSession.withText(tab.requireView(), "记工").performClick();
        NewAccountActivity work = open(BookScene.nextStarted());
        ((EditText) work.findViewById(R.id.et_work_day)).setText("1.5");
        ((EditText) work.findViewById(R.id.et_wage)).setText("450");
        work.findViewById(R.id.btn_save_account).performClick();
        BookScene.await(work::isFinishing);

        TextView days = tab.requireView().findViewById(R.id.txt_month_normal_work_value);
        BookScene.tick(() -> "1.5".equals(days.getText().toString()));
        TextView amounts = tab.requireView().findViewById(R.id.txt_month_amounts_value);
        tab.requireView().findViewById(R.id.txt_month_amounts).performClick();
        // Counting the 借支 would give 200 + 450 = 650; the expected 450.00 shows it adds nothing to
        // the wage.
        BookScene.tick(() -> "450.00".equals(amounts.getText().toString()));
        assertEquals("450.00", amounts.getText().toString());
    }

    /** The daily flow's 记账: a 结算 with its note saved on the record page is listed on that day. */
    @Test
    public void accountKeptFromTheDailyFlowIsListedOnItsDay() throws Exception {
        scene.project(1, "城东项目");
        // Yesterday at the start of the day, so only the date part matters when the page's date is
        // compared.
        DateTime day = new DateTime().minusDays(1).withTimeAtStartOfDay();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeekCalendarActivity.class).putExtra("BEAN", day);
        ActivityController<WeekCalendarActivity> controller = Robolectric.buildActivity(WeekCalendarActivity.class, intent).setup();
        WeekCalendarActivity flow = controller.get();
        // Lets the flow page finish its setup work before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        flow.findViewById(R.id.tv_keep_account).performClick();
        // The intent comes from the flow activity's own shadow, not from BookScene.nextStarted.
        NewAccountActivity page = open(shadowOf(flow).getNextStartedActivity());
        assertTrue(page.isAccount);
        // The record page takes the day the flow page was opened on.
        assertEquals(day.toLocalDate(), page.date.toLocalDate());
        // The settle option is picked before the amount and note are filled.
        page.findViewById(R.id.rb_settle).performClick();
        ((EditText) page.findViewById(R.id.et_amounts)).setText("200");
        ((EditText) page.findViewById(R.id.et_note)).setText("五月工钱");
        page.findViewById(R.id.btn_save_account).performClick();
        BookScene.await(page::isFinishing);

        ListView list = flow.findViewById(R.id.listView);
        // One row: the only record on that day.
        BookScene.await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("记了1笔结算", ((TextView) row.findViewById(R.id.txt_pro_desc)).getText().toString());
        assertEquals("200.00", ((TextView) row.findViewById(R.id.txt_total_money)).getText().toString());
        assertEquals("五月工钱", ((TextView) row.findViewById(R.id.txt_notes)).getText().toString());
        // This test keeps its own controller rather than a field, so it destroys the page itself.
        controller.pause().stop().destroy();
    }

    /** The record page opened by intent, once its project list has loaded. */
    private static NewAccountActivity open(Intent started) throws InterruptedException {
        // Fails early if the tap started some other page.
        assertEquals(NewAccountActivity.class.getName(), started.getComponent().getClassName());
        NewAccountActivity page = Robolectric.buildActivity(NewAccountActivity.class, started).setup().get();
        Spinner pros = page.findViewById(R.id.sp_account_pro);
        // The spinner fills after setup, so tests fill the form only once the projects have
        // arrived.
        BookScene.await(() -> pros.getAdapter() != null && pros.getAdapter().getCount() > 0);
        return page;
    }
}
