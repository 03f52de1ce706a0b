/*
 * Checks the annual-package refresh of MyRecruitFragmentViewModel against the Backend, whose bean
 * balance and annual rights the test sets directly. With no rights, the config offers zero annual
 * uses. After two rights are granted, a refresh consumes one annual use, refreshJobs reports that
 * use, and the bean balance stays at 4. The rest count then drops to 1.
 */
package com.torlanex.workimpl.ui.myrecruit;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Refreshing an own job with the annual package: without one the config offers none; with one a refresh uses it, not beans. */
@RunWith(RobolectricTestRunner.class)
public class MyRecruitAnnualRefreshTest {
    private static final String PHONE = "13800000721";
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
    public void annualPackageRefreshUsesTheRightNotBeans() throws Exception {
        String owner = s.login(PHONE);
        long pid = s.publish(owner, "招水电工两名", "3", null);
        // A non-zero balance, so an unchanged 4 after the refresh shows that no beans were
        // charged.
        s.backend.setBeans(PHONE, 4);
        s.use(owner);
        MyRecruitFragmentViewModel vm = new MyRecruitFragmentViewModel((Application) ApplicationProvider.getApplicationContext());

        vm.getRefreshAnnualCount(String.valueOf(pid));
        // getSecond is read from whatever pair the LiveData holds, and with no rights its consume
        // count must be 0.
        assertEquals(0, FinderTestSession.await(vm.getMAnnualConfigsLive()).getSecond().getAnnualConsumeNum());

        s.backend.setAnnualRights(PHONE, 2);
        // Cleared because await returns as soon as any value is present. Without this it would
        // answer the previous config at once.
        vm.getMAnnualConfigsLive().setValue(null);
        vm.getRefreshAnnualCount(String.valueOf(pid));
        assertEquals(1, FinderTestSession.await(vm.getMAnnualConfigsLive()).getSecond().getAnnualConsumeNum());

        vm.refreshJobs(String.valueOf(pid), 1);
        assertEquals(Integer.valueOf(1), FinderTestSession.await(vm.getMWorkerFlashResp()).getAnnual_consumed());
        // Read straight from the backend, so the view model's own state plays no part.
        assertEquals(4, s.call("GET", "service/user/rights-info", null, owner).getAsJsonObject("data").get("beans_total").getAsInt());
        vm.getMAnnualConfigsLive().setValue(null);
        vm.getRefreshAnnualCount(String.valueOf(pid));
        // Two rights minus the one the refresh used leaves 1.
        assertEquals(1, FinderTestSession.await(vm.getMAnnualConfigsLive()).getSecond().getAnnualRestNum());
    }
}
