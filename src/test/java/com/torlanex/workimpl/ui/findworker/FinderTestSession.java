package com.torlanex.workimpl.ui.findworker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;

import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Test support for the find-worker pages: app pieces, the backend stand-in and signed-in users. */
public final class FinderTestSession {
    public final Backend backend;

    public FinderTestSession() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    public void close() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    public JsonObject call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "A " + token);
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Signs phone in at the backend and answers its token. */
    public String login(String phone) throws Exception {
        call("POST", "service/auth/vcode", "{\"telph\":\"" + phone + "\"}", null);
        String code = call("POST", "debug/vcode", "{\"telph\":\"" + phone + "\"}", null)
                .getAsJsonObject("data").get("code").getAsString();
        return call("POST", "v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + code + "\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Signs phone in with the code the backend sent it and answers the login data (token, uid). */
    public JsonObject loginData(String phone) throws Exception {
        call("POST", "v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        return call("POST", "v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone)
                + "\"}", null).getAsJsonObject("data");
    }

    /** Makes the user of login (login data as loginData answers it) the app's signed-in user. */
    public void use(JsonObject login) {
        Context app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", login.get("token").getAsString())
                .putString("uid", login.get("uid").getAsString()).commit();
    }

    /** Makes token the app's signed-in user. */
    public void use(String token) {
        Context app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", token).commit();
    }

    /** Publishes a job of work type workType (in city, where given) as token's user and answers its id. */
    public long publish(String token, String desc, String workType, String city) throws Exception {
        return call("POST", "service/jobs/publish", "{\"pro_description\":\"" + desc + "\",\"work_type\":\"" + workType
                + (city == null ? "" : "\",\"city_code\":\"" + city) + "\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    /** Runs the main looper until live holds a value, and answers it. */
    public static <T> T await(LiveData<T> live) throws InterruptedException {
        live.observeForever(v -> { });
        await(() -> live.getValue() != null);
        return live.getValue();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
