/*
 * Drives the login navigation service in a Robolectric test and reads the activities it starts
 * from the application's shadow, which records each started intent in order. setUp builds a fresh
 * UserTestSession before each test and tearDown closes it, so no session state carries from one
 * test to the next.
 */
package com.torlanex.userimpl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.compat.service.LoginNavigationService;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Open login (/userService/LoginUtil): a call opens login (one-key login is unavailable, so phone login);
 * a second call within 2 s is ignored, one after that opens it again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLoginServiceTest {
    private UserTestSession session;
    private Application app;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void repeatedCallWithinTwoSecondsOpensLoginOnce() throws Exception {
        // Builds a plain activity through its full start-up before the service is looked up and
        // called.
        Robolectric.buildActivity(Activity.class).setup();
        LoginNavigationService login = ServiceHelper.getServiceProvider(LoginNavigationService.class);
        login.startLoginActivity();
        login.startLoginActivity();
        // Waits until at least one start is recorded; peek leaves the intent queued, so the next
        // get still returns it.
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("START_LOGIN_PHONE_NUMBER", first.getStringExtra(LoginActivity.START_LOGIN_TYPE));
        // Null here means the second call, made straight after the first, recorded no start of its
        // own.
        assertNull(shadowOf(app).getNextStartedActivity());

        // At 2100 ms the third call falls just past the 2 s window counted from the first call, so
        // it must open login again.
        Thread.sleep(2100);
        login.startLoginActivity();
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
