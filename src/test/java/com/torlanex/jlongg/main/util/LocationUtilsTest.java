/*
 * Runs LocationUtils against a local backend, with a location fix set through system properties.
 * Setup points the app's API at the backend and sets the fix. The test signs a user in with raw
 * HTTP calls and stores the token in the app's preferences. It then starts one location request
 * and pumps the main looper until the callback has fired and the backend holds an upload for that
 * user.
 */
package com.torlanex.jlongg.main.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hcs.uclient.utils.SPUtils;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.torlanex.jlongg.main.bean.CityInfoMode;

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

/** GPS location: one fix is stored, handed to the caller and uploaded for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {
    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // No application class is configured for this test, so the data store is set up here
        // before any code reads it.
        DataStoreProxy.instance().init(context);
        backend = new Backend(0).start();
        // Every API call the app makes goes to this backend until tearDown clears the override.
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        System.setProperty("stub.location.latitude", "30.25");
        System.setProperty("stub.location.longitude", "120.16");
        System.setProperty("stub.location.province", "浙江省");
        System.setProperty("stub.location.city", "杭州市");
        System.setProperty("stub.location.district", "西湖区");
        System.setProperty("stub.location.address", "文三路 1 号");
    }

    @After
    public void tearDown() {
        // All six properties are cleared so that no later test in the same JVM sees this fix.
        for (String k : new String[]{"latitude", "longitude", "province", "city", "district", "address"}) {
            System.clearProperty("stub.location." + k);
        }
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * Talks to the backend directly, bypassing the app's network stack. getInputStream throws on
     * an error status, so a failed step stops the test there.
     */
    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void aFixIsStoredHandedOnAndUploaded() throws Exception {
        post("service/auth/vcode", "{\"telph\":\"13800000001\"}");
        // The debug endpoint returns the code issued by the previous call, and the login then uses
        // it.
        String code = post("debug/vcode", "{\"telph\":\"13800000001\"}").getAsJsonObject("data").get("code").getAsString();
        JsonObject session = post("v2/signup/login", "{\"telph\":\"13800000001\",\"vcode\":\"" + code + "\"}").getAsJsonObject("data");
        String uid = session.get("uid").getAsString();
        // The token is stored with an "A " prefix under TOKEN in the jlongg preferences.
        SPUtils.put(context, "TOKEN", "A " + session.get("token").getAsString(), "jlongg");

        CityInfoMode[] located = new CityInfoMode[1];
        new LocationUtils(context, new LocationUtils.LoctionListener() {
            @Override
            public void loctionSuccess(CityInfoMode cityInfoMode) {
                located[0] = cityInfoMode;
            }

            // Failure does nothing, so a missing fix shows up as located[0] staying null and
            // failing assertNotNull.
            @Override
            public void loctionFail() {
            }
        }).initAMapLocation();
        // Runs at most 250 rounds of 20 ms, about five seconds. Each round runs pending
        // main-looper tasks so that callbacks posted there get delivered.
        for (int i = 0; i < 250 && (located[0] == null || backend.uploadedLocation(uid) == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull(located[0]);
        assertEquals("杭州市", located[0].getCity_name());
        assertEquals("杭州市", SPUtils.get(context, "loc_city_name", "", "jlongg"));
        assertEquals("文三路 1 号", backend.uploadedLocation(uid).get("address").getAsString());
        assertEquals("30.25", backend.uploadedLocation(uid).get("lat").getAsString());
    }
}
