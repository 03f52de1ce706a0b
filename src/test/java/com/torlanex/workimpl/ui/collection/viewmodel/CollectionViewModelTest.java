/*
 * Checks, against the backend reached through FinderTestSession, that a job the worker collects
 * shows in his favourites and a job whose detail he opened shows in his viewing history, and that
 * a favourites page refreshed after the collection is dropped on the server shows its empty
 * layout. Each test logs in an employer to publish jobs, then logs in a worker to act on them with
 * raw calls. It switches the session to the worker with use before any view model or page is
 * built. setUp opens a fresh session for each test and tearDown closes it.
 */
package com.torlanex.workimpl.ui.collection.viewmodel;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.test.core.app.ApplicationProvider;

import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.collection.adapter.WorkListMyCollectAdapter;
import com.torlanex.workimpl.ui.collection.fragment.MyCollectionWorkFragment;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Favourites and viewing history: a job the worker collected / opened shows in his lists. */
@RunWith(RobolectricTestRunner.class)
public class CollectionViewModelTest {
    /**
     * Session opened fresh in setUp and closed in tearDown, so each test starts with its own
     * accounts and jobs.
     */
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void collectedAndViewedJobsAreListed() throws Exception {
        // Each test uses its own phone numbers, so the employer and worker accounts in this file
        // are all distinct.
        String employer = s.login("13800000011");
        long liked = s.publish(employer, "招木工两名，包吃住", "3", null);
        long seen = s.publish(employer, "招瓦工一名", "3", null);
        String worker = s.login("13800000012");
        // Collecting puts the job's pid in the path, while opening the detail with the other pid
        // is what adds that job to the history. Each list should therefore hold exactly one job,
        // and the two lists hold different jobs.
        s.call("POST", "service/jobs/collect/" + liked, "{}", worker);
        s.call("POST", "service/jobs/detail", "{\"pid\":" + seen + "}", worker);
        // Until here the worker's token went into s.call explicitly; from here on the app side
        // acts as the worker.
        s.use(worker);

        CollectionViewModel favourites = new CollectionViewModel(app);
        // Page 1 is requested, and the result is read from the LiveData handed to await, which is
        // why getJobList is read after the call.
        favourites.getCollectionJob(1);
        List<WorkListEntity> jobs = await(favourites.getJobList());
        assertNotNull(jobs);
        assertEquals(1, jobs.size());
        // Only the collected job is listed, not the one that was merely viewed.
        assertEquals(liked, jobs.get(0).getWork_info().getPid());

        BrowsedViewModel history = new BrowsedViewModel(app);
        history.getFindJobRecord(1);
        List<WorkListEntity> viewed = await(history.getJobList());
        assertNotNull(viewed);
        assertEquals(1, viewed.size());
        assertEquals(seen, viewed.get(0).getWork_info().getPid());
        // The title prefix ties the entry to the second published description as well as to its
        // pid.
        assertTrue(viewed.get(0).getWork_info().getPro_title().startsWith("招瓦工"));
    }

    @Test
    public void refreshAfterTheFavouriteWasDroppedElsewhereShowsAnEmptyList() throws Exception {
        String employer = s.login("13800000013");
        long liked = s.publish(employer, "招木工两名，包吃住", "3", null);
        String worker = s.login("13800000014");
        s.call("POST", "service/jobs/collect/" + liked, "{}", worker);
        s.use(worker);

        // The fragment needs a real host activity to inflate in, and commitNow attaches it
        // synchronously so requireView works right after.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyCollectionWorkFragment page = new MyCollectionWorkFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        CommonRefreshLayoutContainer refresh = page.requireView().findViewById(R.id.commonRefreshView);
        WorkListMyCollectAdapter list = (WorkListMyCollectAdapter) refresh.getRecyclerView().getAdapter();
        // Waits for the first automatic load to bring in the one collected job before the server
        // state is changed.
        FinderTestSession.await(() -> list.getData().size() == 1);
        assertEquals(1, list.getData().size());

        // the job is taken out of the favourites on another page, then the list is pulled down
        s.call("POST", "service/jobs/collect/" + liked, "{\"operator\":0}", worker);
        // The pull-down reloads the list, so the checks below see the reload's result rather than
        // the first load's.
        refresh.getRefreshLayout().autoRefresh();
        View empty = page.requireView().findViewById(R.id.layout_default);
        FinderTestSession.await(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // Both the placeholder and the adapter data are checked, so a row left over from the first
        // load would fail the test.
        assertTrue(list.getData().isEmpty());
    }
}
