/*
 * Publishes a job through FinderTestSession's backend, then loads it through WorkDetailInfoModel
 * alone, without any activity. getJobDetailInfo is called directly, and the model's work-info
 * LiveData is polled until a WorkDetailRepo arrives; the project title from that repo is then
 * checked. The session opened in setUp is closed in tearDown.
 */
package com.torlanex.workimpl.ui.workdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A job published through the server loads, with its title, in the view model of the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailInfoModelTest {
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
    public void publishedJobLoadsWithItsTitle() throws Exception {
        String phone = "13800000004";
        JsonObject login = s.loginData(phone);
        String token = login.get("token").getAsString();
        long pid = s.call("POST", "service/jobs/publish", "{\"pro_title\":\"急招钢筋工\",\"pro_description\":\"工地急招钢筋工三名\",\"work_type\":\"1\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();

        WorkDetailInfoModel vm = new WorkDetailInfoModel(app);
        // Only the job id, the code "110100" and the true flag are passed; every other argument is
        // null.
        vm.getJobDetailInfo(pid, "110100", null, null, true, null, null, null);

        WorkDetailRepo repo = null;
        // Polls up to 100 times with 50 ms sleeps, about 5 s, and stops at the first non-null
        // value. Each idle lets a value posted to the main thread reach the LiveData.
        for (int i = 0; i < 100 && repo == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            repo = vm.getMWorkInfoLiveData().getValue();
            if (repo == null) Thread.sleep(50);
        }
        assertNotNull(repo);
        assertEquals("急招钢筋工", repo.getProject().getPro_title());
    }
}
