/*
 * Drives the bookkeeping tab through creating a project from its drawer, then tears the main
 * screen down and builds a new one against the same backend and signed-in user, and checks that
 * the new tab's drawer list shows the project too. The scene made before each test supplies the
 * server and the login. openTab hosts the tab, shows searches a view tree for text, and await
 * advances the main looper until a condition holds.
 */
package com.torlanex.jlongg.account.ui.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

/** A project created from the bookkeeping drawer is in the drawer again after the app starts anew. */
@RunWith(RobolectricTestRunner.class)
public class RecordWorkDrawerRestartTest {
    /**
     * Backend and signed-in user for the whole test, so whatever the first screen writes to the
     * server is still there when the second screen starts.
     */
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
    }

    @After
    public void tearDown() {
        // Clears the base URL override and shuts the backend, so the next test starts its own.
        scene.stop();
    }

    @Test
    public void projectCreatedInTheDrawerShowsAfterRestart() throws Exception {
        ActivityController<AppMainV2Activity> first = Robolectric.buildActivity(AppMainV2Activity.class).create();
        RecordWorkFragment tab = openTab(first);
        tab.requireView().findViewById(R.id.tv_drawer_create_pro).performClick();
        // Runs the click's posted work so the create dialog exists before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_project_name)).setText("河西安置房");
        dialog.findViewById(R.id.dialog_project_confirm).performClick();
        ViewGroup list = tab.requireView().findViewById(R.id.layout_drawer_pro_list);
        // The list fills in only after the server answers, so the test waits first; the assert
        // after it fails the test if 250 rounds pass without the name.
        await(() -> shows(list, "河西安置房"));
        assertTrue(shows(list, "河西安置房"));
        // Takes the first screen through its full end of life before the second one is built.
        first.pause().stop().destroy();

        ActivityController<AppMainV2Activity> again = Robolectric.buildActivity(AppMainV2Activity.class).create();
        RecordWorkFragment restarted = openTab(again);
        ViewGroup listAgain = restarted.requireView().findViewById(R.id.layout_drawer_pro_list);
        await(() -> shows(listAgain, "河西安置房"));
        assertTrue(shows(listAgain, "河西安置房"));
    }

    /**
     * The tab is added with commitNow while the activity is only created, then the activity is
     * started and resumed, so the tab's resume-time loading runs with its view already in place.
     */
    private static RecordWorkFragment openTab(ActivityController<AppMainV2Activity> controller) throws Exception {
        AppMainV2Activity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        RecordWorkFragment tab = new RecordWorkFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        controller.start().resume().visible();
        return tab;
    }

    /**
     * Depth-first over the view tree; a TextView matches when its text contains the string, so a
     * longer label holding the name also counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Each round moves the looper's clock 60 ms, running delayed posts, and sleeps 20 ms of real
     * time for the backend thread; 250 rounds cap the wait at about 5 s real and 15 s of looper
     * time. The final idle runs whatever the last answer posted.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
