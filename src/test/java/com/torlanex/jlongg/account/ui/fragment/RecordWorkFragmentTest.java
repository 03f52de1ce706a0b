/*
 * Checks the month summary on the bookkeeping tab against records written straight to the server:
 * two in the current month and one in the month before, which must be left out. The tab is hosted
 * on the main screen the same way as in the drawer test, and the amount stays masked until its
 * label is tapped.
 */
package com.torlanex.jlongg.account.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;


import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** The bookkeeping tab shows the month summary the server keeps for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class RecordWorkFragmentTest {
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
    public void tabShowsTheMonthSummaryOfTheUsersRecords() throws Exception {
        // Creates the project the records belong to and reads its id from the answer's data
        // object.
        String proId = scene.post("service/record/group-project/create", "{\"role\":1,\"pro_name\":\"城东项目\"}")
                .getAsJsonObject("data").get("pro_id").getAsString();
        LocalDate today = LocalDate.now();
        // Days 1 and 2 exist in every month, so both records always land in the current month:
        // expected work 1 + 0.5 = 1.5 and amount 300 + 150 = 450.00, while the 999 record from
        // last month must not count.
        scene.record(proId, today.withDayOfMonth(1).toString(), "300", "1");
        scene.record(proId, today.withDayOfMonth(2).toString(), "150", "0.5");
        scene.record(proId, today.minusMonths(1).withDayOfMonth(3).toString(), "999", "1");

        // The tab's host is the main screen; the tab is added on top of it here.
        ActivityController<AppMainV2Activity> controller = Robolectric.buildActivity(AppMainV2Activity.class).create();
        AppMainV2Activity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        RecordWorkFragment tab = new RecordWorkFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // On resume the tab asks for the last bill, then the projects, then the month.
        controller.start().resume().visible();

        TextView work = tab.requireView().findViewById(R.id.txt_month_normal_work_value);
        // The work value is set only after the delayed month query comes back; waiting on the
        // exact text keeps the test from reading an earlier value.
        await(() -> "1.5".equals(work.getText().toString()));
        assertEquals("1.5", work.getText().toString());
        TextView amounts = tab.requireView().findViewById(R.id.txt_month_amounts_value);
        // The amount starts masked; the click on the label reveals it, and the second wait covers
        // the redraw.
        assertEquals("*****", amounts.getText().toString());
        tab.requireView().findViewById(R.id.txt_month_amounts).performClick();
        await(() -> "450.00".equals(amounts.getText().toString()));
        assertEquals("450.00", amounts.getText().toString());
    }

    /** Waits for the backend while letting the main looper's clock run (the tab posts the month query 50 ms late). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 60 ms of looper time per round is more than the 50 ms delay, so one round releases the
        // query once it is posted.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
