package com.torlanex.workimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.common.mamanger.UserManager;
import com.jz.workimpl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.Backend;

/** Choose role (plan B): "我想招工人" saves the hiring role with the backend and on the device, and leaves the page. */
@RunWith(RobolectricTestRunner.class)
public class ChooseRolePlanBActivityTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        ARouter.init(app);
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
    public void hiringRoleIsSavedAndPageCloses() throws Exception {
        String phone = "13800000005";
        call("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        JsonObject login = call("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}", null)
                .getAsJsonObject("data");
        String token = login.get("token").getAsString();
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putString("uid", login.get("uid").getAsString()).commit();

        ChooseRolePlanBActivity activity = Robolectric.buildActivity(ChooseRolePlanBActivity.class).setup().get();
        activity.findViewById(R.id.cl_boss).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(activity.isFinishing());
        assertEquals(2, UserManager.getUserRole(0));
        assertEquals(2, call("service/user/self/info", "{}", token).getAsJsonObject("data")
                .getAsJsonObject("user_info").get("user_role_type").getAsInt());
    }
}
