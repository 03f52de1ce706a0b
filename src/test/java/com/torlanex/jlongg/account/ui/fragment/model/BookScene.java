/*
 * Prepares each test: activates the app globals and data store, clears the static double-tap
 * guard, starts a backend, points the app's network layer at it, signs a user in through the code
 * flow and writes the token, uid and role where the app reads them. The helpers then post JSON to
 * the same backend as that user, open the bookkeeping tab, tap its grid and wait on the main
 * looper. stop must run after each test so the override does not reach the next one.
 */
package com.torlanex.jlongg.account.ui.fragment.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.common.AppGlobal;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.RecordWorkFragment;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.bean.HorizotalItemBean;
import com.torlanex.userimpl.UserTestSession;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Test scene of the bookkeeping jobs: the backend and a signed-in user of the given role. */
public final class BookScene {
    /**
     * Running server for the scene; its base URL is both the app's override and the target of
     * post.
     */
    public final Backend backend;
    /**
     * The data object of the login answer; post reads its token, so it stays null until the login
     * call returns.
     */
    public final JsonObject user;

    public BookScene(String role) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        // a fresh app: no tap before this scene's (the double-tap guard's last tap is static)
        java.lang.reflect.Field lastTap = com.jz.basic.tools.AvoidFastDoubleClickUtil.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        backend = new Backend(0).start();
        // From here on the app's requests go to this backend.
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        String phone = "13900000001";
        // These three posts run while user is still null, so they go without an Authorization
        // header; the code requested here is read back from the debug endpoint and then used to
        // log in.
        post("service/auth/vcode", "{\"telph\":\"" + phone + "\"}");
        String code = post("debug/vcode", "{\"telph\":\"" + phone + "\"}").getAsJsonObject("data").get("code").getAsString();
        user = post("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + code + "\"}").getAsJsonObject("data");
        // commit writes synchronously, so the token, uid and role are stored before any page reads
        // them.
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", user.get("token").getAsString())
                .putString("uid", user.get("uid").getAsString())
                .putString("ROLETYPE", role).commit();
    }

    public void stop() {
        // The override is cleared before the server stops, so no later app request is aimed at a
        // stopped backend.
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /** Records a day's work directly on the server (as the record page would). */
    public void record(String proId, String date, String amounts, String workDay) throws Exception {
        // All four values, amounts and work days included, are sent as JSON strings.
        post("debug/record/add", "{\"pro_id\":\"" + proId + "\",\"date\":\"" + date + "\",\"amounts\":\"" + amounts
                + "\",\"work_day\":\"" + workDay + "\"}");
    }

    /** A project of the user's, created on the server; answers its id. */
    public String project(int role, String name) throws Exception {
        // Same request as the create calls in the tests, with the role as a bare number.
        return post("service/record/group-project/create", "{\"role\":" + role + ",\"pro_name\":\"" + name + "\"}")
                .getAsJsonObject("data").get("pro_id").getAsString();
    }

    /** The bookkeeping tab on the main screen, resumed (the way RecordWorkFragmentTest opens it). */
    public RecordWorkFragment openTab() {
        ActivityController<AppMainV2Activity> controller = Robolectric.buildActivity(AppMainV2Activity.class).create();
        AppMainV2Activity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        RecordWorkFragment tab = new RecordWorkFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // After commitNow the activity is started and resumed and the looper idled, so resume-time
        // work has run before the tab is returned; delayed posts such as the month query still
        // need tick.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Taps the tab's grid item menuId and answers the page it starts. */
    public static Intent tapGrid(RecordWorkFragment tab, int menuId) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // Each getNextStartedActivity call takes one started page off the record, so the loop ends
        // once none is left and only the tap's page remains to be found.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // pages started before the tap are not the tap's
        }
        GridView grid = tab.requireView().findViewById(R.id.navigation_gridview);
        int position = -1;
        // Looks for the position whose item has menuId; with more than one match the last one
        // wins.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((HorizotalItemBean) grid.getAdapter().getItem(i)).getMenuId() == menuId) position = i;
        }
        // No view is passed; the position serves as both position and id.
        grid.performItemClick(null, position, position);
        return nextStarted();
    }

    /** The next page the app starts, waited for. */
    public static Intent nextStarted() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] started = new Intent[1];
        // The lambda keeps the intent it takes, since the call removes it from the record and it
        // could not be read again.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // idle runs only what is due now, so work delayed on the looper clock is not reached
            // here; tick covers that.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As await, letting the main looper's clock run (the tab posts its month query 50 ms late). */
    public static void tick(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // 60 ms of looper time per round, more than the 50 ms delay.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Once signed in, every request carries the token after the scheme word "A".
        if (user != null) c.setRequestProperty("Authorization", "A " + user.get("token").getAsString());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole answer as UTF-8 and parses it as a JSON object; getInputStream throws an
        // IOException on an error status, so a failing call fails the test.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
