/*
 * Checks the launch path for a user who is not logged in. launch() resolves the package's launch
 * intent and checks that it names WelcomeActivity. It builds that activity, expects it to finish
 * and start AppMainV2Activity, and then builds the main screen from that intent. The test then
 * waits until the main screen starts another activity and expects it to be LoginActivity.
 */
package com.torlanex.jlongg.main.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher: the welcome page leads to the main screen, which sends a logged-out user to login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Session used only for its backend. setUp never signs it in.
     */
    private UserTestSession session;
    /**
     * Application context, from which the launch intent is resolved and the started activities are
     * read.
     */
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

    /** Starts the manifest's launcher activity, then the main screen it leads to. */
    private void launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // The welcome page has already finished by the end of setup, right after starting the main
        // screen.
        assertTrue(welcome.isFinishing());
        // Consuming the main-screen intent here means the next intent the test reads is whatever
        // the main screen starts.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(AppMainV2Activity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(AppMainV2Activity.class, main).setup();
    }

    @Test
    public void loggedOutUserEndsAtLogin() throws Exception {
        launch();
        // peek waits without consuming, because the login intent is started asynchronously.
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
