/*
 * Exercises the expected-work-address page against a locally started Backend. setUp seeds a
 * three-level city table and grants location permission. It then points ApiManager at the backend,
 * logs a phone number in through the vcode, debug vcode and login requests, and stores the token
 * in shared preferences. The test seeds one saved address and stores a GPS location. It then adds
 * the located city through the picker and deletes the old row in edit mode, checking the server
 * with call after each step. tearDown clears the base URL override and stops the backend so later
 * tests do not reach it.
 */
package com.torlanex.workimpl.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.common.city.CitySelectorDialog;
import com.jz.common.city.db.CityDataDao;
import com.jz.common.database.dao.SafetyConfigureDao;
import com.jz.common.utils.CommonLocationInfo;
import com.jz.common.utils.CommonLocationInfoUtil;
import com.jz.room.CommonModuleRoomAccessor;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import database.AppDatabase;
import database.CityDataBasicDb;
import stubs.backend.Backend;

/**
 * Expected work addresses page: an address added through the city picker (named once: a picked city carries no place
 * name) and one deleted are saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkAddressManagerActivityTest {
    private Backend backend;
    /**
     * Session token set by setUp. call sends it as the Authorization header only once it is
     * non-null, so the two code requests made before login go without it.
     */
    private String token;

    /**
     * Sends one JSON request and parses the whole response body as a JSON object. A body that is
     * not a JSON object throws, and an HTTP error status makes getInputStream throw; the await
     * lambdas below catch both as not done yet.
     */
    private JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "A " + token);
        // A body is written only when json is non-null, so GET calls such as savedAddrs send none.
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Builds a city row whose short and full names are the same text.
     */
    private static CityDataBasicDb city(String code, String parent, String name) {
        CityDataBasicDb row = new CityDataBasicDb();
        row.setCityCode(code);
        row.setParentCode(parent);
        row.setCityShortName(name);
        row.setCityFullName(name);
        return row;
    }

    /**
     * Polls done up to 300 times with a 20 ms sleep, about six seconds, idling the main looper
     * each round. It never fails on timeout, so the assertion after each await reports the
     * failure. The last idle runs callbacks posted by the final change before the caller looks.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        UclientApplication.context = app;
        // The city and safety-configuration DAOs the common module asks for come from AppDatabase,
        // the same database the city rows below are written to.
        CommonModuleRoomAccessor.INSTANCE.setOnGetDaoCallback(new CommonModuleRoomAccessor.OnGetDaoCallback() {
            @Override
            public SafetyConfigureDao onGetSafetyConfigureDao() {
                return AppDatabase.Companion.getInstance().safetyConfigureDao();
            }

            @Override
            public CityDataDao onGetCityDataDao() {
                return AppDatabase.Companion.getInstance().cityDataDao();
            }
        });
        // The rows are written on a separate thread that is joined before setup goes on. Their
        // parent codes form one chain: 510000 over 510100 over 510104.
        Thread t = new Thread(() -> AppDatabase.Companion.getInstance().cityDataDao().replaceAll(Arrays.asList(
                city("510000", "0", "四川"), city("510100", "510000", "成都"), city("510104", "510100", "锦江区"))));
        t.start();
        t.join();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The override is set from the started backend's URL so the app's API calls reach it.
        // tearDown resets it to null.
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        String phone = "13800000091";
        // Login takes three requests. The first asks for a code, the second reads that code back
        // from the backend's debug endpoint, and the third logs in with it. The data.token field
        // of the last response becomes token.
        call("POST", "service/auth/vcode", "{\"telph\":\"" + phone + "\"}");
        String code = call("POST", "debug/vcode", "{\"telph\":\"" + phone + "\"}").getAsJsonObject("data").get("code").getAsString();
        token = call("POST", "v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + code + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        // commit writes synchronously, so the token is stored before any activity is built.
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", token).commit();
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * Reads the addresses the server holds, as the addrs array under data.
     */
    private JsonArray savedAddrs() throws Exception {
        return call("GET", "service/jobs/expect-addrs", null).getAsJsonObject("data").getAsJsonArray("addrs");
    }

    /**
     * Sends a down and an up at the centre of target through the decor view, so the touch takes
     * the window's normal dispatch path rather than a direct performClick. The window must be laid
     * out first; otherwise the location and size are zero and the touch misses.
     */
    private static void tap(WorkAddressManagerActivity activity, View target) {
        int[] loc = new int[2];
        target.getLocationOnScreen(loc);
        float x = loc[0] + target.getWidth() / 2f;
        float y = loc[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addedAndDeletedAddressesAreSaved() throws Exception {
        // Seeds one saved address in 510104 with a place name, so the page opens with one row, the
        // one deleted later.
        call("POST", "service/jobs/expect-addrs", "{\"addrs\":[{\"city_code\":\"510104\",\"location_name\":\"春熙路\"}]}");
        CommonLocationInfo located = new CommonLocationInfo();
        located.setProvinceName("四川省");
        located.setCityName("成都市");
        located.setCityCode("510100");
        // Stores a GPS location with city code 510100, which the picker's current-city line is
        // awaited to show as 成都市 before it is tapped.
        CommonLocationInfoUtil.saveGpsLocationInfo(located);

        WorkAddressManagerActivity activity = Robolectric.buildActivity(WorkAddressManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_work_address_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // add: the city picker opens, the located city is chosen
        activity.findViewById(R.id.tv_add_txt).performClick();
        CitySelectorDialog picker = (CitySelectorDialog) ShadowDialog.getLatestDialog();
        TextView current = picker.findViewById(com.jz.common.R.id.tv_current_city);
        await(() -> "成都市".contentEquals(current.getText()));
        current.performClick();
        // Exceptions from call count as not done yet, so a failed request keeps the polling going
        // instead of ending the test.
        await(() -> {
            try {
                return savedAddrs().size() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        JsonArray saved = savedAddrs();
        assertEquals(2, saved.size());
        // The added address is first in the server list, at index 0 ahead of the seeded one. The
        // page list is read in the same order, so the old row is at position 1 below.
        assertEquals("510100", saved.get(0).getAsJsonObject().get("city_code").getAsString());
        assertEquals(2, list.getAdapter().getItemCount());
        // a picked city carries no place name: its row names it once
        assertFalse(saved.get(0).getAsJsonObject().has("location_name"));
        View added = list.getLayoutManager().findViewByPosition(0);
        // The row text 成都 is the seeded table's name for 510100, not the stored GPS name 成都市.
        assertEquals("成都", ((TextView) added.findViewById(R.id.tv_address)).getText().toString());

        // delete the old one: edit mode, tap its delete button, confirm
        activity.findViewById(R.id.tv_manager_address).performClick();
        ShadowLooper.idleMainLooper();
        // Measuring and laying out the window at 1080 by 1920 gives the rows real positions and
        // sizes. Without it, tap would compute a zero location and miss the delete button.
        activity.getWindow().getDecorView().measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(1);
        // Position 1 holds the seeded 510104 address, because the added one sits at position 0.
        tap(activity, row.findViewById(R.id.iv_del));
        TextContentDoubleUnfilledBtWctDialog confirm = (TextContentDoubleUnfilledBtWctDialog) ShadowDialog.getLatestDialog();
        // The dialog's bottom-end button confirms the delete. The server list is then polled until
        // only one address is left.
        confirm.getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        await(() -> {
            try {
                return savedAddrs().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        saved = savedAddrs();
        assertEquals(1, saved.size());
        // The address left is the added 510100 one, which shows the delete removed the old row.
        assertEquals("510100", saved.get(0).getAsJsonObject().get("city_code").getAsString());
    }
}
