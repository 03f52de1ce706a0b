/*
 * Republishes a stopped VIP job from its detail screen when the owner has no VIP job postings
 * left. The job is published, its publish type is changed at the backend, and it is stopped before
 * the screen opens. WORK_AGAIN then shows a two-button prompt whose text says the VIP posting
 * count is used up. The test polls the enterprise equity endpoint until its notified counter reads
 * 1, then checks that the owner's job list still marks the job full, i.e. closed.
 */
package com.torlanex.workimpl.ui.workdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Republishing an own VIP job from its detail with no VIP jobs left: the pay prompt shows, the backend is told, the job stays closed. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailVipRepublishTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    private static String title(WorkDetailActivity activity) {
        View root = activity.displayFragment.getView();
        TextView tv = root == null ? null : root.findViewById(R.id.tv_detail_title);
        // Returns "" until the displayed fragment's title view exists.
        return tv == null ? "" : tv.getText().toString();
    }

    /**
     * Returns the prompt only while it is showing, so a dialog of the same type that was already
     * dismissed does not count.
     */
    private static TextContentDoubleUnfilledBtWctDialog prompt() {
        return ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWctDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (TextContentDoubleUnfilledBtWctDialog) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void vipJobsUsedUpShowsThePayPrompt() throws Exception {
        JsonObject owner = s.loginData("13800000942");
        String token = owner.get("token").getAsString();
        long pid = s.publish(token, "招钢筋工三名", "3", null);
        // Changes the job's publish type at the backend with the values shown, before the job is
        // stopped.
        s.backend.setPubType(pid, "2", 7);
        // Stopped before the screen opens, so WORK_AGAIN acts on a closed job, i.e. a republish.
        s.call("POST", "service/jobs/stop", "{\"pid\":" + pid + "}", token);
        s.use(owner);
        WorkDetailActivity activity = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), WorkDetailActivity.class)
                        .putExtra("pid", String.valueOf(pid))).setup().get();
        FinderTestSession.await(() -> "招钢筋工三名".equals(title(activity)));

        activity.mineWorkClick(MineWorkOperation.WORK_AGAIN);
        FinderTestSession.await(() -> prompt() != null);
        assertTrue(prompt().getContentTextBinding().tvContent.getText().toString().contains("VIP职位发布数已用尽"));
        // The backend counts this notification asynchronously, so the counter is polled, and a
        // failed request counts as not yet.
        FinderTestSession.await(() -> {
            try {
                return equity(token).get("notified").getAsInt() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, equity(token).get("notified").getAsInt());
        // is_full still true shows that the republish did not reopen the job.
        assertTrue(s.call("GET", "service/jobs/v2/self-list?status=0", null, token).getAsJsonObject("data")
                .getAsJsonArray("project_list").get(0).getAsJsonObject().get("is_full").getAsBoolean());
    }

    /**
     * GET with no body; returns the data object of the owner's equity reply.
     */
    private JsonObject equity(String token) throws Exception {
        return s.call("GET", "service/activity/enterprise/equity", null, token).getAsJsonObject("data");
    }
}
