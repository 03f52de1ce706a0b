package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jz.basic.network.ApiManager;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Chat: a text sent on the chat screen is sent to the server and shows in the conversation's row of the chat list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class NewMsgActivityTest {
    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // what the application's start (NormalSdkManager) sets up: the LitePal message store
        org.litepal.LitePal.initialize(context);
        InterceptorManager.addInterceptor(new SystemParamsFillToHeaderInterceptor());
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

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

    private LoginStatu login(String phone) throws Exception {
        post("v2/signup/getvcode", "telph=" + phone);
        String r = post("v2/signup/login", "telph=" + phone + "&vcode=" + backend.issuedCode(phone));
        return new Gson().fromJson(JsonParser.parseString(r).getAsJsonObject().get("data"), LoginStatu.class);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sentTextShowsInTheConversationRow() throws Exception {
        LoginStatu worker = login("13800000002");
        DataUtil.putUserLoginInfo(context, login("13800000003"));
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id(worker.getUid());
        info.setClass_type("singleChat");
        info.setGroup_name(worker.getUsername());

        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup().get();
        LinearLayout input = (LinearLayout) ((FrameLayout) chat.findViewById(R.id.fl_emotionview_main)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("明天来上班");
        input.getChildAt(1).performClick();

        waitFor(() -> {
            GroupDiscussionInfo row = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(worker.getUid(), "singleChat", false);
            return row != null && "明天来上班".equals(row.getMsg_text());
        });
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.listView)).getAdapter().getItemCount());
        // the other side's chat list has it as unread
        String theirs = post("v2/message/chat-list", "token=" + worker.getToken());
        assertTrue(theirs.contains("明天来上班") && theirs.contains("\"unread_msg_count\":1"));
    }
}
