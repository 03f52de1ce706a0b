/*
 * Runs the interstitial manager against ad config fetched from the test session's server. The test
 * posts a config with two platforms for one position, fetches it into AdConfigDataCache, and waits
 * until the position appears. It then loads an ad on a Robolectric activity and counts failure and
 * shown callbacks. At least one failure and no shown callback are expected.
 */
package com.jz.ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.ad.AdConfigDataCache;
import com.jz.ad.AdConfigHelper;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/** Ads: with the server's ad config fetched, an interstitial tries each configured platform in turn; none fills, so the host hears "failed" and nothing is shown. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        // The ad config request comes from a signed-in session, so the user signs in before any
        // test body runs.
        session.signIn("13800000074");
    }

    @After
    public void tearDown() {
        // Closing the session after each test keeps sign-in and server config from leaking into
        // other tests.
        session.close();
    }

    @Test
    public void unfilledPlatformsReportOneFailure() throws Exception {
        // One position, index_new_account, lists two platforms at levels 1 and 2, so the manager
        // has more than one platform to go through.
        session.post("debug/config", "{\"ad_config_list\":[{\"ad_position\":\"index_new_account\",\"platform_list\":["
                + "{\"platform\":\"topon\",\"ad_id\":\"b61a7\",\"level\":1},{\"platform\":\"sigmob\",\"ad_id\":\"e52c0\",\"level\":2}]}]}");
        AdConfigHelper.requestAdConfigData();
        // The config is fetched asynchronously, so the test waits until the cached data names the
        // position.
        UserTestSession.await(() -> AdConfigDataCache.getAdConfigData().contains("index_new_account"));
        assertTrue(AdConfigDataCache.getAdConfigData().contains("sigmob"));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        AtomicInteger failed = new AtomicInteger();
        AtomicInteger shown = new AtomicInteger();
        // The listeners are Kotlin function types, so the Java lambdas must return Unit.INSTANCE.
        manager.addOnAdFailedListener(() -> {
            failed.incrementAndGet();
            return Unit.INSTANCE;
        });
        manager.addOnAdShownListener(() -> {
            shown.incrementAndGet();
            return Unit.INSTANCE;
        });
        manager.loadAd();
        // The test waits for the first failure callback, since loading finishes asynchronously.
        UserTestSession.await(() -> failed.get() > 0);

        assertTrue(failed.get() > 0);
        // The shown listener must never run when no platform fills.
        assertEquals(0, shown.get());
    }
}
