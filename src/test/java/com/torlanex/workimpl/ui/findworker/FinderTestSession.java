/*
 * Sets up the app-wide pieces the work-page tests share and talks to a Backend server over HTTP.
 * The constructor activates AppGlobal and the data store, starts the Backend and points ApiManager
 * at its base URL, so the app's own requests and the raw requests sent by call reach the same
 * server. close undoes the override and stops the server, and every test runs it from its @After
 * method. The sign-in helpers get tokens through call, and use writes them into shared preferences
 * for the code under test. await pumps the Robolectric main looper so that values posted by
 * background work arrive, while the static helpers fill the Room work-type table, drive the
 * selector page and search view trees.
 */
package com.torlanex.workimpl.ui.findworker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.workimpl.R;
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo;
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import database.AppDatabase;
import database.WorkTypeV2Bean;
import stubs.backend.Backend;

/** Test support for the work pages: app pieces, the backend stand-in, signed-in users and the work-type table. */
public final class FinderTestSession {
    /**
     * Public so tests can call the server's own setup methods, such as setBeans, setAnnualRights
     * and issuedCode, directly. Its base URL is the prefix that call puts before every path.
     */
    public final Backend backend;

    /**
     * The override needs the started server's base URL, so it is set only after start. From then
     * on the requests that ApiManager builds go to this backend.
     */
    public FinderTestSession() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    /**
     * A session whose application also holds what its start (NormalSdkManager) sets up for the chat: the LitePal
     * message store and the header interceptor that carries the signed-in user's token.
     */
    public static FinderTestSession withMessageStore() throws Exception {
        // Runs these two setup steps first and then the usual constructor, so the session
        // otherwise matches one built with new FinderTestSession().
        org.litepal.LitePal.initialize(ApplicationProvider.getApplicationContext());
        com.jz.basic.network.interceptor.InterceptorManager.addInterceptor(
                new com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor());
        return new FinderTestSession();
    }

    /**
     * The override is cleared before the server stops, so no request built after this point is
     * pointed at the stopped backend.
     */
    public void close() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
        // the next test's application start names Glide's view tag again, which Glide refuses once a view was loaded
        try {
            // Resets the private static flag by reflection. setBoolean(null, ...) works because
            // the field is static. A missing field or denied access becomes an
            // IllegalStateException, which fails the teardown.
            java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends one raw request outside the app's network stack, with path appended to the base URL as
     * given. A non-null json is written as a UTF-8 body, and a non-null token goes into
     * Authorization after the "A " prefix. getInputStream throws an IOException on an error
     * status, so a failed request ends the test instead of returning a parsed error. The body must
     * be a JSON object.
     */
    public JsonObject call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "A " + token);
        if (json != null) {
            // Output is turned on only when there is a body, which keeps GET calls (json null)
            // without one.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the input stream sends the request and waits for the reply. The whole body is
        // read before it is parsed.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Signs phone in at the backend and answers its token. */
    public String login(String phone) throws Exception {
        // Three steps in order: ask the backend to send a code, read that code back from the
        // debug/vcode route, then log in with it. Only data.token is returned. phone is spliced
        // into the JSON unescaped, so it must not contain quote characters.
        call("POST", "service/auth/vcode", "{\"telph\":\"" + phone + "\"}", null);
        String code = call("POST", "debug/vcode", "{\"telph\":\"" + phone + "\"}", null)
                .getAsJsonObject("data").get("code").getAsString();
        return call("POST", "v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + code + "\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Signs phone in with the code the backend sent it and answers the login data (token, uid). */
    public JsonObject loginData(String phone) throws Exception {
        // Unlike login, this requests the code through v2/signup/getvcode and reads it straight
        // from backend.issuedCode. It returns the whole data object so that it can be passed to
        // use(JsonObject).
        call("POST", "v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        return call("POST", "v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone)
                + "\"}", null).getAsJsonObject("data");
    }

    /** Makes the user of login (login data as loginData answers it) the app's signed-in user. */
    public void use(JsonObject login) {
        // Token and uid go into one edit, and commit writes them synchronously. They are therefore
        // stored before the test's next line builds a page or view model.
        Context app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", login.get("token").getAsString())
                .putString("uid", login.get("uid").getAsString()).commit();
    }

    /** Makes token the app's signed-in user. */
    public void use(String token) {
        // Only TOKEN is written, and any uid already stored is left as it is.
        Context app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", token).commit();
    }

    /** Publishes a job of work type workType (in city, where given) as token's user and answers its id. */
    public long publish(String token, String desc, String workType, String city) throws Exception {
        // The JSON is built by concatenation, and a null city leaves the city_code key out
        // entirely. For example, desc "d", workType "3" and city null give
        // {"pro_description":"d","work_type":"3"}, while city "510100" gives
        // {"pro_description":"d","work_type":"3","city_code":"510100"}.
        return call("POST", "service/jobs/publish", "{\"pro_description\":\"" + desc + "\",\"work_type\":\"" + workType
                + (city == null ? "" : "\",\"city_code\":\"" + city) + "\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    /** Runs the main looper until live holds a value, and answers it. */
    public static <T> T await(LiveData<T> live) throws InterruptedException {
        // An empty forever-observer makes the LiveData active, which LiveData that compute only
        // while observed need in order to produce a value. If nothing arrives within await's
        // limit, null is returned.
        live.observeForever(v -> { });
        await(() -> live.getValue() != null);
        return live.getValue();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, idling the main looper and sleeping 20 ms between checks, which
        // comes to about 6 s plus idle time. It does not fail on timeout: it returns and leaves
        // the failure to the caller's assertions.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle runs whatever the last background step posted just as the condition turned
        // true.
        ShadowLooper.idleMainLooper();
    }

    /** A row of the local work-type table. */
    public static WorkTypeV2Bean workType(long id, int level, long pid, String name) {
        // The sort position is taken from the id, and link and precinct type are fixed at zero.
        // For example, workType(3, 3, 2, "x") gives a level-3 row under parent 2 at sort 3.
        WorkTypeV2Bean b = new WorkTypeV2Bean();
        b.setId(id);
        b.setLevel(level);
        b.setPid(pid);
        b.setSort((int) id);
        b.setName(name);
        b.setLink(0L);
        b.setPrecinctType(0);
        return b;
    }

    /** Stores rows in the local work-type table (off the main thread, as Room asks). */
    public static void storeWorkTypes(List<WorkTypeV2Bean> rows) throws InterruptedException {
        // Joining the thread means the rows are stored by the time this returns.
        Thread t = new Thread(() -> AppDatabase.Companion.getInstance().workTypeV2Dao().insertAll(rows));
        t.start();
        t.join();
    }

    /** Picks level-3 work type id on the selector page opened by intent, once its tree holds it, and answers its result. */
    public static Intent pickWorkType(Intent intent, long id) throws InterruptedException {
        WorkTypeSelectorActivity selector = Robolectric.buildActivity(WorkTypeSelectorActivity.class, intent).setup().get();
        // A one-element array, so the polling lambda can hand the matching node out.
        WorkTypeSelectorVo[] found = new WorkTypeSelectorVo[1];
        await(() -> {
            List<WorkTypeSelectorVo> tree = selector.mViewModel.getWorkTypeLevel1Live().getValue();
            // A null tree that has not loaded yet counts as empty, so polling goes on. Only
            // level-3 nodes are compared, and a later node with the same id replaces an earlier
            // one. If id never appears, found[0] stays null and is passed on as null.
            for (WorkTypeSelectorVo l1 : tree == null ? List.<WorkTypeSelectorVo>of() : tree)
                for (WorkTypeSelectorVo l2 : l1.getChildren())
                    for (WorkTypeSelectorVo l3 : l2.getChildren())
                        if (l3.getSelf().getId() == id) found[0] = l3;
            return found[0] != null;
        });
        // After the search selection, the looper is idled so the selection's posted updates run
        // before the confirm click.
        selector.selectBySearch(found[0]);
        ShadowLooper.idleMainLooper();
        selector.findViewById(R.id.bt_confirm).performClick();
        await(selector::isFinishing);
        // The page must have finished with RESULT_OK before its result intent is handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        return shadowOf(selector).getResultIntent();
    }

    /** The first view at or under v that shows text, or null. */
    public static View withText(View v, String text) {
        // Depth-first, children in index order, and a TextView is checked before anything under
        // it. contentEquals compares characters only, so styled text with the same characters also
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
