/*
 * Runs the real-name lookup screen against a stub backend started for each test. A user signs up
 * over raw HTTP and their login is stored for the app, but they are never verified. On opening,
 * the screen must stay open and show a dialog asking the user to verify, instead of finishing.
 */
package com.torlanex.jlongg.main.activity.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jz.basic.network.ApiManager;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubs.backend.Backend;

/** Real-name lookup: a user who is not verified is asked to verify first instead of looking anyone up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class QueryNameAuthActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The interceptor is added so the app's requests carry the system parameters in their
        // headers.
        InterceptorManager.addInterceptor(new SystemParamsFillToHeaderInterceptor());
        backend = new Backend(0).start();
        // The app's requests go to the stub backend until tearDown clears the override.
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * Posts a form body straight to the stub without a token header and returns the whole response
     * body as text, or "" when it is empty.
     */
    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void unverifiedUserIsAskedToVerifyFirst() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        post("v2/signup/getvcode", "telph=13800000012");
        String r = post("v2/signup/login", "telph=13800000012&vcode=" + backend.issuedCode("13800000012"));
        // The data object of the login response is mapped to LoginStatu and stored, so the screen
        // opens as this user.
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(JsonParser.parseString(r).getAsJsonObject().get("data"), LoginStatu.class));

        QueryNameAuthActivity activity = Robolectric.buildActivity(QueryNameAuthActivity.class).setup().get();
        // Waits up to 100 × 50 ms, about 5 seconds, idling the main looper each time. It stops
        // early once a dialog appears or the activity starts finishing, whichever comes first.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Not finishing shows the user stays on the page while being prompted.
        assertFalse(activity.isFinishing());
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
    }
}
