/*
 * Checks that logging out clears the session. setUp signs a user in through a UserTestSession, and
 * tearDown closes it after each test. The test confirms that UserManager sees a login, runs
 * LogoutServiceImpl's init and then logout on the application context, and expects UserManager to
 * report no login.
 */
package compat.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.mamanger.UserManager;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logout: the signed-in user's session is gone from the device. */
@RunWith(RobolectricTestRunner.class)
public class LogoutServiceImplTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000091");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void logoutClearsTheUser() {
        Context context = ApplicationProvider.getApplicationContext();
        // This guards the precondition: without a signed-in user, the final assertFalse would pass
        // on its own.
        assertTrue(UserManager.isLogin(context));

        LogoutServiceImpl service = new LogoutServiceImpl();
        service.init(context);
        service.logout();

        assertFalse(UserManager.isLogin(context));
    }
}
