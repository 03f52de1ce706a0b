/*
 * Signs in through UserTestSession, publishes through PublishRecruitmentForArchitectureViewModel
 * and drives StickyWorkActivity on the new job. The first test clicks sticky confirm with no beans
 * and expects a BuyWorkBeanDialog with stick status -1. It then grants beans and expects the page
 * to finish with stick status 1, read back through PublishRecruitmentViewModel's detail. The
 * second test opens the page through the intent WorkPublishRecruitUtil fires after a publish, and
 * checks the configured bean price, the invite tiers and the buy prompt.
 */
package com.torlanex.workimpl.ui.sticky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.dialog.buydialog.BuyWorkBeanDialog;
import com.jz.workimpl.R;
import com.jz.workimpl.databinding.WorkActivityStickyWorkBinding;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentForArchitectureViewModel;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentViewModel;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sticky (top-up) of a published job: without beans the page offers to buy them; with the test's beans the job is stuck.
 * Opened after a publish, the page prices the sticky and offers the group invite tiers.
 */
@RunWith(RobolectricTestRunner.class)
public class StickyWorkActivityTest {
    private static final String PHONE = "13800000062";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        session.signIn(PHONE);
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** Publishes through the publish form's view model and answers the publish answer. */
    private static PublishRecruitmentResult published() throws Exception {
        PublishRecruitmentForArchitectureViewModel vm =
                new PublishRecruitmentForArchitectureViewModel(ApplicationProvider.getApplicationContext());
        vm.publishRecruitment("成都市招木工两名，日结", null, "张工", "510100", "武侯区", "101", null,
                null, null, 1, 0, null, false);
        UserTestSession.await(() -> vm.getPublishRecruitmentLD2().getValue() != null);
        return vm.getPublishRecruitmentLD2().getValue().getSecond().getData();
    }

    private int publish() throws Exception {
        return published().getWork_info().getId();
    }

    /**
     * A fresh view model loads the detail each time, so the stick status reflects the server after
     * the latest click.
     */
    private static int stickStatus(int pid) throws Exception {
        PublishRecruitmentViewModel vm = new PublishRecruitmentViewModel(ApplicationProvider.getApplicationContext());
        vm.getDetail(pid);
        UserTestSession.await(() -> vm.getMWorkDetailInfoLiveData().getValue() != null);
        return vm.getMWorkDetailInfoLiveData().getValue().getProject().getStick_status();
    }

    /**
     * Scans every dialog recorded as shown and returns the first BuyWorkBeanDialog that is still
     * showing, or null. The isShowing check keeps a dismissed prompt from counting.
     */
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
        // A stick status of -1 means the unpaid click changed nothing on the job.
        assertEquals(-1, stickStatus(pid));

        // The prompt is dismissed before the retry so that buyDialog cannot find it again. Beans
        // are granted only between the two clicks.
        prompt.dismiss();
        session.backend.setBeans(PHONE, 100);
        vb.tvStickyConfirm.performClick();
        // With 100 beans the second click completes the sticky, and the page finishing is how the
        // test sees it.
        UserTestSession.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(1, stickStatus(pid));
    }

    @Test
    public void pageOpenedAfterAPublishPricesTheStickyAndOffersInviteTiers() throws Exception {
        // Sets the sticky price to 5 beans, which the page must render as 5开工豆.
        session.post("debug/config", "{\"stick_job_bean\":5}");
        // not the user's first publish: the form hands on to the sticky page
        WorkPublishRecruitUtil.skipForPublishRecruitmentFinish(published(), true);
        // The sticky page is not started by hand. The intent fired by the util is taken from the
        // shadow application, so the page gets the extras a real publish passes on.
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(StickyWorkActivity.class.getName(), intent.getComponent().getClassName());
        StickyWorkActivity activity = Robolectric.buildActivity(StickyWorkActivity.class, intent).setup().get();
        WorkActivityStickyWorkBinding vb = activity.mViewBinding;
        RecyclerView tiers = vb.chatGroupBombView.findViewById(R.id.rv_people_num);
        // The price text and the tier list arrive separately, so the wait needs both of them.
        UserTestSession.await(() -> "5开工豆".contentEquals(vb.tvSpend.getText())
                && tiers.getAdapter() != null && tiers.getAdapter().getItemCount() > 0);

        assertEquals("5开工豆", vb.tvSpend.getText().toString());
        // Three tiers are expected even though this test posts no tier config.
        assertEquals(3, tiers.getAdapter().getItemCount());
        // without beans the sticky offers the bean packages
        vb.tvStickyConfirm.performClick();
        UserTestSession.await(() -> buyDialog() != null);
        assertTrue(buyDialog().isShowing());
    }
}
