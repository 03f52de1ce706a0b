/*
 * Runs the modify view model against a session signed in during setUp, whose token is kept for
 * direct publish calls. Each test publishes a job, reads its id from data.work_info.id, and calls
 * modifyRecruitment. It then waits on getModifyRecruitmentLD for code 0 and reads the job back
 * through PublishRecruitmentViewModel.getDetail to check the stored fields. The LiveData await
 * helper is borrowed from PublishRecruitmentForArchitectureViewModelTest.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult;
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean;
import com.torlanex.workimpl.bean.workdetail.WorkTypeProperty;
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Modifying a published job: the new description is stored and the day's change count goes up; labels checked on a
 * job that had none saved are submitted and stored.
 */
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
        // The login supplies both the token and the session switch, and both happen before any
        // view model is created.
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

        // Passes the new description, city code, area text, work type "101" and the job id, with
        // null for the remaining arguments.
        vm.modifyRecruitment("招木工三名，包吃住", null, null, "510100", "武侯区", "101", null, null, pid, null);

        RespRoot<PublishRecruitmentResult> resp = PublishRecruitmentForArchitectureViewModelTest.await(vm.getModifyRecruitmentLD());
        assertEquals(0, resp.getCode());
        PublishRecruitmentViewModel draft = new PublishRecruitmentViewModel(app);
        draft.getDetail(pid);
        WorkDetailRepo detail = PublishRecruitmentForArchitectureViewModelTest.await(draft.getMWorkDetailInfoLiveData());
        assertEquals("招木工三名，包吃住", detail.getProject().getPro_description());
        // One modify on the day gives a change count of 1, and the description read back must be
        // the new one.
        assertEquals(Integer.valueOf(1), detail.getMy_info().getChange_count_today());
    }

    @Test
    public void labelsCheckedOnAJobWithoutSavedLabelsAreStored() throws Exception {
        int pid = s.call("POST", "service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"101\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsInt();
        PublishRecruitmentResult.WorkType carpentry = new PublishRecruitmentResult.WorkType();
        carpentry.setId(101);
        carpentry.setName("木工");
        carpentry.setLevel(2);
        carpentry.setTags_str("[{\"tag_id\":1,\"worktype_id\":101,\"name\":\"性别\",\"type\":3,\"value\":"
                + "[{\"id\":31,\"name\":\"男\"},{\"id\":32,\"name\":\"女\"}]}]");
        PublishRecruitmentResult job = new PublishRecruitmentResult();
        job.getWork_info().setId(pid);
        job.getWork_info().setWork_type(Collections.singletonList(carpentry));
        ModifyPublishRecruitmentInfoViewModel vm = new ModifyPublishRecruitmentInfoViewModel(app);
        // setData must come before getLabelList so the labels are built from this job's work type.
        // Index 0 is that type's only tag, the one with options 31 and 32.
        vm.setData(job.getWork_info());
        WorkLabelsBean gender = vm.getLabelList(true).get(0);
        // Checking the first option (id 31) is what getWorkTypeProperties then encodes into the
        // properties string sent with the modify.
        gender.getList().get(0).setCheck(true);

        String properties = vm.getWorkTypeProperties(job);
        vm.modifyRecruitment("招木工两名", null, null, null, null, "101", null, null, pid, properties);

        assertEquals(0, PublishRecruitmentForArchitectureViewModelTest.await(vm.getModifyRecruitmentLD()).getCode());
        PublishRecruitmentViewModel draft = new PublishRecruitmentViewModel(app);
        draft.getDetail(pid);
        WorkDetailRepo detail = PublishRecruitmentForArchitectureViewModelTest.await(draft.getMWorkDetailInfoLiveData());
        // The stored entry must carry work type 101, type_id 3 taken from the tag's type, and
        // property ids [31] from the checked option.
        WorkTypeProperty stored = detail.getWork_type_properties().get(0);
        assertEquals(101L, stored.getWork_type_id());
        assertEquals(3L, stored.getProperties().get(0).getType_id());
        assertEquals(Collections.singletonList(31), stored.getProperties().get(0).getProperty_ids());
    }
}
