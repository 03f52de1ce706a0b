package com.torlanex.workimpl.ui.workdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.workimpl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog;
import java.util.function.BooleanSupplier;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.Backend;

/** Job detail: a published job opens with its title; a seeker's call passes the contact gate; the owner deletes the job. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailActivityTest {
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

    private JsonObject login(String phone) throws Exception {
        call("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        return call("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}", null)
                .getAsJsonObject("data");
    }

    private long publish(String ownerToken) throws Exception {
        return call("service/jobs/publish",
                "{\"pro_title\":\"急招钢筋工\",\"pro_description\":\"工地急招钢筋工三名\",\"work_type\":\"1\"}", ownerToken)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    private void signIn(JsonObject user) {
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", user.get("token").getAsString())
                .putString("uid", user.get("uid").getAsString()).commit();
    }

    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WorkDetailActivity open(long pid) throws InterruptedException {
        Intent intent = new Intent(app, WorkDetailActivity.class).putExtra("pid", String.valueOf(pid));
        WorkDetailActivity activity = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup().get();
        waitFor(() -> "急招钢筋工".equals(title(activity)));
        return activity;
    }

    private static String title(WorkDetailActivity activity) {
        View root = activity.displayFragment.getView();
        TextView tv = root == null ? null : root.findViewById(R.id.tv_detail_title);
        return tv == null ? "" : tv.getText().toString();
    }

    @Test
    public void publishedJobOpensWithItsTitle() throws Exception {
        long pid = publish(login("13800000002").get("token").getAsString());
        signIn(login("13800000003"));
        assertEquals("急招钢筋工", title(open(pid)));
    }

    @Test
    public void seekersCallGoesThroughTheContactGate() throws Exception {
        long pid = publish(login("13800000002").get("token").getAsString());
        JsonObject seeker = login("13800000003");
        signIn(seeker);
        backend.setBeans("13800000003", 3);
        WorkDetailActivity activity = open(pid);

        activity.findViewById(R.id.cl_call_layout).performClick();
        // the cost prompt of the contact gate, answered with its confirm button
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWithCloseableDialog);
        ((TextContentDoubleUnfilledBtWithCloseableDialog) ShadowDialog.getLatestDialog())
                .getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        String token = seeker.get("token").getAsString();
        waitFor(() -> {
            try {
                return call("service/user/rights-info", "{}", token).getAsJsonObject("data").get("beans_total").getAsInt() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(2, call("service/user/rights-info", "{}", token).getAsJsonObject("data").get("beans_total").getAsInt());
    }

    @Test
    public void ownerDeletesOwnJob() throws Exception {
        JsonObject owner = login("13800000002");
        long pid = publish(owner.get("token").getAsString());
        signIn(owner);
        WorkDetailActivity activity = open(pid);

        activity.mineWorkClick(MineWorkOperation.WORK_DELETE);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextContentDoubleUnfilledBtWctDialog) ShadowDialog.getLatestDialog())
                .getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("职位不存在", call("service/jobs/detail", "{\"pid\":" + pid + "}", owner.get("token").getAsString()).get("msg").getAsString());
    }
}
