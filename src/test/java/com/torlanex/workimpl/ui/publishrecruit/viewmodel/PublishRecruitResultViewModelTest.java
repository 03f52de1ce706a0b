/*
 * Publishes a job straight through the service call and then drives PublishRecruitResultViewModel
 * on it. The status query must report the new job with status 1. The first-publish top claim must
 * succeed on the first call and post nothing on a second one. Polling uses the await helper of
 * PublishRecruitmentForArchitectureViewModelTest.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.torlanex.workimpl.bean.sticky.StickyJobsResult;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Publish result page: the new job's status is shown and the free first-publish top can be claimed once. */
@RunWith(RobolectricTestRunner.class)
public class PublishRecruitResultViewModelTest {
    private FinderTestSession s;
    private Application app;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
        String phone = "13800000012";
        JsonObject login = s.loginData(phone);
        // The token is kept separately because the publish call below takes it as an argument,
        // while use() is given the whole login answer.
        token = login.get("token").getAsString();
        s.use(login);
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void newJobStatusShownAndFreeTopClaimedOnce() throws Exception {
        // The job id is read from data.work_info.id of the publish answer, and every view model
        // call below is keyed by it.
        int pid = s.call("POST", "service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"101\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsInt();
        PublishRecruitResultViewModel vm = new PublishRecruitResultViewModel(app);

        vm.getPublishJobStatus(pid);
        StickyJobsResult status = PublishRecruitmentForArchitectureViewModelTest.await(vm.getMJobStatusLiveData());
        assertEquals(pid, status.getProject_list().get(0).getPid());
        assertEquals(1, status.getProject_list().get(0).getStatus());

        vm.publishOperationTop(pid, "510100", 1);
        assertEquals(1, PublishRecruitmentForArchitectureViewModelTest.await(vm.getOperationTopData()).getStatus());

        // A fresh view model starts with an empty top LiveData; reusing vm would still hold the
        // first claim's answer and would hide a refused second claim.
        PublishRecruitResultViewModel again = new PublishRecruitResultViewModel(app);
        again.publishOperationTop(pid, "510100", 1);
        // await returns null only after its full polling span, so this passes only if no answer
        // was posted within about five seconds.
        assertNull(PublishRecruitmentForArchitectureViewModelTest.await(again.getOperationTopData()));
    }
}
