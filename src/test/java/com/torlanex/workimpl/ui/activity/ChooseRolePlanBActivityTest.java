/*
 * Logs a phone number in through FinderTestSession, installs that login in the app, clicks the
 * boss card on the role page, and checks the outcome in two places: the role stored on the device
 * and the role the backend returns for the same token. ARouter is initialised with the application
 * before the session is created.
 */
package com.torlanex.workimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jz.common.mamanger.UserManager;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choose role (plan B): "我想招工人" saves the hiring role with the backend and on the device, and leaves the page. */
@RunWith(RobolectricTestRunner.class)
public class ChooseRolePlanBActivityTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        ARouter.init(app);
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void hiringRoleIsSavedAndPageCloses() throws Exception {
        String phone = "13800000005";
        JsonObject login = s.loginData(phone);
        String token = login.get("token").getAsString();
        // Installs the login data as the current session before the page is built.
        s.use(login);

        ChooseRolePlanBActivity activity = Robolectric.buildActivity(ChooseRolePlanBActivity.class).setup().get();
        activity.findViewById(R.id.cl_boss).performClick();
        // The click leads to asynchronous work; the loop drains the main looper and sleeps up to
        // 100 times 50 ms, about 5 s, and stops as soon as the page starts finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(activity.isFinishing());
        // After the click, the role stored on the device must read 2.
        assertEquals(2, UserManager.getUserRole(0));
        // The same token asks the backend for the user's info, so a role saved only on the device
        // would fail this check.
        assertEquals(2, s.call("POST", "service/user/self/info", "{}", token).getAsJsonObject("data")
                .getAsJsonObject("user_info").get("user_role_type").getAsInt());
    }
}
