/*
 * Checks an employer's find-worker home: the tab strip and sign-up strip of its data page, and the
 * list in a job's tab. The home nests its content: FindWorkerFragment holds a
 * FindWorkerDataFragment tagged dataTag, which holds a FindWorkerItemFragment per job. dataPage,
 * tabs and firstTabList walk that chain and return null while a level is missing or has no view,
 * so polling conditions can call them early. Server state is prepared as each user in turn, and
 * the employer is made current with use just before openHome.
 */
package com.torlanex.workimpl.ui.findworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerStatusAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Find-worker home of an employer with jobs: one tab per job, named by the job's work types, and the job's tab lists
 * the fitting workers; today's sign-ups show in a worded strip.
 */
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

    /**
     * Returns the RecyclerView of the first item tab that has a view, or null until the data page
     * is added and a tab has been laid out.
     */
    private static RecyclerView firstTabList(FindWorkerFragment home) {
        Fragment data = home.getChildFragmentManager().findFragmentByTag("dataTag");
        if (!(data instanceof FindWorkerDataFragment) || !data.isAdded()) return null;
        for (Fragment f : data.getChildFragmentManager().getFragments()) {
            if (f instanceof FindWorkerItemFragment && f.getView() != null) return f.getView().findViewById(R.id.rv_worker);
        }
        return null;
    }

    private static FindWorkerFragment openHome() {
        FindWorkerFragment home = new FindWorkerFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    @Test
    public void jobTabsAreNamedByTheirWorkTypesAndTheSignUpStripIsWorded() throws Exception {
        // Seeds work types 3 and 5 with names, from which the tab titles are built.
        session.call("POST", "debug/worktypes", "{\"list\":[{\"id\":3,\"level\":3,\"pid\":1,\"name\":\"木工\"},"
                + "{\"id\":5,\"level\":3,\"pid\":1,\"name\":\"钢筋工\"}]}", null);
        String employer = session.login("13800000113");
        // Only the first job's id is kept, because the worker contacts that job below.
        long carpentry = session.publish(employer, "招木工", "3", null);
        session.publish(employer, "招钢筋工和木工", "5,3", null);
        String worker = session.login("13800000114");
        session.backend.setBeans("13800000114", 5);
        // This contact on the first job is the single sign-up the strip is expected to show as 1.
        session.call("POST", "service/vno/contact", "{\"category\":1,\"mode\":2,\"second_mode\":2,\"object_id\":"
                + carpentry + "}", worker);
        // Back to the employer, whose home is under test.
        session.use(employer);

        FindWorkerFragment home = openHome();
        // Waits for the data page, both job tabs and a visible sign-up strip, since all of these
        // fill in after the home opens.
        FinderTestSession.await(() -> dataPage(home) != null && tabs(home).getTabCount() == 2
                && dataPage(home).getView().findViewById(R.id.ll_dealt_need).getVisibility() == View.VISIBLE);
        TabLayout tabs = tabs(home);
        // For the job with types 5,3 the joined title 钢筋工、木工 has six characters, so it is cut to
        // its first four plus an ellipsis.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles live in a custom tab view, so the text is read from tv_tab_name and not from
            // the tab itself.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_name)).getText().toString());
        }
        // newest job first; a title longer than 4 characters is cut
        assertEquals(Arrays.asList("钢筋工、...", "木工"), titles);
        View strip = dataPage(home).getView().findViewById(R.id.ll_dealt_need);
        // The count and the wording are matched as separate texts inside the strip.
        assertNotNull(FinderTestSession.withText(strip, "1"));
        assertNotNull(FinderTestSession.withText(strip, "位工人报名了你的招工"));
    }

    /**
     * Returns the data page only once it is found under dataTag and has a view, otherwise null.
     */
    private static Fragment dataPage(FindWorkerFragment home) {
        Fragment data = home.getChildFragmentManager().findFragmentByTag("dataTag");
        return data instanceof FindWorkerDataFragment && data.getView() != null ? data : null;
    }

    /**
     * Dereferences dataPage without a check, so callers must first make sure it is non-null.
     */
    private static TabLayout tabs(FindWorkerFragment home) {
        return dataPage(home).getView().findViewById(R.id.tab_layout);
    }

    @Test
    public void jobTabListsFittingWorkers() throws Exception {
        String worker = session.login("13800000111");
        // Card for work type 3 at 510104; the employer's job at 510100 is still expected to list
        // it.
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"3\",\"expect_addr\":\"510104\",\"type\":1}", worker);
        String employer = session.login("13800000112");
        session.call("POST", "service/jobs/publish",
                "{\"pro_description\":\"招木工\",\"work_type\":\"3\",\"address_code\":\"510100\"}", employer);
        session.use(employer);

        FindWorkerFragment home = openHome();

        FinderTestSession.await(() -> {
            RecyclerView list = firstTabList(home);
            return list != null && list.getAdapter() != null && !((FindWorkerStatusAdapter) list.getAdapter()).getData().isEmpty();
        });
        RecyclerView list = firstTabList(home);
        assertNotNull(list);
        FindWorkerStatusAdapter adapter = (FindWorkerStatusAdapter) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        // The listed card is matched to the worker by the uid read from the worker's own profile.
        assertEquals(session.call("GET", "service/user/self/info", null, worker).getAsJsonObject("data")
                .getAsJsonObject("user_info").get("uid").getAsString(), adapter.getData().get(0).getUser_info().getUid());
    }
}
