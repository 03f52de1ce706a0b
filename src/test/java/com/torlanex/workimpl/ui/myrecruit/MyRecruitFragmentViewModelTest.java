/*
 * Walks one job through MyRecruitFragmentViewModel against the Backend. The owner publishes it,
 * finds it as the only entry of the all tab, stops it and sees it marked full, then republishes it
 * and sees it open again. firstOfAllTab reloads the list each time by clearing its LiveData first,
 * and waitFor pumps the main looper until the relevant result LiveData is filled.
 */
package com.torlanex.workimpl.ui.myrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.common.bean.MyRecruitBean;
import com.jz.common.bean.MyRecruitItemBean;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Triple;

/** My recruitments: the owner finds the job just published in the "all" tab, closes it and republishes it. */
@RunWith(RobolectricTestRunner.class)
public class MyRecruitFragmentViewModelTest {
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
    public void ownerSeesPublishedJob() throws Exception {
        String phone = "13800000004";
        // loginData and then use(login) store both token and uid before the view model makes any
        // request.
        JsonObject login = s.loginData(phone);
        String token = login.get("token").getAsString();
        s.use(login);
        // Published through call rather than publish, because the title is set here and checked
        // below.
        s.call("POST", "service/jobs/publish", "{\"pro_title\":\"招瓦工\",\"pro_description\":\"招瓦工两名\",\"work_type\":\"1\"}", token);

        MyRecruitFragmentViewModel vm = new MyRecruitFragmentViewModel(app);
        MyRecruitItemBean job = firstOfAllTab(vm);
        assertEquals("招瓦工", job.getPro_title());
        assertFalse(job.is_full());

        // The int pid is widened to long for the stop request, while reNormalPublish below takes
        // it as it is.
        vm.stopEnterpriseWork((long) job.getPid());
        // Waits on the stop result first, so the reload below sees the backend after the stop.
        waitFor(() -> vm.getStop().getValue() != null);
        assertTrue(firstOfAllTab(vm).is_full());

        vm.reNormalPublish(job.getPid());
        waitFor(() -> vm.getReNormalPublish().getValue() != null);
        // getFirst is boxed, and the cast unboxes it so it can be compared with the int pid.
        assertEquals(job.getPid(), (int) vm.getReNormalPublish().getValue().getFirst());
        assertFalse(firstOfAllTab(vm).is_full());
    }

    /**
     * Like FinderTestSession.await, but 100 tries of 50 ms, about 5 s, idling through the main
     * looper's shadow. It returns quietly on timeout, leaving the failure to the assertions that
     * follow.
     */
    private static void waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyRecruitItemBean firstOfAllTab(MyRecruitFragmentViewModel vm) throws InterruptedException {
        // Cleared so that the wait below ends only on this call's answer, not on one left from an
        // earlier load.
        vm.getMMyRecruitList().setValue(null);
        vm.getPublishRecruit(1, null, 0, 0);
        waitFor(() -> vm.getMMyRecruitList().getValue() != null);
        Triple<Integer, String, MyRecruitBean> page = vm.getMMyRecruitList().getValue();
        assertNotNull(page);
        // Exactly one entry is expected, since this owner published only one job.
        assertEquals(1, page.getThird().getProject_list().size());
        return page.getThird().getProject_list().get(0);
    }
}
