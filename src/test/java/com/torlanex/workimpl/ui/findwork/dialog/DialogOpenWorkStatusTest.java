/*
 * Shows the job-seeking prompt in a Robolectric activity as a newly logged-in worker, clicks its
 * open button, waits for the dialog to close, and then reads the worker's profile back from the
 * test server to check the stored work status. The worker is logged in and made current with use
 * before the dialog is shown, so that the dialog's server call is made as that worker.
 */
package com.torlanex.workimpl.ui.findwork.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** "Turn on job-seeking status" prompt (dialog queue type 14): its button switches the worker's status on at the server. */
@RunWith(RobolectricTestRunner.class)
public class DialogOpenWorkStatusTest {
    /**
     * Test backend session, created before and closed after every test.
     */
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void openButtonTurnsJobSeekingOn() throws Exception {
        String worker = s.login("13800000082");
        s.use(worker);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // No dismissal callback is given, so the test watches the dialog itself instead.
        DialogOpenWorkStatus.Companion.showDialog(activity, null);
        // await polls until Robolectric has recorded a dialog; reading the latest dialog straight
        // after the show call could find none yet.
        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_open).performClick();
        // The profile is read only after the dialog hides, which the test takes as the point where
        // the status call has finished.
        FinderTestSession.await(() -> !dialog.isShowing());

        assertFalse(dialog.isShowing());
        JsonObject me = s.call("GET", "service/user/info", null, worker).getAsJsonObject("data");
        // After the click the server reports the work status as 0.
        assertEquals(0, me.get("work_status").getAsInt());
    }
}
