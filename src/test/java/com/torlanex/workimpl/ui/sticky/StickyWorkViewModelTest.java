package com.torlanex.workimpl.ui.sticky;

import static org.junit.Assert.assertEquals;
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
import com.torlanex.workimpl.bean.sticky.StickyResult;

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
import java.util.Collections;

import kotlin.Pair;
import stubs.backend.Backend;

/** Sticky top-up: without beans the server answers need_buy and the page is told to sell beans. */
@RunWith(RobolectricTestRunner.class)
public class StickyWorkViewModelTest {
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
    public void stickyWithoutBeansAnswersNeedBuy() throws Exception {
        String phone = "13800000001";
        call("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        JsonObject login = call("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}", null)
                .getAsJsonObject("data");
        String token = login.get("token").getAsString();
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putString("uid", login.get("uid").getAsString()).commit();
        long pid = call("service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"1\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();

        StickyWorkViewModel vm = new StickyWorkViewModel(app);
        vm.setStickyOnline(pid, Collections.singletonList("110100"), 1, 0, 0);

        Pair<String, StickyResult> result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = vm.getMStickyResultLiveData().getValue();
            if (result == null) Thread.sleep(50);
        }
        assertNotNull(result);
        assertEquals("online", result.getFirst());
        assertEquals(1, result.getSecond().getNeed_buy());
    }
}
