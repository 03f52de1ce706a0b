/*
 * Exercises the work-label dialog of the modify-recruitment page end to end. setUp seeds the
 * backend work-type tree, and the test publishes a job, opens the modify page through the
 * navigation helper, and toggles one tag option in the dialog. The helpers tap and openDialog
 * share one rule: every click is followed by idling or polling the main looper before anything is
 * read. Cancelling and reopening must show the old choice, while confirming and reopening must
 * show the new one, so each reopen has to find a fresh dialog instance.
 */
package com.torlanex.workimpl.ui.publishrecruit.dialog;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.publishrecruit.activity.ArchitectureModifyRecruitActivity;
import com.torlanex.workimpl.util.recruit.WorkModifyRecruitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The perfect-label dialog of the modify page: it shows the job's work-type labels; cancelling keeps the job's labels,
 * confirming applies the picked ones (the dialog opens on them again).
 */
@RunWith(RobolectricTestRunner.class)
public class DialogPerfectWorkLabelTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // Set before the session and routes are built, so code that reads
        // UclientApplication.context sees the test application.
        UclientApplication.context = app;
        s = new FinderTestSession();
        UserTestSession.routes();
        // The seeded tree is 1 → 10 → 100. Type 10 carries the tags, and its type-3 tag offers two
        // options; one of them, "月结", is the text openDialog waits for and the test toggles.
        s.call("POST", "debug/worktypes", "{\"list\":[{\"id\":1,\"level\":1,\"pid\":0,\"sort\":1,\"name\":\"建筑工程\","
                + "\"precinct_type\":0},{\"id\":10,\"level\":2,\"pid\":1,\"sort\":1,\"name\":\"主体施工\","
                + "\"precinct_type\":0,\"tags\":["
                + "{\"tag_id\":1,\"worktype_id\":10,\"name\":\"工种\",\"type\":0,\"value\":[{\"id\":100,\"name\":\"木工\"}]},"
                + "{\"tag_id\":2,\"worktype_id\":10,\"name\":\"结算方式\",\"type\":3,\"is_note\":0,\"sort\":1,"
                + "\"value\":[{\"id\":31,\"name\":\"日结\"},{\"id\":32,\"name\":\"月结\"}]}]},"
                + "{\"id\":100,\"level\":3,\"pid\":10,\"sort\":1,\"name\":\"木工\",\"precinct_type\":0}]}", null);
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * The click goes to the parent of the view whose text matches. The main looper is then idled
     * so the selection state is updated before the caller asserts.
     */
    private static void tap(View dialog, String label) {
        ((View) withText(dialog, label).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes a snapshot of the current fragments so a dialog left from an earlier open is never
     * returned. It then polls until a new DialogPerfectWorkLabel has a view that contains "月结",
     * which means its labels are bound, and returns that view.
     */
    private static View openDialog(FragmentActivity page) throws InterruptedException {
        List<Fragment> before = new ArrayList<>(page.getSupportFragmentManager().getFragments());
        page.findViewById(R.id.ll_skip_perfect_label).performClick();
        View[] shown = new View[1];
        FinderTestSession.await(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogPerfectWorkLabel && !before.contains(f) && f.getView() != null) shown[0] = f.getView();
            }
            return shown[0] != null && withText(shown[0], "月结") != null;
        });
        return shown[0];
    }

    @Test
    public void confirmedLabelsAreAppliedCancelledOnesAreNot() throws Exception {
        JsonObject employer = s.loginData("13800000831");
        // Publishes through the backend with the employer's token, then switches the session to
        // that login before the modify page is opened.
        long pid = s.publish(employer.get("token").getAsString(), "成都招木工两名，日结", "100", "510100");
        s.use(employer);
        WorkModifyRecruitUtil.INSTANCE.navigationModifyRecruitment(String.valueOf(pid), false);
        Intent[] opened = new Intent[1];
        // navigationModifyRecruitment starts an activity rather than returning one, so the test
        // polls the shadow application for the next started intent and builds the page from it.
        FinderTestSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        ArchitectureModifyRecruitActivity page =
                Robolectric.buildActivity(ArchitectureModifyRecruitActivity.class, opened[0]).setup().visible().get();
        View entry = page.findViewById(R.id.ll_skip_perfect_label);
        // The label entry row only becomes visible after the page has loaded the job, so the test
        // waits for it before opening the dialog.
        FinderTestSession.await(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry.getVisibility());

        View dialog = openDialog(page);
        tap(dialog, "月结");
        assertTrue(withText(dialog, "月结").isSelected());
        // bt_top_start closes the dialog without applying the pick, so the reopened dialog must
        // show "月结" unselected again.
        dialog.findViewById(R.id.bt_top_start).performClick();
        dialog = openDialog(page);
        assertFalse(withText(dialog, "月结").isSelected());

        tap(dialog, "月结");
        // bt_top_end applies the pick, so the next open starts with "月结" already selected.
        dialog.findViewById(R.id.bt_top_end).performClick();
        dialog = openDialog(page);
        assertTrue(withText(dialog, "月结").isSelected());
    }
}
