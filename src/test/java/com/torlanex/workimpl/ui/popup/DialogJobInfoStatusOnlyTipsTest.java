/*
 * Checks that the owner answering "full" in DialogJobInfoStatusOnlyTips takes a published job off
 * the public job mix. The list holds one job before. Pressing the button reaches the backend and
 * then the callback. Afterwards the list is empty and the dialog is closed.
 */
package com.torlanex.workimpl.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.common.bean.JobExpireData;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** "Still hiring?": the owner's "I'm full" takes the job off the find-work list and tells the caller. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobInfoStatusOnlyTipsTest {
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void fullJobLeavesTheJobList() throws Exception {
        String owner = session.login("13800000401");
        long pid = session.call("POST", "service/jobs/publish",
                "{\"pro_description\":\"招钢筋工两名\",\"work_type\":\"3\"}", owner)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // Read with no token, as any visitor sees the list; one entry proves the publish took
        // effect before the dialog acts.
        assertEquals(1, session.call("GET", "service/jobs/mix", null, null).getAsJsonObject("data").getAsJsonArray("list").size());
        session.use(owner);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda set the flag, because Java lambdas capture only
        // effectively final locals.
        boolean[] told = {false};
        DialogJobInfoStatusOnlyTips dialog = new DialogJobInfoStatusOnlyTips(host,
                new JobExpireData(0, pid, "招钢筋工两名", 0), 0, () -> {
                    told[0] = true;
                    return Unit.INSTANCE;
                });
        dialog.show();
        dialog.findViewById(R.id.btn_full).performClick();
        FinderTestSession.await(() -> told[0]);

        assertTrue(told[0]);
        assertFalse(dialog.isShowing());
        // Zero jobs in the mix shows the backend marked the job full rather than only closing the
        // dialog.
        assertEquals(0, session.call("GET", "service/jobs/mix", null, null).getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
