package com.torlanex.workimpl.ui.findworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerStatusAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find-worker home of an employer with a job: one tab per job, and the job's tab lists the fitting workers. */
@RunWith(RobolectricTestRunner.class)
public class FindWorkerFragmentTest {
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static RecyclerView firstTabList(FindWorkerFragment home) {
        Fragment data = home.getChildFragmentManager().findFragmentByTag("dataTag");
        if (!(data instanceof FindWorkerDataFragment) || !data.isAdded()) return null;
        for (Fragment f : data.getChildFragmentManager().getFragments()) {
            if (f instanceof FindWorkerItemFragment && f.getView() != null) return f.getView().findViewById(R.id.rv_worker);
        }
        return null;
    }

    @Test
    public void jobTabListsFittingWorkers() throws Exception {
        String worker = session.login("13800000111");
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"3\",\"expect_addr\":\"510104\",\"type\":1}", worker);
        String employer = session.login("13800000112");
        session.call("POST", "service/jobs/publish",
                "{\"pro_description\":\"招木工\",\"work_type\":\"3\",\"address_code\":\"510100\"}", employer);
        session.use(employer);

        FindWorkerFragment home = new FindWorkerFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        FinderTestSession.await(() -> {
            RecyclerView list = firstTabList(home);
            return list != null && list.getAdapter() != null && !((FindWorkerStatusAdapter) list.getAdapter()).getData().isEmpty();
        });
        RecyclerView list = firstTabList(home);
        assertNotNull(list);
        FindWorkerStatusAdapter adapter = (FindWorkerStatusAdapter) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals(session.call("GET", "service/user/self/info", null, worker).getAsJsonObject("data")
                .getAsJsonObject("user_info").get("uid").getAsString(), adapter.getData().get(0).getUser_info().getUid());
    }
}
