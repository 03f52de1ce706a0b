/*
 * Builds the scene for the contact-record tests. Constructing it starts a Backend, points
 * ApiManager at it and signs in an employer and a worker by SMS code. It then publishes one job as
 * the employer and records a call on it as the worker. Setup talks to the backend over plain
 * HttpURLConnection with explicit tokens, while the app under test signs in only when useApp
 * writes a token into the jlongg preferences. stop must be called to clear the base URL override
 * and shut the backend down.
 */
package com.torlanex.jlongg.new_base_ui.viewmodel;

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

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.Backend;

/** Test scene for the contact-record jobs: an employer with a job, and a worker who called about it. */
final class ContactBackend {
    final Backend backend;
    final JsonObject employer;
    final JsonObject worker;
    final long pid;

    ContactBackend() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        // Started before the override is set, so ApiManager is pointed at a running server.
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        employer = login("13800000001");
        worker = login("13800000002");
        // The job id is read from data.work_info.id of the publish answer.
        pid = post("service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"3\"}", token(employer))
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // Sent with the worker's token, so the recorded call is the worker's.
        post("service/jobs/call", "{\"pid\":" + pid + "}", token(worker));
    }

    /**
     * Reads the token field from the data object of a login answer.
     */
    static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    /** The app signs in as this user. */
    void useApp(JsonObject user) {
        // commit writes synchronously, unlike apply, so the token is stored before the next
        // request reads it.
        ApplicationProvider.getApplicationContext().getSharedPreferences("jlongg", Context.MODE_PRIVATE)
                .edit().putString("TOKEN", token(user)).commit();
    }

    void stop() {
        // The override is cleared before the stop, so later code is not left pointing at a stopped
        // server.
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 20 ms, about 4 s in all. It
     * returns the first non-null value, or null if none arrived, so a caller's assert fails on the
     * null.
     */
    static <T> T await(LiveData<T> live) throws InterruptedException {
        for (int i = 0; i < 200 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return live.getValue();
    }

    private JsonObject login(String phone) throws Exception {
        // Asks for a code, reads it back through the debug endpoint and signs in with it; returns
        // the login answer's data object, which holds the uid and token.
        post("service/auth/vcode", "{\"telph\":\"" + phone + "\"}", null);
        String code = post("debug/vcode", "{\"telph\":\"" + phone + "\"}", null).getAsJsonObject("data").get("code").getAsString();
        return post("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + code + "\"}", null).getAsJsonObject("data");
    }

    JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token is sent as "A " plus the token in Authorization; a null token sends the
        // request without that header.
        if (token != null) c.setRequestProperty("Authorization", "A " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failed setup call aborts the scene
        // instead of returning an error body.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
