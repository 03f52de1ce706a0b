package com.jz.common.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.common.contact.bean.ContactCategoryEnum;
import com.jz.common.contact.bean.ContactConfigParamsBean;
import com.jz.common.contact.bean.ContactRespBean;
import com.jz.common.contact.bean.ContactTypeEnum;
import com.jz.common.contact.interf.IContactResultListener;
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Contact gate: calling an employer costs a work bean after the cost prompt; with too few the recharge sheet comes up instead. */
@RunWith(RobolectricTestRunner.class)
public class ContactHelperTest {
    private Backend backend;
    private Application app;
    private long pid;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        String owner = login("13800000003");
        pid = post("service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"1\"}", owner)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", login("13800000002")).commit();
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    private JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "A " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String login(String phone) throws Exception {
        post("service/auth/vcode", "{\"telph\":\"" + phone + "\"}", null);
        String code = post("debug/vcode", "{\"telph\":\"" + phone + "\"}", null).getAsJsonObject("data").get("code").getAsString();
        return post("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + code + "\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 600 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private List<Boolean> call(AppCompatActivity activity) {
        List<Boolean> results = new ArrayList<>();
        ContactConfigParamsBean params = new ContactConfigParamsBean();
        params.pid = pid;
        ContactHelper.with(activity)
                .addContactResultListener(new IContactResultListener() {
                    @Override
                    public void onContactResult(boolean succeed, ContactCategoryEnum category, ContactTypeEnum type, ContactRespBean resp) {
                        results.add(succeed);
                    }

                    @Override
                    public void onInterruptDial(String callerPhone) {
                    }

                    @Override
                    public void onEvaluateSucceed() {
                    }
                })
                .contactParams(ContactCategoryEnum.RECRUITMENT, ContactTypeEnum.CALL, params)
                .process();
        return results;
    }

    @Test
    public void callingWithEnoughBeansDialsTheEmployer() throws Exception {
        backend.setBeans("13800000002", 3);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> results = call(activity);

        // the cost prompt, answered with "一键沟通"
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWithCloseableDialog);
        TextContentDoubleUnfilledBtWithCloseableDialog prompt = (TextContentDoubleUnfilledBtWithCloseableDialog) ShadowDialog.getLatestDialog();
        prompt.getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        waitFor(() -> !results.isEmpty());

        assertEquals(1, results.size());
        assertTrue(results.get(0));
        // one bean was spent
        assertEquals(2, post("service/user/rights-info", "{}",
                app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).getString("TOKEN", null))
                .getAsJsonObject("data").get("beans_total").getAsInt());
    }

    @Test
    public void callingWithoutBeansOpensTheRechargeSheet() throws Exception {
        post("debug/payment/packages", "{\"list\":[{\"id\":3,\"price\":\"19.90\",\"price_origin\":\"19.90\","
                + "\"package_num\":20,\"is_rec\":1,\"package_num_validity\":43200}]}", null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> results = call(activity);

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyWorkBeanDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BuyWorkBeanDialog);
        assertTrue(sheet.isShowing());
        assertTrue(results.isEmpty());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
