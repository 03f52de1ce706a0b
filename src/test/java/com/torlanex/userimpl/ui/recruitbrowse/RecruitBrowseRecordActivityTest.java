/*
 * Signs a fixed phone number into a UserTestSession, publishes one job through the session's
 * backend, then opens the record page and checks the rows it builds from the server's answer. The
 * session is closed after each test.
 */
package com.torlanex.userimpl.ui.recruitbrowse;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recruit browse record: the user's published jobs are listed. */
@RunWith(RobolectricTestRunner.class)
public class RecruitBrowseRecordActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000093");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void publishedJobIsListed() throws Exception {
        // The job is published with the signed-in token before the page is built, so the page's
        // first load already includes it.
        session.post("service/jobs/publish", "{\"token\":\"" + session.token
                + "\",\"pro_title\":\"招木工两名\",\"pro_description\":\"工地招木工两名，日结\",\"work_type\":\"7001\"}");

        RecruitBrowseRecordActivity activity = Robolectric.buildActivity(RecruitBrowseRecordActivity.class).setup().get();
        // The page's content root is cast to a ScrollView whose first child holds the rows; if the
        // layout changes, these casts fail.
        ScrollView root = (ScrollView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup list = (ViewGroup) root.getChildAt(0);
        // Rows are added after an asynchronous load, so the count is polled instead of being read
        // at once.
        UserTestSession.await(() -> list.getChildCount() > 0);

        assertEquals(1, list.getChildCount());
        assertEquals("招木工两名", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
