/*
 * Checks the viewed-jobs page. An employer publishes a job through the backend, and a second user
 * opens that job's detail page. BrowsedActivity must then show a row reading 浏览时间：刚刚. The browsed
 * page is built only after the detail page shows the job title, so the detail load has finished by
 * then.
 */
package com.torlanex.workimpl.ui.collection;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.ui.collection.activity.BrowsedActivity;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我浏览过的: a job the user opened is listed with when it was viewed. */
@RunWith(RobolectricTestRunner.class)
public class BrowsedActivityTest {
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
    public void viewedJobRowShowsWhenItWasViewed() throws Exception {
        String employer = session.login("13800000121");
        // The pid comes from data.work_info.id of the publish response.
        long pid = session.call("POST", "service/jobs/publish",
                "{\"pro_title\":\"急招木工\",\"pro_description\":\"招木工两名\",\"work_type\":\"3\"}", employer)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // From here requests go out as the second user, so the view belongs to someone other than
        // the publisher.
        session.use(session.loginData("13800000122"));

        // The pid extra is passed as a string.
        Intent detail = new Intent(ApplicationProvider.getApplicationContext(), WorkDetailActivity.class)
                .putExtra("pid", String.valueOf(pid));
        WorkDetailActivity job = Robolectric.buildActivity(WorkDetailActivity.class, detail).setup().get();
        FinderTestSession.await(() -> FinderTestSession.withText(job.getWindow().getDecorView(), "急招木工") != null);

        BrowsedActivity browsed = Robolectric.buildActivity(BrowsedActivity.class).setup().get();
        View root = browsed.getWindow().getDecorView();
        // 刚刚 is expected because the view happened moments before.
        FinderTestSession.await(() -> FinderTestSession.withText(root, "浏览时间：刚刚") != null);
        assertNotNull(FinderTestSession.withText(root, "浏览时间：刚刚"));
    }
}
