/*
 * Extends a job's recruitment with WorkExtendedRecruitmentUtil, under a config where one extension
 * costs 3 beans and adds 30 days. With 2 beans the call leaves its callback unrun and the deadline
 * unchanged. With 5 beans the callback runs, the deadline moves exactly 30 days past the old one,
 * and 5 - 3 = 2 beans remain.
 */
package com.torlanex.workimpl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/** Extending a job about to expire (my recruitments' "延长招聘"): short of beans nothing changes, else the deadline moves on. */
@RunWith(RobolectricTestRunner.class)
public class WorkExtendedRecruitmentTest {
    private static final String PHONE = "13800000711";
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Returns the first job in the owner's status=0 list; the owner has published only this one,
     * so it is the job being extended.
     */
    private JsonObject myJob(String token) throws Exception {
        return s.call("GET", "service/jobs/v2/self-list?status=0", null, token).getAsJsonObject("data")
                .getAsJsonArray("project_list").get(0).getAsJsonObject();
    }

    @Test
    public void extendingSpendsBeansAndMovesTheDeadline() throws Exception {
        s.call("POST", "debug/config", "{\"renewal_job_bean\":3,\"job_validity\":30}", null);
        String owner = s.login(PHONE);
        long pid = s.publish(owner, "招钢筋工三名", "3", null);
        // The deadline is in seconds, two days ahead, so the job counts as close to expiring.
        long deadline = System.currentTimeMillis() / 1000 + 2 * 86400L;
        s.backend.setDeadline(pid, deadline);
        s.backend.setBeans(PHONE, 2);
        s.use(owner);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        AtomicBoolean done = new AtomicBoolean();
        WorkExtendedRecruitmentUtil.handleExtendedRecruitment(activity, pid, "0", () -> done.set(true));
        // The condition is never true, so this wait lasts until await gives up, which gives the
        // rejected call time to finish before the checks.
        FinderTestSession.await(() -> false);
        assertFalse(done.get());
        assertEquals(deadline, myJob(owner).get("deadline").getAsLong());

        // 5 beans now cover the cost of 3.
        s.backend.setBeans(PHONE, 5);
        WorkExtendedRecruitmentUtil.handleExtendedRecruitment(activity, pid, "0", () -> done.set(true));
        FinderTestSession.await(done::get);
        assertTrue(done.get());
        // 30 × 86400 = 2,592,000 s is added to the old deadline, not to the current time.
        assertEquals(deadline + 30 * 86400L, myJob(owner).get("deadline").getAsLong());
        assertEquals(2, s.call("GET", "service/user/rights-info", null, owner).getAsJsonObject("data").get("beans_total").getAsInt());
    }
}
