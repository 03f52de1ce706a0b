/*
 * Prepares two worker cards and one job through the test server, then fetches the employer's jobs
 * with CommonRepository.getMyRecruit and builds a FindWorkerItemFragment by hand from the first
 * job. The fragment receives its job through the data and position arguments, so those keys must
 * match what the fragment reads. After commitNow, its RecyclerView adapter is polled until the
 * fitting worker appears.
 */
package com.torlanex.workimpl.ui.findworker;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.common.bean.MyRecruitBean;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.workimpl.R;
import com.torlanex.workimpl.bean.worklist.WorkerEntity;
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerStatusAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Find worker, one tab per own job: the tab lists the workers whose card fits the job's work type and city. */
@RunWith(RobolectricTestRunner.class)
public class FindWorkerItemFragmentTest {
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
    public void jobTabListsFittingWorkers() throws Exception {
        String fitting = session.login("13800000061");
        // Card with types 3 and 9 at 510104, expected to fit the type-3 job because its list
        // contains 3.
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"3,9\",\"expect_addr\":\"510104\",\"type\":1}", fitting);
        String otherTrade = session.login("13800000062");
        // Same address but only type 7, so this card must not be listed.
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"7\",\"expect_addr\":\"510104\",\"type\":1}", otherTrade);
        String employer = session.login("13800000063");
        session.call("POST", "service/jobs/publish",
                "{\"pro_description\":\"招木工两名\",\"work_type\":\"3\",\"address_code\":\"510100\"}", employer);
        // Made current before the repository call so that the jobs fetched are the employer's.
        session.use(employer);

        // the jobs the find-worker home asks for, one tab each
        MyRecruitBean jobs = CommonRepository.getMyRecruit(1, 50, false, "5").blockingFirst().getData();
        // Exactly one job exists, so index 0 is the one just published.
        assertEquals(1, jobs.getProject_list().size());
        FindWorkerItemFragment tab = new FindWorkerItemFragment();
        Bundle args = new Bundle();
        args.putInt("position", 1);
        args.putParcelable("data", jobs.getProject_list().get(0));
        // Arguments are set before the fragment is added, so they are present when it creates its
        // view.
        tab.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = tab.requireView().findViewById(R.id.rv_worker);
        // The adapter is attached and filled after the fragment's load, so polling waits for a
        // non-empty list.
        FinderTestSession.await(() -> list.getAdapter() != null && !((FindWorkerStatusAdapter) list.getAdapter()).getData().isEmpty());
        List<WorkerEntity> shown = ((FindWorkerStatusAdapter) list.getAdapter()).getData();
        assertEquals(1, shown.size());
        // Matched by uid, read from the fitting worker's own profile.
        assertEquals(session.call("GET", "service/user/self/info", null, fitting).getAsJsonObject("data")
                .getAsJsonObject("user_info").get("uid").getAsString(), shown.get(0).getUser_info().getUid());
    }
}
