package com.torlanex.workimpl.viewmodel;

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
import com.torlanex.workimpl.bean.address.WorkExpectAddress.ExpectAddressItem;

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

/** Expected work addresses: an address the worker adds is saved on the server and listed first on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class WorkAddressViewModelTest {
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
        live.observeForever(v -> { });
        for (int i = 0; i < 250 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        return live.getValue();
    }

    private static ExpectAddressItem item(String city, String poi) {
        ExpectAddressItem i = new ExpectAddressItem();
        i.setCityCode(city);
        i.setPoiName(poi);
        return i;
    }

    @Test
    public void addedAddressIsSavedAndListedFirst() throws Exception {
        String worker = login("13800000051");
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", worker).commit();

        WorkAddressViewModel first = new WorkAddressViewModel(app);
        first.loadAddressListData(item("510100", "天府广场"));
        List<ExpectAddressItem> shown = await(first.getAddressListData());
        assertEquals(1, shown.size());
        first.addAndEditAddress(item("510104", "春熙路"));
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        WorkAddressViewModel next = new WorkAddressViewModel(app);
        next.loadAddressListData(null);
        List<ExpectAddressItem> saved = await(next.getAddressListData());
        assertNotNull(saved);
        assertEquals(2, saved.size());
        assertEquals("春熙路", saved.get(0).getPoiName());
        assertEquals("天府广场", saved.get(1).getPoiName());
    }
}
