/*
 * Runs the purchase sheet against a local Backend. setUp adds the header interceptor and points
 * ApiManager at the backend; tearDown clears the override and stops the server, so later tests
 * reach no stale address. The test logs a user in over raw HTTP with post and stores the login, so
 * the app's own requests carry it. It then shows the sheet with one plan, waits for the price,
 * taps buy, and polls the check-order endpoint until the order exists, expecting it unpaid.
 * idleUntil alternates sleeping with draining the main looper, because replies arrive on other
 * threads and their UI updates are posted back to it.
 */
package com.torlanex.jlongg.main.dialog.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.network.ApiManager;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.common.bean.ActivityCustomConfigsBean;
import com.jz.common.bean.PackageDetailsBean;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;

import stubs.backend.Backend;

/** Speed-dial purchase sheet: buying a plan places an order on the server, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class SpeedDialPrivilegesBuyDialogFragmentTest {
    private Backend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        InterceptorManager.addInterceptor(new SystemParamsFillToHeaderInterceptor());
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * Sends form as the raw POST body in UTF-8 and returns the whole reply. The token header is
     * added only once login has set token, so the code and login calls go out without it.
     */
    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the Scanner read the whole stream as one token; an empty body has
        // no token, hence the empty string.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /**
     * Polls at most 100 times with 50 ms sleeps, about five seconds, draining the main looper
     * after each sleep. It returns silently when time runs out, so callers must assert afterwards.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void buyingAPlanLeavesAnUnpaidOrder() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        post("v2/signup/getvcode", "telph=13800000017");
        // The login needs the code the backend issued for the getvcode call, read back from the
        // backend itself.
        String r = post("v2/signup/login", "telph=13800000017&vcode=" + backend.issuedCode("13800000017"));
        JsonObject data = JsonParser.parseString(r).getAsJsonObject().getAsJsonObject("data");
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(data, LoginStatu.class));
        // Keeping the token makes later post calls, such as check-order, act as this user.
        token = data.get("token").getAsString();

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup() creates the activity's views, since the sheet is
        // inflated under it.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        SpeedDialPrivilegesBuyDialogFragment sheet = new SpeedDialPrivilegesBuyDialogFragment();
        Bundle args = new Bundle();
        PackageDetailsBean plan = new PackageDetailsBean(7, 30, 990, "30天极速约聊", 0);
        args.putParcelable(SpeedDialPrivilegesBuyDialogFragment.ARG_PRIVILEGES_BEAN,
                new ActivityCustomConfigsBean("可直接拨打牛人电话", null, null, Collections.singletonList(plan), 0, 0));
        args.putBoolean(SpeedDialPrivilegesBuyDialogFragment.ARG_IS_NEW_USER, true);
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "buy");
        shadowOf(Looper.getMainLooper()).idle();

        Button buy = sheet.getDialog().findViewById(R.id.bt_buy);
        // The price text is filled in asynchronously; the assertion after the wait reports the
        // actual button text if it never arrived.
        idleUntil(() -> buy.getText().toString().contains("9.9"));
        assertTrue(buy.getText().toString(), buy.getText().toString().contains("9.9"));
        buy.performClick();
        JsonObject[] order = new JsonObject[1];
        idleUntil(() -> {
            try {
                // A reply code other than 0 means the order is not there yet, and any exception
                // counts as not ready, so both keep the loop polling.
                order[0] = JsonParser.parseString(post("service/payment/check-order", "order_id=1")).getAsJsonObject();
                return order[0].get("code").getAsInt() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        // The order exists with pay_status 0, and after draining the looper the sheet must still
        // be showing.
        assertEquals(0, order[0].getAsJsonObject("data").get("pay_status").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.getDialog().isShowing());
    }
}
