package com.torlanex.workimpl.ui.publishrecruit.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.common.bean.MyRecruitBean;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult;
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.Backend;

/** Publishing from the construction form: the job is stored and then found in my recruitments and its detail. */
@RunWith(RobolectricTestRunner.class)
public class PublishRecruitmentForArchitectureViewModelTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        String phone = "13800000011";
        call("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}");
        JsonObject login = call("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}")
                .getAsJsonObject("data");
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", login.get("token").getAsString()).putString("uid", login.get("uid").getAsString()).commit();
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    private JsonObject call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static <T> T await(LiveData<T> live) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (live.getValue() != null) return live.getValue();
            Thread.sleep(50);
        }
        return live.getValue();
    }

    @Test
    public void publishedJobIsInMyRecruitmentsAndItsDetail() throws Exception {
        PublishRecruitmentForArchitectureViewModel vm = new PublishRecruitmentForArchitectureViewModel(app);
        vm.publishRecruitment("成都市武侯区招木工两名，日结", null, "张工", "510100", "武侯区科华北路",
                "101", null, "104.06,30.64", "510100", 1, 0, null, false);

        RespRoot<PublishRecruitmentResult> resp = await(vm.getPublishRecruitmentLD2()).getSecond();
        assertEquals(0, resp.getCode());
        int pid = resp.getData().getWork_info().getId();
        assertTrue(pid > 0);

        MyRecruitBean mine = CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
        assertEquals(pid, mine.getProject_list().get(0).getPid());
        PublishRecruitmentViewModel draft = new PublishRecruitmentViewModel(app);
        draft.getDetail(pid);
        WorkDetailRepo detail = await(draft.getMWorkDetailInfoLiveData());
        assertNotNull(detail.getProject());
        assertEquals("成都市武侯区招木工两名，日结", detail.getProject().getPro_description());
    }

    @Test
    public void workTypeNeedingLabelsIsOnlyCheckedNotStored() throws Exception {
        PublishRecruitmentForArchitectureViewModel vm = new PublishRecruitmentForArchitectureViewModel(app);
        vm.publishRecruitment("招钢筋工", null, "张工", "510100", "武侯区", "102", null, null, null, 1, 1, null, false);

        assertEquals(0, await(vm.getPublishRecruitmentLD2()).getSecond().getCode());
        MyRecruitBean mine = CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
        assertTrue(mine.getProject_list() == null || mine.getProject_list().isEmpty());
    }
}
