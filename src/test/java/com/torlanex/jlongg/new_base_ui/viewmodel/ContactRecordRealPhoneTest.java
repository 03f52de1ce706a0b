/*
 * Runs the contact-record screen against a ContactBackend test scene, with the employer's app
 * selected. It checks that tapping the get-real-number button opens a dialog showing the worker's
 * number. It also checks that a launch intent carrying a push page index selects the matching
 * pager page. A fresh scene is created before each test and stopped after it. Loading is
 * asynchronous, so the tests poll with idleUntil until a view or dialog appears and search a view
 * tree's text with shows.
 */
package com.torlanex.jlongg.new_base_ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.new_base_ui.activity.ContactRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Contact records: the employer asks for the real number of the worker who called (an encrypted call) and is shown it. */
@RunWith(RobolectricTestRunner.class)
public class ContactRecordRealPhoneTest {
    /**
     * The test backend used by setup, the tests and teardown; it is replaced for every test.
     */
    private ContactBackend scene;

    @Before
    public void setUp() throws Exception {
        scene = new ContactBackend();
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    /**
     * Depth-first search of a view tree. It returns true when any TextView in it has text
     * containing the string, and false for a plain View that isn't a group.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Polls at most 300 rounds, idling the main looper and sleeping 20 ms each, so it waits about
     * 6 seconds plus idle time. On timeout it returns quietly and leaves the following assertions
     * to fail.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void employerGetsTheRealNumberOfTheWorkerWhoCalled() throws Exception {
        scene.useApp(scene.employer);
        ContactRecordActivity activity = Robolectric.buildActivity(ContactRecordActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // the first tab lists who contacted me: the worker, with the get-real-number button
        idleUntil(() -> root.findViewById(R.id.btnGetPhone) != null);
        // The view is looked up again after waiting because the lambda's result isn't kept;
        // assertNotNull catches a timeout.
        View getPhone = root.findViewById(R.id.btnGetPhone);
        assertNotNull(getPhone);

        getPhone.performClick();
        // The dialog must be both created and showing before its content is searched.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The dialog's view tree must contain the worker's real number as the scene serves it.
        assertTrue(shows(dialog.getWindow().getDecorView(), "13800000002"));
    }

    @Test
    public void pushWithAPageIndexOpensThatPage() throws Exception {
        scene.useApp(scene.employer);
        // a push to /contact/record with fromPushIndex 2 asks for the right page (我联系过的)
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContactRecordActivity.class)
                .putExtra("isMineFragment", true).putExtra("fromPushIndex", 2);
        ContactRecordActivity activity = Robolectric.buildActivity(ContactRecordActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Push index 2 must land on pager item 1, one less than the index given.
        assertEquals(1, pager.getCurrentItem());
    }
}
