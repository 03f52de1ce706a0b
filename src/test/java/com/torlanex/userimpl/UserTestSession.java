/*
 * Sets up what the tests need before app code runs: AppGlobal and the data store, a Backend with
 * the API base URL pointed at it, and on request a signed-in user, ARouter routes and manifest
 * providers. Build it in setUp, call signIn or routes as needed, and close it in tearDown. post
 * reaches the backend directly over HTTP, bypassing the app, so tests can arrange or check server
 * state. await is the polling loop used while app requests run on other threads.
 */
package com.torlanex.userimpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.common.compat.service.ILoginService;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.torlanex.userimpl.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Test support: the pieces the application's start sets up, the backend stand-in, and a signed-in user. */
public final class UserTestSession {
    /**
     * Public so tests can read state the backend recorded, such as issued codes and certify ids,
     * or push messages to a user.
     */
    public final Backend backend;
    /** Token of the signed-in user. */
    public String token;

    public UserTestSession() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(ApplicationProvider.getApplicationContext());
        DataStoreProxy.instance().init(app);
        // The backend is started before the override, so getBaseUrl already holds its address when
        // app requests are redirected to it.
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    public void close() {
        // The override is cleared first, so no later app code keeps pointing at the stopped
        // backend.
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * path is appended as-is to the base URL, and json is sent as UTF-8. Any status other than 200
     * fails the test through assertEquals, and the body must be a JSON object.
     */
    public JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Signs [phone] in with phone + SMS code at the backend and hands its answer to the app's own login sync
     * (ILoginService -> LoginUtil.syncData), as the login screen does: token, uid, role and profile are stored as a
     * login through the screen leaves them. The activities that the sync opens are left unstarted.
     */
    public void signIn(String phone) throws Exception {
        // An SMS code is requested first so that issuedCode can read the code the backend recorded
        // for this phone, and the login then uses it.
        post("service/auth/findaccount/signup/vcode", "{\"telph\":\"" + phone + "\"}");
        JsonObject r = post("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}");
        // The raw token is kept for tests that post to the backend themselves.
        token = r.getAsJsonObject("data").get("token").getAsString();
        Application app = ApplicationProvider.getApplicationContext();
        // A LoginActivity is running while syncData runs, as during a real login. It is torn down
        // only after the main looper has run what the sync posted.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ServiceHelper.getServiceProvider(ILoginService.class).syncData(r.get("data").toString());
        ShadowLooper.idleMainLooper();
        login.pause().stop().destroy();
        // Drops the activity starts the sync queued, so a test's own getNextStartedActivity checks
        // begin empty.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * What the ARouter build plugin registers in an app build: every route table present. A group whose root
     * table is not in the build is put in by hand, as its root table would. ARouter is pointed at this test's
     * application.
     */
    public static void routes() throws Exception {
        // register is private in LogisticsCenter, so it is reached by reflection.
        java.lang.reflect.Method register = com.alibaba.android.arouter.core.LogisticsCenter.class
                .getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        String pkg = "com.alibaba.android.arouter.routes.ARouter$$";
        for (String table : new String[]{"Root$$app", "Root$$userimpl", "Root$$messageimpl", "Root$$workimpl",
                "Root$$arouterapi", "Providers$$app", "Providers$$userimpl", "Providers$$messageimpl",
                "Providers$$arouterapi", "Root$$tokenmanager", "Providers$$tokenmanager"}) {
            // Class.forName checks whether a table is in this build, and missing tables are
            // skipped. The list can therefore name tables of modules that are not on the
            // classpath.
            try {
                Class.forName(pkg + table);
                register.invoke(null, pkg + table);
            } catch (ClassNotFoundException ignored) {
            }
        }
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        java.lang.reflect.Field groups = warehouse.getDeclaredField("groupsIndex");
        groups.setAccessible(true);
        @SuppressWarnings("unchecked")
        java.util.Map<String, Class<?>> index = (java.util.Map<String, Class<?>>) groups.get(null);
        // A group is added to groupsIndex only when it is absent and its Group class exists, so
        // tables registered above are never overwritten.
        for (String group : new String[]{"userService", "commonService", "app", "workService", "bookKeepingService"}) {
            if (!index.containsKey(group)) {
                try {
                    index.put(group, Class.forName(pkg + "Group$$" + group));
                } catch (ClassNotFoundException ignored) {
                }
            }
        }
        Application app = ApplicationProvider.getApplicationContext();
        com.alibaba.android.arouter.launcher.ARouter.init(app);
        // ARouter keeps the first context it was given, and its providers the context they were made with; each test
        // is a fresh application, so the providers are made anew (a location upload with an earlier application's
        // token reached the backend without the user)
        java.lang.reflect.Field providers = warehouse.getDeclaredField("providers");
        providers.setAccessible(true);
        ((java.util.Map<?, ?>) providers.get(null)).clear();
        // Both _ARouter and LogisticsCenter keep a static mContext, and each is set to this test's
        // application.
        for (String owner : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            java.lang.reflect.Field context = Class.forName(owner).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        }
    }

    /**
     * The host's part at process start that Robolectric leaves out: creates the content providers the manifest declares
     * (the lifecycle library's process-lifecycle initializer among them).
     */
    public static void startManifestProviders() throws Exception {
        // Every provider the manifest declares is built and created with its own ProviderInfo. A
        // declared class that is not on the classpath makes Class.forName throw.
        Application app = ApplicationProvider.getApplicationContext();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Runs the main looper until [done] holds (requests run on io threads), at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of idling plus a 20 ms sleep, about 10 s. On timeout it returns
        // without failing, so the caller's assertion reports it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle, so work posted just before done became true still runs before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }
}
