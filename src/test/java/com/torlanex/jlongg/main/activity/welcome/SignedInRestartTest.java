/*
 * Checks that a signed-in start from the launcher loads the ad configuration, and that a later
 * return to the foreground therefore opens HotSplashActivity. setUp starts the manifest's
 * providers, signs in and gives the backend a config with an index_hot_splash slot. The test
 * builds WelcomeActivity, builds the main screen from the intent it started, and waits for the ad
 * cache to fill. It then backgrounds the main screen for one second and brings it back, expecting
 * the hot splash to be the next started activity.
 */
package com.torlanex.jlongg.main.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.jz.ad.AdConfigDataCache;
import com.torlanex.jlongg.main.activity.hotsplash.HotSplashActivity;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A signed-in user's start from the launcher fetches the ad config, so coming back to the app opens the hot-start
 * splash. (A class of its own: the process lifecycle and the signed-in state outlast a test within one class.)
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInRestartTest {
    /**
     * Signed-in session, closed after each test.
     */
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        UserTestSession.startManifestProviders();
        session = new UserTestSession();
        session.signIn("13800000087");
        // The only slot configured is index_hot_splash, with ad_interval 0 and one platform entry
        // at level 1.
        session.post("debug/config", "{\"ad_config_list\":[{\"ad_position\":\"index_hot_splash\",\"ad_interval\":0,"
                + "\"platform_list\":[{\"platform\":\"gdt\",\"ad_id\":\"9001\",\"level\":1}]}]}");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void comingBackAfterASignedInRestartOpensTheHotSplash() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create through resume. The main-screen intent the welcome page starts is
        // recorded on the application and read in the next step.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        ActivityController<AppMainV2Activity> main = Robolectric.buildActivity(AppMainV2Activity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Takes the finished welcome page through to destroyed, leaving the main screen as the
        // only live activity.
        welcome.pause().stop().destroy(); // it finished itself
        // The config is fetched asynchronously during the signed-in start. The return is simulated
        // only once the cache has entries.
        UserTestSession.await(() -> !AdConfigDataCache.getAdConfigData().isEmpty());
        // Drops the intents already started, so the next one read is the one the return causes.
        shadowOf(app).clearNextStartedActivities();

        // Stopping the only live activity puts the app in the background.
        main.pause().stop();
        // Advances the main looper's clock by one second and runs the tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start().resume();
        // Runs what the return to the foreground posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HotSplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
