package com.torlanex.workimpl.ui.myrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.common.bean.MyRecruitBean;
import com.jz.common.bean.MyRecruitItemBean;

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

import kotlin.Triple;
import stubs.backend.Backend;

/** My recruitments: the owner finds the job just published in the "all" tab, closes it and republishes it. */
@RunWith(RobolectricTestRunner.class)
public class MyRecruitFragmentViewModelTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    private JsonObject call(String path, String json, String token) throws Exception {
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
    public void ownerSeesPublishedJob() throws Exception {
        String phone = "13800000004";
        call("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        JsonObject login = call("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}", null)
                .getAsJsonObject("data");
        String token = login.get("token").getAsString();
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putString("uid", login.get("uid").getAsString()).commit();
        call("service/jobs/publish", "{\"pro_title\":\"招瓦工\",\"pro_description\":\"招瓦工两名\",\"work_type\":\"1\"}", token);

        MyRecruitFragmentViewModel vm = new MyRecruitFragmentViewModel(app);
        MyRecruitItemBean job = firstOfAllTab(vm);
        assertEquals("招瓦工", job.getPro_title());
        assertFalse(job.is_full());

        vm.stopEnterpriseWork((long) job.getPid());
        waitFor(() -> vm.getStop().getValue() != null);
        assertTrue(firstOfAllTab(vm).is_full());

        vm.reNormalPublish(job.getPid());
        waitFor(() -> vm.getReNormalPublish().getValue() != null);
        assertEquals(job.getPid(), (int) vm.getReNormalPublish().getValue().getFirst());
        assertFalse(firstOfAllTab(vm).is_full());
    }

    private static void waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyRecruitItemBean firstOfAllTab(MyRecruitFragmentViewModel vm) throws InterruptedException {
        vm.getMMyRecruitList().setValue(null);
        vm.getPublishRecruit(1, null, 0, 0);
        waitFor(() -> vm.getMMyRecruitList().getValue() != null);
        Triple<Integer, String, MyRecruitBean> page = vm.getMMyRecruitList().getValue();
        assertNotNull(page);
        assertEquals(1, page.getThird().getProject_list().size());
        return page.getThird().getProject_list().get(0);
    }
}
