package com.torlanex.workimpl.ui.sticky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.dialog.buydialog.BuyWorkBeanDialog;
import com.jz.workimpl.databinding.WorkActivityStickyWorkBinding;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentForArchitectureViewModel;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sticky (top-up) of a published job: without beans the page offers to buy them; with the test's beans the job is stuck. */
@RunWith(RobolectricTestRunner.class)
public class StickyWorkActivityTest {
    private static final String PHONE = "13800000062";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        session.signIn(PHONE);
        // the bean packages the purchase sheet offers
        session.post("debug/payment/packages", "{\"list\":[{\"id\":3,\"price\":\"19.90\",\"price_origin\":\"19.90\","
                + "\"package_num\":20,\"is_rec\":1,\"package_num_validity\":43200,\"label\":\"特惠\"}]}");
        session.post("debug/payment/pay-types", "{\"list\":[2]}");
    }

    @After
    public void tearDown() {
        session.close();
    }

    private int publish() throws Exception {
        PublishRecruitmentForArchitectureViewModel vm =
                new PublishRecruitmentForArchitectureViewModel(ApplicationProvider.getApplicationContext());
        vm.publishRecruitment("成都市招木工两名，日结", null, "张工", "510100", "武侯区", "101", null,
                null, null, 1, 0, null, false);
        UserTestSession.await(() -> vm.getPublishRecruitmentLD2().getValue() != null);
        return vm.getPublishRecruitmentLD2().getValue().getSecond().getData().getWork_info().getId();
    }

    private static int stickStatus(int pid) throws Exception {
        PublishRecruitmentViewModel vm = new PublishRecruitmentViewModel(ApplicationProvider.getApplicationContext());
        vm.getDetail(pid);
        UserTestSession.await(() -> vm.getMWorkDetailInfoLiveData().getValue() != null);
        return vm.getMWorkDetailInfoLiveData().getValue().getProject().getStick_status();
    }

    private static Dialog buyDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BuyWorkBeanDialog && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void unpaidStickyOffersBeansAndPaidStickyIsSet() throws Exception {
        int pid = publish();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StickyWorkActivity.class)
                .putExtra("pid", (long) pid);
        StickyWorkActivity activity = Robolectric.buildActivity(StickyWorkActivity.class, intent).setup().get();
        WorkActivityStickyWorkBinding vb = activity.mViewBinding;
        UserTestSession.await(() -> vb.tvStickyConfirm.isEnabled());
        assertTrue(vb.tvStickyConfirm.isEnabled());

        vb.tvStickyConfirm.performClick();
        UserTestSession.await(() -> buyDialog() != null);
        Dialog prompt = buyDialog();
        assertTrue(prompt instanceof BuyWorkBeanDialog);
        assertFalse(activity.isFinishing());
        assertEquals(-1, stickStatus(pid));

        prompt.dismiss();
        session.backend.setBeans(PHONE, 100);
        vb.tvStickyConfirm.performClick();
        UserTestSession.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(1, stickStatus(pid));
    }
}
