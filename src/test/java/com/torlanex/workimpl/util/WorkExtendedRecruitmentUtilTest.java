/*
 * Extends a job's validity with WorkExtendedRecruitmentUtil, first with the owner's starting
 * balance and then with 5 beans. Bean packages and pay types are seeded first, so the
 * BuyWorkBeanDialog can be built. The first call opens that sheet and never runs the callback.
 * After all dialogs are dismissed and the balance is set to 5, a second call runs the callback
 * once, shows no sheet and leaves 4 beans.
 */
package com.torlanex.workimpl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.jz.common.dialog.buydialog.BuyWorkBeanDialog;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/** Extending a job's validity costs work beans: short of them the buy-beans sheet opens; with them the job is extended. */
@RunWith(RobolectricTestRunner.class)
public class WorkExtendedRecruitmentUtilTest {
    private static final String PHONE = "13800000087";
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Scans every dialog shown so far but counts only one that is still showing, so the dismissed
     * sheet from the first call is ignored.
     */
    private static boolean buySheetShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BuyWorkBeanDialog && d.isShowing()) return true;
        }
        return false;
    }

    @Test
    public void extendingCostsBeansOrOffersThem() throws Exception {
        String employer = s.login(PHONE);
        long pid = s.publish(employer, "招木工两名，包吃住", "3", null);
        s.use(employer);
        // the bean packages the buy sheet offers
        s.call("POST", "debug/payment/packages", "{\"list\":[{\"id\":3,\"price\":\"19.90\",\"price_origin\":\"19.90\","
                + "\"package_num\":20,\"is_rec\":1,\"package_num_validity\":43200,\"label\":\"特惠\"}]}", null);
        // Pay types are seeded alongside the packages before the first call, which is the one that
        // opens the buy sheet.
        s.call("POST", "debug/payment/pay-types", "{\"list\":[2]}", null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger done = new AtomicInteger();

        WorkExtendedRecruitmentUtil.handleExtendedRecruitment(activity, pid, "0", done::incrementAndGet);
        FinderTestSession.await(WorkExtendedRecruitmentUtilTest::buySheetShown);
        assertTrue(buySheetShown());
        assertEquals(0, done.get());

        // Dismissing every dialog resets buySheetShown before the second call.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        s.backend.setBeans(PHONE, 5);
        WorkExtendedRecruitmentUtil.handleExtendedRecruitment(activity, pid, "0", done::incrementAndGet);
        FinderTestSession.await(() -> done.get() > 0);
        assertEquals(1, done.get());
        assertFalse(buySheetShown());
        // 5 beans before, 4 after, so this extension cost one bean under the backend's own config.
        assertEquals(4, s.call("GET", "service/user/rights-info", null, employer).getAsJsonObject("data").get("beans_total").getAsInt());
    }
}
