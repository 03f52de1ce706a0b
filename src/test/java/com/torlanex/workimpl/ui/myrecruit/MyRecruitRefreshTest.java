/*
 * Exercises MyRecruitFragmentViewModel.refreshJobs directly against the test backend, with no UI.
 * The first call holds 2 beans against a refresh cost of 5. It must post a WorkerFlashResp that
 * asks to buy and carries both the held count and the job id. The second call holds 7 beans, so it
 * must refresh and leave 7 − 5 = 2 beans. After each asynchronous call the LiveData value is read
 * back.
 */
package com.torlanex.workimpl.ui.myrecruit;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.bean.dto.resp.WorkerFlashResp;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paid refresh of an own job: short of beans it answers "buy" with the beans held (which the buy dialog needs), else it refreshes. */
@RunWith(RobolectricTestRunner.class)
public class MyRecruitRefreshTest {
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
    public void refreshShortOfBeansAsksToBuyWithTheBeansHeld() throws Exception {
        session.call("POST", "debug/config", "{\"refresh_job_bean\":5}", null);
        String owner = session.login("13800000601");
        long pid = session.call("POST", "service/jobs/publish", "{\"pro_description\":\"招瓦工两名\",\"work_type\":\"3\"}", owner)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // Sets 2 beans, below the configured cost of 5, which forces the buy answer.
        session.backend.setBeans("13800000601", 2);
        session.use(owner);
        Application app = ApplicationProvider.getApplicationContext();

        MyRecruitFragmentViewModel vm = new MyRecruitFragmentViewModel(app);
        vm.refreshJobs(String.valueOf(pid), 0);
        FinderTestSession.await(() -> vm.getMWorkerFlashResp().getValue() != null);
        WorkerFlashResp shortOfBeans = vm.getMWorkerFlashResp().getValue();
        assertEquals(Integer.valueOf(1), shortOfBeans.getNeedBuy());
        assertEquals(Integer.valueOf(2), shortOfBeans.getHasNums());
        // The response keeps pid as an Integer, hence the narrowing cast; the comparison holds
        // only while the test's ids fit in an int.
        assertEquals(Integer.valueOf((int) pid), shortOfBeans.getPid());

        session.backend.setBeans("13800000601", 7);
        // Clears the LiveData so that the wait below cannot be satisfied by the first, stale
        // answer.
        vm.getMWorkerFlashResp().setValue(null);
        vm.refreshJobs(String.valueOf(pid), 0);
        FinderTestSession.await(() -> vm.getMWorkerFlashResp().getValue() != null);
        assertEquals(Integer.valueOf(0), vm.getMWorkerFlashResp().getValue().getNeedBuy());
        // Holding 7 and paying 5 leaves 2, which shows that the refresh really was charged.
        assertEquals(2, session.call("GET", "service/user/rights-info", null, owner)
                .getAsJsonObject("data").get("beans_total").getAsInt());
    }
}
