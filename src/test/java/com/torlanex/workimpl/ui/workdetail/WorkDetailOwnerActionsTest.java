/*
 * Signs in with UserTestSession, publishes a job with the session's token in the request body, and
 * opens its detail screen. The test then marks the job full through mineWorkClick and polls
 * service/jobs/mix until the owner has no open job. setUp creates the session before registering
 * its routes, and tearDown closes it.
 */
package com.torlanex.workimpl.ui.workdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The owner's actions on their own job in its detail: "full" closes the job at the backend. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailOwnerActionsTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        // routes() is static and runs after the session exists.
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Returns "" until the displayed fragment has a view with the title, so it can be polled from
     * the start.
     */
    private static String title(WorkDetailActivity activity) {
        View root = activity.displayFragment.getView();
        TextView tv = root == null ? null : root.findViewById(R.id.tv_detail_title);
        return tv == null ? "" : tv.getText().toString();
    }

    @Test
    public void ownerMarksOwnJobFull() throws Exception {
        session.signIn("13800000081");
        // This session passes the token inside the JSON body rather than as a header.
        JsonObject published = session.post("service/jobs/publish",
                "{\"token\":\"" + session.token + "\",\"pro_title\":\"急招钢筋工\",\"pro_description\":\"工地急招钢筋工三名\",\"work_type\":\"1\"}");
        long pid = published.getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        WorkDetailActivity activity = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), WorkDetailActivity.class)
                        .putExtra("pid", String.valueOf(pid))).setup().get();
        UserTestSession.await(() -> "急招钢筋工".equals(title(activity)));

        // WORK_FULL is not followed by any dialog answer here, so the action reaches the backend
        // without a confirmation.
        activity.mineWorkClick(MineWorkOperation.WORK_FULL);
        // Closing the job happens asynchronously, so the count is polled, and a failed request
        // counts as not yet.
        UserTestSession.await(() -> {
            try {
                return session.post("service/jobs/mix", "{}").getAsJsonObject("data").getAsJsonArray("list").size() == 0;
            } catch (Exception e) {
                return false;
            }
        });

        assertEquals(0, session.post("service/jobs/mix", "{}").getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
