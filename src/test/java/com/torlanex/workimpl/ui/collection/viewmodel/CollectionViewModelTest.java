package com.torlanex.workimpl.ui.collection.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import com.torlanex.workimpl.bean.worklist.WorkListEntity;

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
import java.util.List;

import stubs.backend.Backend;

/** Favourites and viewing history: a job the worker collected / opened shows in his lists. */
@RunWith(RobolectricTestRunner.class)
public class CollectionViewModelTest {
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
    public void collectedAndViewedJobsAreListed() throws Exception {
        String employer = login("13800000011");
        long liked = publish(employer, "招木工两名，包吃住");
        long seen = publish(employer, "招瓦工一名");
        String worker = login("13800000012");
        post("service/jobs/collect/" + liked, "{}", worker);
        post("service/jobs/detail", "{\"pid\":" + seen + "}", worker);
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", worker).commit();

        CollectionViewModel favourites = new CollectionViewModel(app);
        favourites.getCollectionJob(1);
        List<WorkListEntity> jobs = await(favourites.getJobList());
        assertNotNull(jobs);
        assertEquals(1, jobs.size());
        assertEquals(liked, jobs.get(0).getWork_info().getPid());

        BrowsedViewModel history = new BrowsedViewModel(app);
        history.getFindJobRecord(1);
        List<WorkListEntity> viewed = await(history.getJobList());
        assertNotNull(viewed);
        assertEquals(1, viewed.size());
        assertEquals(seen, viewed.get(0).getWork_info().getPid());
        assertTrue(viewed.get(0).getWork_info().getPro_title().startsWith("招瓦工"));
    }
}
