package com.torlanex.jlongg.account.ui.fragment.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.common.AppGlobal;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Test scene of the bookkeeping jobs: the backend and a signed-in user of the given role. */
public final class BookScene {
    public final Backend backend;
    public final JsonObject user;

    public BookScene(String role) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        String phone = "13900000001";
        post("service/auth/vcode", "{\"telph\":\"" + phone + "\"}");
        String code = post("debug/vcode", "{\"telph\":\"" + phone + "\"}").getAsJsonObject("data").get("code").getAsString();
        user = post("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + code + "\"}").getAsJsonObject("data");
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", user.get("token").getAsString())
                .putString("uid", user.get("uid").getAsString())
                .putString("ROLETYPE", role).commit();
    }

    public void stop() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /** Records a day's work directly on the server (as the record page would). */
    public void record(String proId, String date, String amounts, String workDay) throws Exception {
        post("debug/record/add", "{\"pro_id\":\"" + proId + "\",\"date\":\"" + date + "\",\"amounts\":\"" + amounts
                + "\",\"work_day\":\"" + workDay + "\"}");
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (user != null) c.setRequestProperty("Authorization", "A " + user.get("token").getAsString());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
