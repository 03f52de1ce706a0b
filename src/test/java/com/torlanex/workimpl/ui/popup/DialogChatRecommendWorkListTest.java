package com.torlanex.workimpl.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.workimpl.R;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.repo.WorkListRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.backend.Backend;

/** Recommended-jobs popup: the open jobs the backend lists are shown in the dialog's list. */
@RunWith(RobolectricTestRunner.class)
public class DialogChatRecommendWorkListTest {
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

    @Test
    public void listedJobsAreShown() throws Exception {
        String phone = "13800000006";
        call("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        JsonObject login = call("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}", null)
                .getAsJsonObject("data");
        String token = login.get("token").getAsString();
        call("service/jobs/publish", "{\"pro_title\":\"招木工\",\"pro_description\":\"招木工两名\",\"work_type\":\"1\"}", token);
        call("service/jobs/publish", "{\"pro_title\":\"招电工\",\"pro_description\":\"招电工一名\",\"work_type\":\"1\"}", token);
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putString("uid", login.get("uid").getAsString()).commit();

        List<WorkListEntity> jobs = WorkListRepository.INSTANCE.getCompanyJobList(0L).blockingFirst().getData().getList();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogChatRecommendWorkList.Companion.showDialog(activity, jobs);
        shadowOf(Looper.getMainLooper()).idle();

        DialogChatRecommendWorkList dialog = (DialogChatRecommendWorkList) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
