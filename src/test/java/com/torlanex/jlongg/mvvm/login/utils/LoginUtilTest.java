/*
 * Runs LoginUtil.startLoginPhone with a code the backend really issued, called from the page whose
 * fromPage value is 4. The two listeners record their success hooks in a two-slot flag array, and
 * the test waits on loginSuccess. It then checks that success also ran and that a non-empty TOKEN
 * is in the jlongg preferences. Finally it checks that AppMainV2Activity was started and that the
 * calling page is finishing.
 */
package com.torlanex.jlongg.mvvm.login.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SMS login from the login page (fromPage 4): the session is stored, the main page opens and the login page closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void phoneLoginStoresTheSessionAndOpensTheMainPage() throws Exception {
        String phone = "13800000041";
        // Asks the backend to issue a code, then reads it back from the backend object instead of
        // an SMS.
        s.call("POST", "v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        String code = s.backend.issuedCode(phone);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // done[0] is set by the state listener's success, done[1] by the start listener's
        // loginSuccess.
        boolean[] done = new boolean[2];
        LoginUtil.startLoginPhone(page, phone, code, 4, "", new LoginUtil.LoginStateListener() {
            @Override
            public void success() {
                done[0] = true;
            }

            @Override
            public void omFail(String msg) {
            }
        }, new LoginUtil.LoginStartListener() {
            @Override
            public void finishPage() {
            }

            @Override
            public void showPhoneDialog() {
            }

            @Override
            public void loginSuccess() {
                done[1] = true;
            }
        });
        // Waits on loginSuccess only; success is expected to have run by then.
        FinderTestSession.await(() -> done[1]);
        assertTrue(done[0]);
        assertTrue(done[1]);
        Context app = ApplicationProvider.getApplicationContext();
        // The empty default makes a missing token fail the length check.
        assertTrue(app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).getString("TOKEN", "").length() > 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AppMainV2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
