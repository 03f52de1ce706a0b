/*
 * Each test signs in a fresh session, builds a MineViewModel and seeds the session's backend
 * through its debug endpoints before asking the view model to load. Results arrive asynchronously
 * in LiveData, so every check polls with UserTestSession.await until the expected value appears.
 * The popup test depends on its order of steps: first no popup, then one configured on the
 * backend, then one acknowledged through CommonRepository.
 */
package com.torlanex.userimpl.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.keel.model.dto.banner.BannerInfoResult;
import com.jz.common.keel.repo.CommonRepository;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab's banners (only its own positions) and the large-package popup, shown until the user closes it. */
@RunWith(RobolectricTestRunner.class)
public class MineBannerPopupTest {
    private UserTestSession session;
    private MineViewModel vm;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000751");
        vm = new MineViewModel((Application) ApplicationProvider.getApplicationContext());
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void topBannersAreThoseOfTheTabsPositions() throws Exception {
        session.post("debug/banner", "{\"position\":\"home-banner-multi-1\",\"roll_time\":3,"
                + "\"medias\":[{\"id\":1,\"title\":\"招工旺季\",\"img\":\"a.png\",\"url\":\"https://m.example/a\"}]}");
        // A banner at a different position is seeded too; the single-item assertion below proves
        // it is filtered out.
        session.post("debug/banner", "{\"position\":\"find-job-banner\",\"medias\":[{\"id\":2,\"title\":\"别处\"}]}");

        vm.loadBannerTop();
        // Polls until the load posts a result; null means nothing has arrived yet.
        UserTestSession.await(() -> vm.getBannerTopLive().getValue() != null);
        BannerInfoResult r = vm.getBannerTopLive().getValue();
        assertEquals(1, r.getBanner_list().size());
        assertEquals("home-banner-multi-1", r.getBanner_list().get(0).getPosition());
        assertEquals("招工旺季", r.getBanner_list().get(0).getMedias().get(0).getTitle());
    }

    @Test
    public void packagePopupShowsUntilFedBack() throws Exception {
        vm.getSystemPopupStatus();
        UserTestSession.await(() -> vm.getLargeReChargeDialogShow().getValue() != null);
        // With no popup configured, the flag arrives as false, not null.
        assertFalse(vm.getLargeReChargeDialogShow().getValue());

        session.post("debug/popup", "{\"window\":\"jumbo_package\",\"config\":{\"show\":true}}");
        vm.getSystemPopupStatus();
        // The wait checks for TRUE explicitly, because the flag still holds false from the first
        // load and a non-null check would pass at once.
        UserTestSession.await(() -> Boolean.TRUE.equals(vm.getLargeReChargeDialogShow().getValue()));
        assertTrue(vm.getLargeReChargeDialogShow().getValue());

        CommonRepository.feedBackPopupStatus("jumbo_package", null);
        Thread.sleep(1000); // the feedback is sent without waiting for its answer
        vm.getSystemPopupStatus();
        // The wait checks for FALSE explicitly, because the flag still holds TRUE from the
        // previous load.
        UserTestSession.await(() -> Boolean.FALSE.equals(vm.getLargeReChargeDialogShow().getValue()));
        assertFalse(vm.getLargeReChargeDialogShow().getValue());
    }
}
