/*
 * Shows the edit-self-introduction dialog over a bare activity for a logged-in worker and checks
 * what saving does. The first test saves the entered text and reads it back from the worker detail
 * endpoint using the worker's uid. The second points the API base URL at a port where nothing
 * listens. Around the save, it swaps RxJava's global error handler for a collecting list, then
 * requires that no error reached it and that the dialog stays open.
 */
package com.torlanex.workimpl.ui.findwork.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.jz.basic.network.ApiManager;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

/** Edit self-introduction prompt (dialog queue type 15): saving sends the text as the worker's introduction. */
@RunWith(RobolectricTestRunner.class)
public class DialogEditSelfIntroductionTest {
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
    public void savedIntroductionReachesTheServer() throws Exception {
        String worker = s.login("13800000083");
        // use makes the worker the app's current login before the dialog sends anything.
        s.use(worker);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        DialogEditSelfIntroduction.Companion.showDialog(activity);
        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("十年木工，会看图纸");
        // Once text is entered, the publish button must be enabled.
        assertTrue(dialog.findViewById(R.id.tv_publish_button).isEnabled());
        dialog.findViewById(R.id.tv_publish_button).performClick();
        // The dialog closing marks the end of the successful save.
        FinderTestSession.await(() -> !dialog.isShowing());

        assertFalse(dialog.isShowing());
        // The uid comes from the user info; the detail endpoint for that uid then returns
        // introduce_info.introduce.
        String uid = s.call("GET", "service/user/info", null, worker).getAsJsonObject("data").get("uid").getAsString();
        assertEquals("十年木工，会看图纸", s.call("GET", "service/worker/detail?user_id=" + uid, null, worker)
                .getAsJsonObject("data").getAsJsonObject("introduce_info").get("introduce").getAsString());
    }

    @Test
    public void saveWithoutNetworkLeavesTheDialogOpen() throws Exception {
        String worker = s.login("13800000084");
        s.use(worker);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogEditSelfIntroduction.Companion.showDialog(activity);
        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("十年木工，会看图纸");

        // an error no subscriber handles reaches RxJava's global handler, which on a device ends the app
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            ApiManager.setBaseUrlOverride("http://127.0.0.1:1/"); // no server answers: the save fails to connect
            dialog.findViewById(R.id.tv_publish_button).performClick();
            // Waiting on the collected errors gives the failing request time to settle before the
            // checks below.
            FinderTestSession.await(() -> !unhandled.isEmpty());
        } finally {
            // Passing null restores RxJava's default handling for later tests, even if the wait
            // throws.
            RxJavaPlugins.setErrorHandler(null);
        }

        // The collected list is the failure message, so any errors that arrived are printed.
        assertTrue(unhandled.toString(), unhandled.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
