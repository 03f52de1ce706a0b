package com.torlanex.jlongg.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.WeekCalendarActivity;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.userimpl.UserTestSession;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The record page (/account/home) opened from the daily flow's 记账 and 记工 buttons. */
@RunWith(RobolectricTestRunner.class)
public class NewAccountActivityTest {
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

    @Test
    public void dailyFlowButtonsOpenTheRecordPageForTheirKindAndDay() {
        DateTime day = new DateTime().minusDays(1).withTimeAtStartOfDay();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeekCalendarActivity.class).putExtra("BEAN", day);
        WeekCalendarActivity flow = Robolectric.buildActivity(WeekCalendarActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        flow.findViewById(R.id.tv_keep_account).performClick();
        NewAccountActivity account = open(shadowOf(flow).getNextStartedActivity());
        assertTrue(account.isAccount);
        assertEquals(day.toLocalDate(), account.date.toLocalDate());

        flow.findViewById(R.id.tv_record_work).performClick();
        NewAccountActivity work = open(shadowOf(flow).getNextStartedActivity());
        assertEquals(false, work.isAccount);
        assertEquals(2, work.from);
    }

    private static NewAccountActivity open(Intent started) {
        assertEquals(NewAccountActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NewAccountActivity.class, started).setup().get();
    }
}
