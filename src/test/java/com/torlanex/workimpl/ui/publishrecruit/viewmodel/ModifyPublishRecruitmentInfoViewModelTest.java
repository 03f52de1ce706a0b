package com.torlanex.workimpl.ui.publishrecruit.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult;
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Modifying a published job: the new description is stored and the day's change count goes up. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPublishRecruitmentInfoViewModelTest {
    private FinderTestSession s;
    private Application app;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
        String phone = "13800000013";
        JsonObject login = s.loginData(phone);
        token = login.get("token").getAsString();
        s.use(login);
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void modifiedDescriptionIsStored() throws Exception {
        int pid = s.call("POST", "service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"101\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsInt();
        ModifyPublishRecruitmentInfoViewModel vm = new ModifyPublishRecruitmentInfoViewModel(app);

        vm.modifyRecruitment("招木工三名，包吃住", null, null, "510100", "武侯区", "101", null, null, pid, null);

        RespRoot<PublishRecruitmentResult> resp = PublishRecruitmentForArchitectureViewModelTest.await(vm.getModifyRecruitmentLD());
        assertEquals(0, resp.getCode());
        PublishRecruitmentViewModel draft = new PublishRecruitmentViewModel(app);
        draft.getDetail(pid);
        WorkDetailRepo detail = PublishRecruitmentForArchitectureViewModelTest.await(draft.getMWorkDetailInfoLiveData());
        assertEquals("招木工三名，包吃住", detail.getProject().getPro_description());
        assertEquals(Integer.valueOf(1), detail.getMy_info().getChange_count_today());
    }
}
