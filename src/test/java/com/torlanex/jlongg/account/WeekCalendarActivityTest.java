/*
 * Drives WeekCalendarActivity under Robolectric against the scene's backend. Records are seeded
 * through scene posts, and the page is opened with a DateTime extra the way the record tab opens
 * it. The list's rows are read back by calling the adapter's getView. Every check polls with
 * BookScene.await because the list fills after setup. The controller field lets tearDown pause,
 * stop and destroy the page before the scene itself stops.
 */
package com.torlanex.jlongg.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.activity.ModifyHourAccountActivity;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.userimpl.UserTestSession;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.DayOfWeek;
import java.time.LocalDate;

import noman.weekcalendar.WeekCalendar;

/** 单日流水 (/account/weekcalendar, opened from the record tab on a day): that day's records, a tapped day's own, a record's change. */
@RunWith(RobolectricTestRunner.class)
public class WeekCalendarActivityTest {
    /**
     * Rebuilt in setUp for every test and stopped last in tearDown.
     */
    private BookScene scene;
    /**
     * Set only by open, so it stays null in a test that never opens the page; tearDown checks for
     * that.
     */
    private ActivityController<WeekCalendarActivity> controller;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        // the week strip's bus is shared: the page leaves it
        if (controller != null) controller.pause().stop().destroy();
        scene.stop();
    }

    @Test
    public void openedDayListsItsRecordsAndATappedDayItsOwn() throws Exception {
        String proId = scene.project(1, "城东项目");
        LocalDate today = LocalDate.now();
        // The debug endpoint takes work and overtime both as days and as hours. The row checks
        // below expect the day figures (1 and 0.5), not the hours (8 and 4).
        scene.post("debug/record/add", "{\"pro_id\":\"" + proId + "\",\"date\":\"" + today + "\",\"amounts\":\"300\","
                + "\"work_day\":\"1\",\"work_hours\":\"8\",\"overtime_day\":\"0.5\",\"overtime_hours\":\"4\"}");
        // another day of the same week
        LocalDate other = today.getDayOfWeek() == DayOfWeek.MONDAY ? today.plusDays(1) : today.minusDays(1);
        // other always falls in today's week: the next day when today is Monday, otherwise the
        // previous day. The tap below maps getValue() to a child index, so MONDAY (1) is child 0.
        scene.record(proId, other.toString(), "200", "1");

        // new DateTime() is now, so the page opens on today and shows only today's record.
        WeekCalendarActivity activity = open(new DateTime());
        ListView list = activity.findViewById(R.id.listView);
        // the opening day's records, with no tap
        BookScene.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Exactly one row: the record on the other day must not show up under the opening day.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("记了1笔点工", ((TextView) row.findViewById(R.id.txt_pro_desc)).getText().toString());
        // The user's default unit is work days: the whole day and the overtime both in 个工.
        assertEquals("1个工", ((TextView) row.findViewById(R.id.txt_am_record_work)).getText().toString());
        // With a whole day recorded, the pm cell is hidden rather than shown empty.
        assertEquals(View.GONE, row.findViewById(R.id.txt_pm_record_work).getVisibility());
        assertEquals("0.5个工", ((TextView) row.findViewById(R.id.txt_overtime_work)).getText().toString());

        WeekCalendar week = activity.findViewById(R.id.week_calendar);
        // If other is a Tuesday, getValue() is 2, so strip child 1 is clicked.
        week.getWeekPager().getChildAt(other.getDayOfWeek().getValue() - 1).performClick();
        // This waits on the money text rather than the row count, because the count is 1 both
        // before and after the tap.
        BookScene.await(() -> "200.00".equals(money(list, 0)));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("200.00", money(list, 0));
    }

    /** A record tapped in the list opens its page (/account/detail); the changed wage is listed. */
    @Test
    public void recordChangedFromTheListShowsItsNewWage() throws Exception {
        String proId = scene.project(1, "城东项目");
        scene.record(proId, LocalDate.now().toString(), "300", "1");
        WeekCalendarActivity activity = open(new DateTime());
        ListView list = activity.findViewById(R.id.listView);
        BookScene.await(() -> "300.00".equals(money(list, 0)));

        // The item click passes a null view, so only the list's item listener reacts; it starts
        // the detail page for a result.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ModifyHourAccountActivity.class.getName(), detail.getComponent().getClassName());
        // Robolectric does not launch the started page itself, so the test builds it from the
        // captured intent.
        ModifyHourAccountActivity page = Robolectric.buildActivity(ModifyHourAccountActivity.class, detail).setup().get();
        EditText wage = page.findViewById(R.id.et_wage);
        BookScene.await(() -> "300.00".equals(wage.getText().toString()));
        wage.setText("320");
        page.findViewById(R.id.btn_save_account).performClick();
        // The week page is never handed the detail's result, so the new wage has to reach its list
        // some other way.
        BookScene.await(page::isFinishing);

        // The same list object from before the tap is polled until its first row shows the saved
        // wage.
        BookScene.await(() -> "320.00".equals(money(list, 0)));
        assertEquals("320.00", money(list, 0));
    }

    /** The page as the record tab opens it on a day. */
    private WeekCalendarActivity open(DateTime day) {
        // BEAN carries the day to show, and int_parameter is set to 0.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeekCalendarActivity.class)
                .putExtra("BEAN", day).putExtra("int_parameter", 0);
        controller = Robolectric.buildActivity(WeekCalendarActivity.class, intent).setup();
        // Idling the main looper runs work posted during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String money(ListView list, int position) {
        // Returns null instead of throwing while the list is missing or too short, so callers can
        // poll it inside await.
        if (list.getAdapter() == null || list.getAdapter().getCount() <= position) return null;
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt_total_money)).getText().toString();
    }
}
