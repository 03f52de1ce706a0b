package com.torlanex.workimpl.ui.workdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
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

/** A job published through the server loads, with its title, in the view model of the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailInfoModelTest {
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
    public void publishedJobLoadsWithItsTitle() throws Exception {
        String phone = "13800000004";
        call("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        JsonObject login = call("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}", null)
                .getAsJsonObject("data");
        String token = login.get("token").getAsString();
        long pid = call("service/jobs/publish", "{\"pro_title\":\"急招钢筋工\",\"pro_description\":\"工地急招钢筋工三名\",\"work_type\":\"1\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();

        WorkDetailInfoModel vm = new WorkDetailInfoModel(app);
        vm.getJobDetailInfo(pid, "110100", null, null, true, null, null, null);

        WorkDetailRepo repo = null;
        for (int i = 0; i < 100 && repo == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            repo = vm.getMWorkInfoLiveData().getValue();
            if (repo == null) Thread.sleep(50);
        }
        assertNotNull(repo);
        assertEquals("急招钢筋工", repo.getProject().getPro_title());
    }
}
