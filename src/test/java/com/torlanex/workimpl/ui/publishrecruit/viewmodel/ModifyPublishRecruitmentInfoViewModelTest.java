package com.torlanex.workimpl.ui.publishrecruit.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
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

/** Modifying a published job: the new description is stored and the day's change count goes up. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPublishRecruitmentInfoViewModelTest {
    private Backend backend;
    private Application app;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        String phone = "13800000013";
        call("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}");
        JsonObject login = call("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}")
                .getAsJsonObject("data");
        token = login.get("token").getAsString();
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putString("uid", login.get("uid").getAsString()).commit();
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
        if (token != null) c.setRequestProperty("Authorization", "A " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void modifiedDescriptionIsStored() throws Exception {
        int pid = call("service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"101\"}")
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
