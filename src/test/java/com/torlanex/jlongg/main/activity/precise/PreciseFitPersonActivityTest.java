/*
 * Checks that PreciseFitPersonActivity lists only the workers who match a published job. Two
 * workers share the job's work type but differ in expect_addr. An employer publishes the job, and
 * its id goes to the page as the "pid" extra. After the adapter appears, the test checks the
 * single row, the row's fit-person layout and the title. It then triggers a refresh and checks
 * that the rows are replaced rather than appended.
 */
package com.torlanex.jlongg.main.activity.precise;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.work.adapter.FindWorkerAdapter;
import com.torlanex.jlongg.work.bean.FindWokerList;
import com.torlanex.jongg.widget.PageListView;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Fit workers of a precise recruitment: the list shows the workers whose card has the job's work type and city. */
@RunWith(RobolectricTestRunner.class)
public class PreciseFitPersonActivityTest {
    /**
     * Backend session through which the three accounts log in. A new one is made for each test.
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
    public void listsWorkersFittingThePreciseRecruitment() throws Exception {
        // Worker with work type 3 whose expect_addr the test expects to match the job's
        // address_code. The next worker differs only in expect_addr.
        String fitting = session.login("13800000201");
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"3\",\"expect_addr\":\"510104\",\"type\":1}", fitting);
        String elsewhere = session.login("13800000202");
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"3\",\"expect_addr\":\"500100\",\"type\":1}", elsewhere);
        String employer = session.login("13800000203");
        // The publish response carries the job under data.work_info.id. That id is what the page
        // is given.
        long pid = session.call("POST", "service/jobs/publish",
                "{\"pro_description\":\"招木工\",\"work_type\":\"3\",\"address_code\":\"510100\"}", employer)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // Selects the employer's login before the page is built.
        session.use(employer);

        // The id is passed as a String extra, not a long.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PreciseFitPersonActivity.class)
                .putExtra("pid", String.valueOf(pid));
        PreciseFitPersonActivity page = Robolectric.buildActivity(PreciseFitPersonActivity.class, intent).setup().get();
        PageListView list = page.findViewById(R.id.listView);
        // The adapter is set only once the response is delivered on the main looper. Each poll
        // therefore idles the looper before it checks.
        FinderTestSession.await(() -> {
            ShadowLooper.idleMainLooper();
            return list.getAdapter() != null;
        });
        FindWorkerAdapter adapter = (FindWorkerAdapter) list.getAdapter();
        // Only one row: the worker with the other expect_addr is left out even though the work
        // type matches.
        assertEquals(1, adapter.getCount());
        // The expected uid comes from the backend's own self-info, so the check doesn't depend on
        // how uids are assigned.
        String fittingUid = session.call("GET", "service/user/self/info", null, fitting).getAsJsonObject("data")
                .getAsJsonObject("user_info").get("uid").getAsString();
        assertEquals(fittingUid, ((FindWokerList) adapter.getItem(0)).getUser_info().getUid());
        // The fit-person row shows its own bottom bar.
        View row = adapter.getView(0, null, list);
        // A null convertView makes the adapter inflate a fresh row. In that row the fit-person
        // layout is visible and the home layout is gone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_fit_person_parent).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_home_parent).getVisibility());
        assertEquals("合适的工人", ((TextView) page.findViewById(R.id.title)).getText().toString());

        // A refresh loads page 1 again and replaces the rows instead of appending them.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = page.findViewById(R.id.swipeLayout);
        // autoRefresh starts the swipe spinner. Waiting for isRefreshing to turn false means the
        // page-1 reload has been delivered.
        page.autoRefresh();
        FinderTestSession.await(() -> !swipe.isRefreshing());
        // Still one row with the same uid. A refresh that appended would leave 2.
        assertEquals(1, adapter.getCount());
        assertEquals(fittingUid, ((FindWokerList) adapter.getItem(0)).getUser_info().getUid());
    }
}
