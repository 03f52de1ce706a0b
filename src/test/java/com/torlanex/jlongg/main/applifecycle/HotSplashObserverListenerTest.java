/*
 * Checks the hot-start splash flow from the main screen. setUp starts the manifest providers,
 * signs in and seeds an ad config with an index_hot_splash slot. The test builds AppMainV2Activity
 * and sends the POST_LOGIN_SUCCESS local broadcast so the ad config is fetched. It waits for the
 * cache, drains the intents the main screen started, then backgrounds the screen for a second and
 * resumes it, expecting HotSplashActivity next. The splash page built from that intent must be
 * finishing after 1.1 seconds of looper time.
 */
package com.torlanex.jlongg.main.applifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jz.ad.AdConfigDataCache;
import com.torlanex.jlongg.main.activity.hotsplash.HotSplashActivity;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Hot-start splash: a signed-in user coming back to the app gets the splash page when the ad config has the slot; with no ad it closes itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class HotSplashObserverListenerTest {
    /**
     * Signed-in session with the seeded ad config. Closed after each test.
     */
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        UserTestSession.startManifestProviders();
        session = new UserTestSession();
        session.signIn("13800000086");
        // index_hot_splash is the only slot, with ad_interval 0 and one platform entry at level 1.
        session.post("debug/config", "{\"ad_config_list\":[{\"ad_position\":\"index_hot_splash\",\"ad_interval\":0,"
                + "\"platform_list\":[{\"platform\":\"gdt\",\"ad_id\":\"9001\",\"level\":1}]}]}");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void comingBackShowsTheSplashWhichClosesWithoutAnAd() throws Exception {
        ActivityController<AppMainV2Activity> main = Robolectric.buildActivity(AppMainV2Activity.class).setup();
        // the login's broadcast, on which the main screen fetches the ad config
        LocalBroadcastManager.getInstance(main.get()).sendBroadcast(new Intent("POST_LOGIN_SUCCESS"));
        // The broadcast starts an asynchronous fetch, so the test waits until the cache has
        // entries.
        UserTestSession.await(() -> !AdConfigDataCache.getAdConfigData().isEmpty());
        assertFalse(AdConfigDataCache.getAdConfigData().isEmpty());
        // The empty loop consumes one recorded intent per call until none are left. The next
        // intent read is then the one the return causes.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // what the main screen opened on its own start
        }

        // Pausing and stopping the only live activity puts the app in the background.
        main.pause().stop();
        // Advances the main looper's clock by one second and runs the tasks that come due before
        // the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start().resume();
        // Runs what the resume posted, including any start of the splash page.
        shadowOf(Looper.getMainLooper()).idle();

        Intent splash = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(HotSplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash is built from exactly the intent the return produced.
        HotSplashActivity page = Robolectric.buildActivity(HotSplashActivity.class, splash).setup().get();
        // Advances the clock 1100 ms, so the page's delayed tasks run. With no ad delivered, the
        // page must be finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(page.isFinishing());
    }
}
