/*
 * Drives a real phone login and then reads the user back through the IUserService that
 * ServiceHelper supplies. login() asks the session's backend for a verification code, feeds the
 * issued code to the phone login strategy, and waits until the stored token changes. The test
 * compares the service's phone and id with the server's own user info. It expects isNewUser to be
 * true after the first login and false after a second one.
 */
package compat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jz.common.compat.service.IUserService;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.ui.login.v2.ILoginServiceStrategy;
import com.torlanex.userimpl.ui.login.v2.LoginServiceStrategyFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** User service (/app/compat/userService): after a phone login it answers the user's id, phone and whether the account is new. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceImplTest {
    private static final String PHONE = "13800000204";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Each call must produce a token different from the one stored before performing the login,
     * because the wait only ends when the token changes. Callers can then read the new session
     * state right away.
     */
    private void login() throws Exception {
        session.post("service/auth/findaccount/signup/vcode", "{\"telph\":\"" + PHONE + "\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNum", PHONE);
        params.put("verificationCode", session.backend.issuedCode(PHONE));
        ILoginServiceStrategy phone = LoginServiceStrategyFactory.Companion.createLoginService(1);
        phone.performLogin(activity, (Map) params);
        String before = token();
        UserTestSession.await(() -> !token().equals(before));
    }

    /**
     * Reads TOKEN from the jlongg preferences, giving an empty string when it is absent. It strips
     * one leading "A " so the value can be sent as the token field; for example, "A xyz" becomes
     * "xyz".
     */
    private static String token() {
        return androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getSharedPreferences("jlongg", android.content.Context.MODE_PRIVATE).getString("TOKEN", "").replaceFirst("^A ", "");
    }

    @Test
    public void answersTheLoggedInUserAndWhetherItIsNew() throws Exception {
        login();
        IUserService users = ServiceHelper.getServiceProvider(IUserService.class);
        String uid = session.post("service/user/self/info", "{\"token\":\"" + token() + "\"}")
                .getAsJsonObject("data").getAsJsonObject("user_info").get("uid").getAsString();
        assertEquals(PHONE, users.getTelephone());
        assertEquals(uid, users.getUserId());
        assertTrue(users.isNewUser());

        // Logging in again with the same phone must turn isNewUser false on the same service
        // object.
        login();
        assertFalse(users.isNewUser());
    }
}
