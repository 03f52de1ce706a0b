package com.torlanex.workimpl.ui.findwork.viewmodel;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Find-work list per work-type tab: published open jobs of the chosen city and work type are listed, newest first. */
@RunWith(RobolectricTestRunner.class)
public class FindWorkChildViewModelTest {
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
    public void tabListsPublishedJobsOfItsWorkTypeAndCity() throws Exception {
        String employer = s.login("13800000041");
        long older = s.publish(employer, "招木工两名", "3", "510100");
        long newer = s.publish(employer, "招木工一名，日结", "3", "510100");
        s.publish(employer, "招电工", "7", "510100");
        s.publish(employer, "北京招木工", "3", "110100");

        FindWorkChildViewModel vm = new FindWorkChildViewModel(app);
        vm.getWorkListDataForSynthesis("510100", "3", 1, null, true, false, new ArrayList<>(), true, "", null, null);
        List<WorkListEntity> jobs = await(vm.getMWorkListSynthesisLiveData());
        assertNotNull(jobs);
        assertEquals(2, jobs.size());
        assertEquals(newer, jobs.get(0).getWork_info().getPid());
        assertEquals(older, jobs.get(1).getWork_info().getPid());
    }
}
