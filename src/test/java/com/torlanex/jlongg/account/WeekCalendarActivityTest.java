package com.torlanex.jlongg.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import noman.weekcalendar.WeekCalendar;

/** 单日流水: tapping a day in the week strip lists that day's records the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class WeekCalendarActivityTest {
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    @Test
    public void tappedDayListsItsRecordsWithWorkAndOvertime() throws Exception {
        String proId = scene.post("service/record/group-project/create", "{\"role\":1,\"pro_name\":\"城东项目\"}")
                .getAsJsonObject("data").get("pro_id").getAsString();
        LocalDate today = LocalDate.now();
        scene.post("debug/record/add", "{\"pro_id\":\"" + proId + "\",\"date\":\"" + today + "\",\"amounts\":\"300\","
                + "\"work_day\":\"1\",\"work_hours\":\"8\",\"overtime_day\":\"0.5\",\"overtime_hours\":\"4\"}");
        scene.record(proId, today.minusDays(1).toString(), "200", "1");

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeekCalendarActivity.class)
                .putExtra("BEAN", new DateTime());
        ActivityController<WeekCalendarActivity> controller = Robolectric.buildActivity(WeekCalendarActivity.class, intent).setup();
        WeekCalendarActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        WeekCalendar week = activity.findViewById(R.id.week_calendar);
        week.getWeekPager().getChildAt(today.getDayOfWeek().getValue() - 1).performClick();

        ListView list = activity.findViewById(R.id.listView);
        BookScene.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("记了1笔点工", ((TextView) row.findViewById(R.id.txt_pro_desc)).getText().toString());
        // The user's default unit is work days: the whole day and the overtime both in 个工.
        assertEquals("1个工", ((TextView) row.findViewById(R.id.txt_am_record_work)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.txt_pm_record_work).getVisibility());
        assertEquals("0.5个工", ((TextView) row.findViewById(R.id.txt_overtime_work)).getText().toString());
        controller.pause().stop().destroy();
    }
}
