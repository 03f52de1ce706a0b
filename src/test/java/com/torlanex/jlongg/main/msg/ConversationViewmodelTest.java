package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.network.ApiManager;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessageExtend;
import com.torlanex.jlongg.main.util.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Chat-screen logic: the employer marks a worker's application in the chat as suitable; the server takes it off the pending list and the stored message keeps the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ConversationViewmodelTest {
    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        LitePal.initialize(context);
        InterceptorManager.addInterceptor(new SystemParamsFillToHeaderInterceptor());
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void applicationMarkedSuitableLeavesThePendingList() throws Exception {
        JsonObject employer = login("13800000087");
        String employerToken = employer.get("token").getAsString();
        long pid = call("service/jobs/publish", "{\"pro_title\":\"急招木工\",\"pro_description\":\"工地急招木工两名\",\"work_type\":\"1\"}",
                employerToken).getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        JsonObject worker = login("13800000088");
        backend.setBeans("13800000088", 3);
        call("service/vno/contact", "{\"category\":1,\"object_id\":" + pid + ",\"mode\":2,\"second_mode\":2}", worker.get("token").getAsString());
        long signUpId = call("service/worker/sign-up/flow", "{}", employerToken).getAsJsonObject("data").get("id").getAsLong();

        DataUtil.putUserLoginInfo(context, new Gson().fromJson(employer, LoginStatu.class));
        MessageBean application = new MessageBean();
        application.setMsg_id(501);
        application.setMessage_uid(employer.get("uid").getAsString());
        application.setGroup_id(worker.get("uid").getAsString());
        application.setClass_type("singleChat");
        application.setMsg_type("applyJob");
        application.setMsg_sender(worker.get("uid").getAsString());
        MessageExtend extend = new MessageExtend();
        extend.setSign_up_id((int) signUpId);
        application.setExtend(extend);
        application.setExtend_json(new Gson().toJson(extend));
        application.save();

        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id(worker.get("uid").getAsString());
        info.setClass_type("singleChat");
        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup().get();
        chat.workerSignUpHandleMessage(application, 2, false);

        waitFor(() -> {
            MessageBean stored = LitePal.where("msg_id = ?", "501").findFirst(MessageBean.class);
            return stored != null && stored.getExtend_json().contains("\"apply_job\":2");
        });
        assertTrue(call("service/worker/sign-up/flow", "{}", employerToken).get("data").isJsonNull());
        assertEquals(2, new Gson().fromJson(LitePal.where("msg_id = ?", "501").findFirst(MessageBean.class).getExtend_json(),
                MessageExtend.class).getApply_job());
    }
}
