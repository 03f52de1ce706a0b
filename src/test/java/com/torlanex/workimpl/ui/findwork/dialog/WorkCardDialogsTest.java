/*
 * Runs two prompts of the find-work page inside one Robolectric activity and checks their effect
 * through the test server. The job-seeking prompt must store a work status, and the
 * self-introduction editor must save text that WorkerRepository later returns in the worker
 * detail. setUp logs in a fresh user, makes that token current and builds the host activity, so
 * each test starts with a user that has no status. me reads that user's profile under the same
 * token, both before and after the action.
 */
package com.torlanex.workimpl.ui.findwork.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The find-work page's prompts: "立即开启" sets the user's work status; a saved self introduction shows on the worker's detail. */
@RunWith(RobolectricTestRunner.class)
public class WorkCardDialogsTest {
    private FinderTestSession s;
    private String token;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        token = s.login("13800000741");
        s.use(token);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Returns the data object of the profile endpoint for the token from setUp.
     */
    private JsonObject me() throws Exception {
        return s.call("GET", "service/user/info", null, token).getAsJsonObject("data");
    }

    @Test
    public void openWorkStatusSetsTheStatus() throws Exception {
        // Guards the check below: a user that already had a status would let the final assertion
        // pass without the click.
        assertFalse(me().has("work_status"));
        // A one-element array lets the lambda change the flag, because the lambda can only capture
        // effectively final locals.
        boolean[] dismissed = {false};
        DialogOpenWorkStatus.Companion.showDialog(activity, () -> {
            dismissed[0] = true;
            // The callback is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // Runs pending main-looper work so the dialog fragment is attached and has a view before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        // The prompt is found in the platform fragment manager, not the support one, using the tag
        // the show call gives it.
        android.app.Fragment dialog = activity.getFragmentManager().findFragmentByTag("");
        dialog.getView().findViewById(R.id.tv_open).performClick();
        // The dismissal callback is the completion signal, so the status is read only after it has
        // fired.
        FinderTestSession.await(() -> dismissed[0]);

        assertEquals(0, me().get("work_status").getAsInt());
    }

    @Test
    public void savedIntroductionShowsOnTheWorkerDetail() throws Exception {
        DialogEditSelfIntroduction.Companion.showDialog(activity);
        ShadowLooper.idleMainLooper();
        // Takes the first support fragment, which is the editor, because the bare activity holds
        // no other fragments.
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        ((EditText) dialog.requireView().findViewById(R.id.edit_text)).setText("做了十年木工，能看图纸");
        dialog.requireView().findViewById(R.id.tv_publish_button).performClick();
        // The editor leaving the fragment manager marks the save as done, so the detail is queried
        // only after that.
        FinderTestSession.await(() -> !dialog.isAdded());

        String uid = me().get("uid").getAsString();
        // Reads the detail through the app's own repository rather than raw HTTP, so the check
        // also covers how the introduction is mapped; blockingFirst waits for the first emission.
        assertEquals("做了十年木工，能看图纸", new com.torlanex.workimpl.repo.WorkerRepository().getWorkerDetail(uid, null, null)
                .blockingFirst().getData().getIntroduceInfo().getIntroduce());
    }
}
