/*
 * Exercises MyCollectionWorkViewModel against the test backend. An employer publishes two jobs and
 * a worker collects both through the collect endpoint. The view model, running as the worker, then
 * lists the jobs, clears them with clearCollection and lists again. The LiveData is reset to null
 * before the second listing because await returns as soon as a value is present and would
 * otherwise return the old two-item list.
 */
package com.torlanex.jlongg.mvvm.job.ui.viewmodel.my;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Saved jobs: the worker's collected jobs are listed, and 一键清除 empties the list on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionWorkViewModelTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void collectedJobsAreListedAndClearEmptiesThem() throws Exception {
        String employer = s.login("13800000021");
        long a = s.publish(employer, "招木工两名，包吃住", "3", null);
        long b = s.publish(employer, "招瓦工一名", "3", null);
        String worker = s.login("13800000022");
        // Collecting goes straight to the backend with the worker's token, not through the app.
        s.call("POST", "service/jobs/collect/" + a, "{}", worker);
        s.call("POST", "service/jobs/collect/" + b, "{}", worker);
        s.use(worker);

        MyCollectionWorkViewModel vm = new MyCollectionWorkViewModel(ApplicationProvider.getApplicationContext());
        vm.getMyCollectJob(1);
        assertEquals(2, await(vm.workInfoListLD).size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // clearCollection needs an activity; a bare one is enough here.
        vm.clearCollection(activity);
        // Any non-null value means the clear call answered.
        assertNotNull(await(vm.clearCollectLD));
        vm.workInfoListLD.setValue(null);
        vm.getMyCollectJob(1);
        assertEquals(0, await(vm.workInfoListLD).size());
    }
}
