/*
 * Opens record pages on top of two different source pages and checks whether an interstitial ad
 * may show for each, then that backToSourcePage finishes the record page and every source page
 * still open. The per-page switches and the one-a-day limit are set before any page is built.
 */
package com.torlanex.jlongg.account.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jz.ad.interstitial.InterstitialAdUtils;
import com.torlanex.jlongg.account.ui.activity.MergeTableNewActivity;
import com.torlanex.jlongg.account.ui.activity.NewAccountActivity;
import com.torlanex.jlongg.account.ui.activity.accountManage.SubstituteAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The record page binds the interstitial switch of the page it was opened from; backToSourcePage closes the pages on top. */
@RunWith(RobolectricTestRunner.class)
public class AccountInterstitialAdUtilTest {

    @Test
    public void recordPageTakesTheSwitchOfItsOpenerAndBackClosesThem() {
        // Switch "6" (工友代记) on, "2" (合并对账) off; one ad a day.
        InterstitialAdUtils.initParams(true, Arrays.asList("0", "0", "0", "0", "0", "0", "1"), 1, 0, 0);
        InterstitialAdUtils.setMRequiredShowAd(true);

        // Built in order, so this record page sits on the merge page, whose switch is off, and no
        // ad is allowed.
        ActivityController<MergeTableNewActivity> merge = Robolectric.buildActivity(MergeTableNewActivity.class).create();
        ActivityController<NewAccountActivity> fromMerge = Robolectric.buildActivity(NewAccountActivity.class).create();
        assertFalse(InterstitialAdUtils.checkShowAd());
        // Only the record page is destroyed; the merge page stays open underneath, and the next
        // record page is opened from the substitute page.
        fromMerge.destroy();

        ActivityController<SubstituteAccountActivity> substitute = Robolectric.buildActivity(SubstituteAccountActivity.class).create();
        ActivityController<NewAccountActivity> record = Robolectric.buildActivity(NewAccountActivity.class).create();
        // Opened from the substitute page, whose switch is on, so the ad may show.
        assertTrue(InterstitialAdUtils.checkShowAd());

        AccountInterstitialAdUtil.backToSourcePage();
        // One call finishes all three pages still alive: the record page, its substitute opener
        // and the merge page below.
        assertTrue(record.get().isFinishing());
        assertTrue(substitute.get().isFinishing());
        assertTrue(merge.get().isFinishing());
    }
}
