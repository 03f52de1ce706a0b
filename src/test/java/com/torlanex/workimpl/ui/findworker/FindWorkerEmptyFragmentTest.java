/*
 * Saves two workers' cards through the test server, then shows FindWorkerEmptyFragment to a third
 * user and reads the adapter of its empty-state list. The second card, saved later with type 2, is
 * expected first, which fixes newest-first order; worker_type is what tells the two entries apart.
 */
package com.torlanex.workimpl.ui.findworker;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerStatusAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find worker before any job is published: the general list shows the workers' cards, newest first. */
@RunWith(RobolectricTestRunner.class)
public class FindWorkerEmptyFragmentTest {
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
    public void listsWorkerCards() throws Exception {
        String first = session.login("13800000081");
        // A PUT saves this user's card; its type is later read back as worker_type.
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"3\",\"expect_addr\":\"510104\",\"type\":1}", first);
        String second = session.login("13800000082");
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"7\",\"expect_addr\":\"500100\",\"type\":2}", second);
        // A third account views the list, so neither card belongs to the viewer.
        session.use(session.login("13800000083"));

        FindWorkerEmptyFragment page = new FindWorkerEmptyFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow gives the fragment its view before requireView below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.rv_list_empty_view);
        // The adapter is set and filled later, so polling waits until both cards are present.
        FinderTestSession.await(() -> list.getAdapter() != null && ((FindWorkerStatusAdapter) list.getAdapter()).getData().size() == 2);
        FindWorkerStatusAdapter adapter = (FindWorkerStatusAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        // The card saved last comes first.
        assertEquals(2, adapter.getData().get(0).getWorker_type());
        assertEquals(1, adapter.getData().get(1).getWorker_type());
    }
}
