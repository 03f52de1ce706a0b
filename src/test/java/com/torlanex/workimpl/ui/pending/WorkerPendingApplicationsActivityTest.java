/*
 * Walks the employer's pending-applications pager from two applicants down to none. Two workers
 * apply to one job through apply. The activity then loads them into
 * WorkerPendingApplicationsAdapter. Accepting the first leaves the second as the only loaded
 * entry. Refusing that one empties the list, shows the empty view, and leaves the backend's
 * sign-up flow null.
 */
package com.torlanex.workimpl.ui.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pending applications: the employer pages through the workers who applied to the job and marks each one. */
@RunWith(RobolectricTestRunner.class)
public class WorkerPendingApplicationsActivityTest {
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Logs the worker in, gives them 5 beans, and contacts the job with category 1, mode 2 and
     * second mode 2. The test relies on this combination being recorded as an application to pid.
     */
    private void apply(String phone, long pid) throws Exception {
        String worker = session.login(phone);
        session.backend.setBeans(phone, 5);
        session.call("POST", "service/vno/contact",
                "{\"category\":1,\"mode\":2,\"second_mode\":2,\"object_id\":" + pid + "}", worker);
    }

    @Test
    public void applicantsAreShownOneByOneUntilAllAreMarked() throws Exception {
        String employer = session.login("13800000201");
        long pid = session.call("POST", "service/jobs/publish",
                "{\"pro_description\":\"招钢筋工两名\",\"work_type\":\"3\",\"address_code\":\"510100\"}", employer)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        apply("13800000202", pid);
        apply("13800000203", pid);
        // Switches the app session back to the employer, because the last login was a worker's.
        session.use(employer);

        WorkerPendingApplicationsActivity page = Robolectric.buildActivity(WorkerPendingApplicationsActivity.class).setup().get();
        WorkerPendingApplicationsAdapter adapter = (WorkerPendingApplicationsAdapter)
                ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter();
        FinderTestSession.await(() -> adapter.getData().size() == 2);
        // getLoad must be true on the entry at index 0. After each mark, the wait checks that the
        // new head of the list is loaded as well.
        assertTrue(adapter.getData().get(0).getLoad());
        assertEquals("招钢筋工两名", adapter.getData().get(0).getJobInfo().getPro_title());
        // Applicant names come masked, with the middle four digits of the phone replaced by
        // asterisks; the worker who applied first is the one shown first.
        assertEquals("138****0202", adapter.getData().get(0).getWorkerInfo().getShowName());
        assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());

        // tv_accept and tv_refuse act on the current applicant. After a mark, the list shrinks by
        // one and the next applicant moves to index 0.
        page.findViewById(R.id.tv_accept).performClick();
        FinderTestSession.await(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getLoad());
        assertEquals("138****0203", adapter.getData().get(0).getWorkerInfo().getShowName());

        page.findViewById(R.id.tv_refuse).performClick();
        FinderTestSession.await(() -> adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        // A JSON null under data means no unhandled sign-up remains for the employer.
        assertTrue(session.call("GET", "service/worker/sign-up/flow", null, employer).get("data").isJsonNull());
    }
}
