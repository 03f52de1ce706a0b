/*
 * Runs the whole first-launch path for a new user. setUp grants location permissions and turns
 * LOCATION into "stub.location." system properties, so the main screen's location upload has a
 * fix; tearDown clears them. The test starts the launcher activity and follows each recorded start
 * into the main screen and then login. It logs in by SMS code and checks that the token is stored
 * and that no "login required" toast appears. It then sends messages through an H5 page's
 * JavaScript bridge to open the choose-role screen, switches to role 2, and checks that the
 * backend holds that role for the stored token.
 */
package com.torlanex.userimpl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.tools.AvoidFastDoubleClickUtil;
import com.jz.common.mamanger.UserManager;
import com.jz.common.webview.H5Activity;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.common.webview.jsbridge.IWebViewJsBridge;
import com.jz.userimpl.R;
import com.torlanex.jlongg.main.activity.welcome.ChooseRoleActivity;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/**
 * From the program's start, a new user: the launcher leads to the main screen, which sends a logged-out user to
 * login; phone + SMS code log in (LoginService -> LoginUtil.syncData) and land on the main screen with the token
 * stored, and no 'login required' from the location fix that the main screen uploads before the login; the user then
 * switches role (an H5 page's goToView "identity" opens the choose-role screen), a call that carries the stored token.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserStartTest {
    private static final String PHONE = "13800000201";
    /**
     * Key and value pairs read two at a time, so the array must have an even length or LOCATION[i
     * + 1] throws.
     */
    private static final String[] LOCATION = {"latitude", "39.92", "longitude", "116.44", "province", "北京市",
            "city", "北京市", "district", "朝阳区", "adcode", "110105", "address", "北京市朝阳区建国路1号"};
    private UserTestSession session;
    private Application app;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        for (int i = 0; i < LOCATION.length; i += 2) System.setProperty("stub.location." + LOCATION[i], LOCATION[i + 1]);
    }

    @After
    public void tearDown() {
        for (int i = 0; i < LOCATION.length; i += 2) System.clearProperty("stub.location." + LOCATION[i]);
        session.close();
    }

    /**
     * Each call consumes exactly one recorded start, so the calls must follow the order in which
     * screens start.
     */
    private Intent nextStarted() throws InterruptedException {
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void newUserLogsInChoosesRoleAndLandsOnTheMainScreen() throws Exception {
        // The entry activity is resolved from the package's launch intent instead of being named
        // in the test.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        Intent main = nextStarted();
        assertEquals(AppMainV2Activity.class.getName(), main.getComponent().getClassName());
        // The instance is not kept; its only role is to send the logged-out user to login.
        Robolectric.buildActivity(AppMainV2Activity.class, main).setup();
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(PHONE);
        java.lang.reflect.Field last = AvoidFastDoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Resets the static double-tap guard so the send-code tap is not ignored as too close to
        // an earlier one.
        last.setLong(null, 0L);
        login.findViewById(R.id.tvNoteCode).performClick();
        UserTestSession.await(() -> session.backend.issuedCode(PHONE) != null);
        ((CheckBox) login.findViewById(R.id.cbRead)).setChecked(true);
        ((EditText) login.findViewById(R.id.etVerificationCode)).setText(session.backend.issuedCode(PHONE));
        login.findViewById(R.id.ctvLogin).performClick();

        // the login's sync opens the main screen and closes login
        Intent back = nextStarted();
        assertEquals(AppMainV2Activity.class.getName(), back.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isLogin());
        // A login that created the account caches "is_new" as true.
        assertTrue(DataStoreProxy.instance().getValue("is_new", false));
        String token = app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).getString("TOKEN", "");
        assertFalse(token.isEmpty());
        AppMainV2Activity home = Robolectric.buildActivity(AppMainV2Activity.class, back).setup().get();
        // Lets the main screen's queued work run, including the location upload, so any toast it
        // raises is recorded before the check.
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowToast.showedToast("login required"));
        // Drops the starts the main screen recorded, so the next nextStarted returns the one the
        // bridge causes.
        shadowOf(app).clearNextStartedActivities();

        // an H5 page asks for the identity page; the new user (job seeker by default) becomes recruiter
        Intent page = new Intent(home, H5Activity.class).putExtra(H5Helper.KEY_H5_PARAMS, new H5ParamsBean("about:blank"));
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        IWebViewJsBridge bridge = h5.getWebView().getBridgeHelper();
        // The first URL tells the bridge that messages are queued. The second delivers the queue
        // as URL-encoded JSON, which calls handler goToView with data whose name is "identity".
        assertTrue(bridge.handleUrl("yy://__QUEUE_MESSAGE__/"));
        String queue = "[{\"handlerName\":\"goToView\",\"data\":\"{\\\"name\\\":\\\"identity\\\"}\",\"callbackId\":\"cb_1_1\"}]";
        assertTrue(bridge.handleUrl("yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));
        Intent toRole = nextStarted();
        assertNotNull(toRole);
        assertEquals(ChooseRoleActivity.class.getName(), toRole.getComponent().getClassName());
        ChooseRoleActivity role = Robolectric.buildActivity(ChooseRoleActivity.class, toRole).setup().get();
        role.findViewById(R.id.ll_change_role).performClick();
        // The role switch completes asynchronously, so UserManager is polled.
        UserTestSession.await(() -> UserManager.getUserRole() == 2);
        assertEquals(2, UserManager.getUserRole());
        role.findViewById(R.id.fl_back).performClick();
        assertTrue(role.isFinishing());
        // Going back from the role screen must leave the main screen open.
        assertFalse(home.isFinishing());

        // the role change reached the account the stored token names
        assertEquals(2, session.post("service/user/self/info", "{\"token\":\"" + token.replaceFirst("^A ", "") + "\"}")
                .getAsJsonObject("data").getAsJsonObject("user_info").get("user_role_type").getAsInt());
    }
}
