package com.torlanex.workimpl.util.worklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.torlanex.workimpl.bean.worklist.NewMessageWorkListEntity;
import com.torlanex.workimpl.viewmodel.NewWorkMessageViewModel;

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

/** New-job messages: a job another user publishes reaches the worker as an unread message and shows on the message page. */
@RunWith(RobolectricTestRunner.class)
public class NewWorkMessageUtilTest {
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

    private JsonObject post(String path, String json, String token) throws Exception {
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

    private String login(String phone) throws Exception {
        post("service/auth/vcode", "{\"telph\":\"" + phone + "\"}", null);
        String code = post("debug/vcode", "{\"telph\":\"" + phone + "\"}", null).getAsJsonObject("data").get("code").getAsString();
        return post("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + code + "\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    private long publish(String token, String desc) throws Exception {
        return post("service/jobs/publish", "{\"pro_description\":\"" + desc + "\",\"work_type\":\"3\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    private static <T> T await(LiveData<T> live) {
        for (int i = 0; i < 250 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        return live.getValue();
    }

    @Test
    public void publishedJobArrivesAsNewMessage() throws Exception {
        String employer = login("13800000031");
        long pid = publish(employer, "招钢筋工三名");
        String worker = login("13800000032");
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", worker).commit();

        NewWorkMessageUtil.INSTANCE.getNewWorkMessageData();
        for (int i = 0; i < 250 && NewWorkMessageUtil.INSTANCE.getWorkMessageUnreadNum() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, NewWorkMessageUtil.INSTANCE.getWorkMessageUnreadNum());
        assertEquals(pid, NewWorkMessageUtil.INSTANCE.getWorkMessageDetailData().getList().get(0).getWork_info().getPid());

        NewWorkMessageViewModel vm = new NewWorkMessageViewModel(app);
        vm.refreshNewWorkMessage();
        NewMessageWorkListEntity page = await(vm.getRefreshNewWorkListLive());
        assertNotNull(page);
        assertEquals(pid, page.getList().get(0).getWork_info().getPid());
    }
}
