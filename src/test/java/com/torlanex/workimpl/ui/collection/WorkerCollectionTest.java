/*
 * Uses a FinderTestSession to create a worker account with a worker profile, then acts as a
 * second, employer account. It checks follow and view records through WorkerRepository and the
 * collection view models. Following a worker or opening their detail writes a record. The view
 * models load page 1 into a LiveData list, delete or clear through another LiveData, and then
 * reload. The list is reset to null before each reload, so the value awaited afterwards comes from
 * the reload.
 */
package com.torlanex.workimpl.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.bean.worklist.WorkerEntity;
import com.torlanex.workimpl.repo.WorkerRepository;
import com.torlanex.workimpl.ui.collection.viewmodel.BrowsedViewModel;
import com.torlanex.workimpl.ui.collection.viewmodel.CollectionViewModel;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An employer's followed workers and viewed workers: what follow / detail store, the collection pages list and remove. */
@RunWith(RobolectricTestRunner.class)
public class WorkerCollectionTest {
    private FinderTestSession s;
    private Application app;
    /**
     * Uid of the worker account, read from the user info endpoint during setup.
     */
    private String workerUid;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        app = ApplicationProvider.getApplicationContext();
        // The worker logs in and posts a profile using its own token passed explicitly. Only the
        // later login is made the session's current user through use.
        String worker = s.login("13800000701");
        s.call("POST", "service/worker/info/worker", "{\"work_type\":\"3\",\"expect_addr\":\"510100\",\"type\":1}", worker);
        workerUid = s.call("GET", "service/user/info", null, worker).getAsJsonObject("data").get("uid").getAsString();
        s.use(s.login("13800000702"));
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void followedWorkerIsListedAndRemoved() throws Exception {
        // A result code of 0 is taken as success of the follow call.
        assertEquals(0, new WorkerRepository().workerFavorite(workerUid, 1).blockingFirst().getCode());

        CollectionViewModel vm = new CollectionViewModel(app);
        vm.getCollectionWorker(1);
        List<WorkerEntity> list = FinderTestSession.await(vm.getWorkerList());
        assertEquals(1, list.size());
        assertEquals(workerUid, list.get(0).getUser_info().getUid());

        vm.deleteCollectionWorkerData(list.get(0));
        FinderTestSession.await(vm.getDeleteCollectionWorker());
        // Clears the old list so the following await can't return the list loaded before the
        // delete.
        vm.getWorkerList().setValue(null);
        vm.getCollectionWorker(1);
        assertTrue(FinderTestSession.await(vm.getWorkerList()).isEmpty());
    }

    @Test
    public void secondPageOfFollowedWorkersIsTheNextPage() throws Exception {
        assertEquals(0, new WorkerRepository().workerFavorite(workerUid, 1).blockingFirst().getCode());

        // With one followed worker and a page size of 20, page 1 holds that worker and page 2 is
        // empty.
        assertEquals(1, new WorkerRepository().workerFavoriteList(1, 20).blockingFirst().getData().getList().size());
        assertTrue(new WorkerRepository().workerFavoriteList(2, 20).blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void viewedWorkerIsListedWithItsTimeUntilCleared() throws Exception {
        // Opening the detail is what records the view; the list below depends on this call.
        assertEquals(0, new WorkerRepository().getWorkerDetail(workerUid, null, null).blockingFirst().getCode());

        BrowsedViewModel vm = new BrowsedViewModel(app);
        vm.getFindWorkerRecord(1);
        List<WorkerEntity> list = FinderTestSession.await(vm.getWorkerList());
        assertEquals(1, list.size());
        assertEquals(workerUid, list.get(0).getUser_info().getUid());
        // Each viewed entry carries a positive view time.
        assertTrue(list.get(0).getView_time() > 0);

        vm.clearFindWorkerRecordData();
        // Clearing must report true through its LiveData before the list is reloaded.
        assertTrue(FinderTestSession.await(vm.getClearFindWorker()));
        vm.getWorkerList().setValue(null);
        vm.getFindWorkerRecord(1);
        assertTrue(FinderTestSession.await(vm.getWorkerList()).isEmpty());
    }
}
