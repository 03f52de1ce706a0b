/*
 * Checks against the Backend that PossibleWorkerActivity lists only the workers whose card fits a
 * job. Two workers fill in cards with the same work type but different expect_addr, and an
 * employer publishes a job. The page is then opened for that job as the employer. The test waits
 * for the list adapter to fill and expects exactly the first worker, compared by uid.
 */
package com.torlanex.workimpl.ui.findworker;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Workers who fit a job: the page for a job lists the workers whose card has its work type and city. */
@RunWith(RobolectricTestRunner.class)
public class PossibleWorkerActivityTest {
    /**
     * A fresh session per test, so each test gets its own Backend and base-URL override, both
     * released in tearDown.
     */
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
    public void listsWorkersFittingTheJob() throws Exception {
        String fitting = session.login("13800000101");
        // The test expects this card's expect_addr 510104 to match the job's address_code 510100,
        // and the next card's 500100 not to.
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"3\",\"expect_addr\":\"510104\",\"type\":1}", fitting);
        String elsewhere = session.login("13800000102");
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"3\",\"expect_addr\":\"500100\",\"type\":1}", elsewhere);
        String employer = session.login("13800000103");
        long pid = session.call("POST", "service/jobs/publish",
                "{\"pro_description\":\"招木工\",\"work_type\":\"3\",\"address_code\":\"510100\"}", employer)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // The page's own requests then go out with the employer's token.
        session.use(employer);

        // The job id goes in as a String extra, not a long.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PossibleWorkerActivity.class)
                .putExtra("pid", String.valueOf(pid));
        PossibleWorkerActivity page = Robolectric.buildActivity(PossibleWorkerActivity.class, intent).setup().get();
        RecyclerView list = ((CommonRefreshLayoutContainer) page.findViewById(R.id.rc_worker_list)).getRecyclerView();
        // Waits for any non-empty list rather than a fixed count, so the size check below catches
        // a non-matching worker that arrived alongside the fitting one.
        FinderTestSession.await(() -> ((FindWorkerV3Adapter) list.getAdapter()).getData().size() > 0);
        FindWorkerV3Adapter adapter = (FindWorkerV3Adapter) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        // The expected uid comes from the backend's self-info for the fitting token, because login
        // answers only a token.
        assertEquals(session.call("GET", "service/user/self/info", null, fitting).getAsJsonObject("data")
                .getAsJsonObject("user_info").get("uid").getAsString(), adapter.getData().get(0).getUser_info().getUid());
    }
}
