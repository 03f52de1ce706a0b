/*
 * Drives the enterprise recruitment activity and its single form fragment, with the session signed
 * in as PHONE. setUp caches the user's extra info. open builds the activity with type 1. fill
 * waits for the form's cached level-3 list, switches to carpentry at a set address, and types the
 * title and description. mine and myJobs read the user's recruitments back from the backend. Each
 * test posts debug configuration first, then submits and waits for either the activity finishing
 * or a dialog appearing, and finally checks the backend state.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.jz.common.bean.MyRecruitBean;
import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.repo.MineRepository;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.ui.publishrecruit.activity.EnterpriseRecruitActivity;
import com.torlanex.workimpl.ui.publishrecruit.dialog.DialogConsumeBeanAndEnterpriseAuthTip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The enterprise publish form: a filled form is published through the backend and is listed in my recruitments;
 * beyond the day's free publishes with too few work beans it opens the buy-beans sheet instead. Where carpentry
 * belongs to a company zone, a VIP out of VIP jobs is asked to pay and anyone else consents to beans. A sent SMS code
 * starts the countdown; a turned screen keeps one form.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseRecruitFragmentTest {
    private static final String PHONE = "13800000061";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        session.signIn(PHONE);
        // after login the app keeps the user's own info (phone, real-name state)
        MineRepository mine = new MineRepository();
        // blockingFirst waits for the remote call, so the cached info is in place before any form
        // opens.
        mine.cacheUserInfoExtra(mine.queryUserInfoExtraFromRemote().blockingFirst().getData());
    }

    @After
    public void tearDown() {
        session.close();
    }

    private EnterpriseRecruitActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EnterpriseRecruitActivity.class)
                .putExtra("type", 1);
        // Every test here passes type 1, and the form is always the fragment at index 0 of the
        // manager.
        return Robolectric.buildActivity(EnterpriseRecruitActivity.class, intent).setup().get();
    }

    private static EnterpriseRecruitFragment fill(EnterpriseRecruitActivity activity, String title) throws Exception {
        // Index 0 assumes the activity holds exactly one fragment, which turnedScreenKeepsOneForm
        // checks after a recreate.
        EnterpriseRecruitFragment f = (EnterpriseRecruitFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // the form first loads its selected work types (none for a new post) from the local work-type table
        UserTestSession.await(() -> f.mViewModel.getCacheWorkType3().getValue() != null);
        WorkTypeDto level2 = new WorkTypeDto();
        level2.setId(101L);
        level2.setPid(1L);
        level2.setLevel(2);
        level2.setName("木工");
        WorkTypeDto level3 = new WorkTypeDto();
        level3.setId(10101L);
        level3.setPid(101L);
        level3.setLevel(3);
        level3.setName("木工");
        RxBusAddressBean address = new RxBusAddressBean();
        address.setProvince("四川省");
        address.setCity("成都市");
        address.setCityCode("510100");
        address.setSnippet("武侯区科华北路");
        // Passes the level-2 parent 101 and its child 10101, the same ids that
        // carpentryInACompanyZone lists as company-zone types.
        f.switchWorkType(Collections.singletonList(level2), Collections.singletonList(level3), address);
        f.getVb().prTitle.getEditText().setText(title); // typed, as the titled row takes it
        f.getVb().voiceInputView.setEditTextContent("成都武侯区招木工两名，日结，包午饭");
        return f;
    }

    private static MyRecruitBean mine() {
        // Reads page 1, with a page size of 20, blocking until the backend answers.
        // getProject_list can be null when nothing is listed, which the callers allow for.
        return CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
    }

    @Test
    public void submittedFormIsListedInMyRecruitments() throws Exception {
        EnterpriseRecruitActivity activity = open();
        EnterpriseRecruitFragment f = fill(activity, "招木工两名日结");

        f.getVb().btnSubmit.performClick();
        // A successful submit finishes the activity, so finishing is the signal that publishing
        // completed.
        UserTestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        MyRecruitBean mine = mine();
        assertEquals(1, mine.getProject_list().size());
        assertEquals("招木工两名日结", mine.getProject_list().get(0).getPro_title());
    }

    @Test
    public void titleOfFourCharactersIsNotPublished() throws Exception {
        EnterpriseRecruitActivity activity = open();
        EnterpriseRecruitFragment f = fill(activity, "招木工啊");

        f.getVb().btnSubmit.performClick();
        // A rejected title raises no event to wait on, so the test waits a fixed 1500 ms. It then
        // checks that the activity is still open and nothing was listed for the four-character
        // title.
        long until = System.currentTimeMillis() + 1500;
        UserTestSession.await(() -> System.currentTimeMillis() > until);

        assertFalse(activity.isFinishing());
        MyRecruitBean mine = mine();
        assertTrue(mine.getProject_list() == null || mine.getProject_list().isEmpty());
    }

    @Test
    public void publishWithoutBeansOpensTheBuyBeansSheet() throws Exception {
        // no free publish a day; each costs 3 beans, and the user has none
        session.post("debug/config", "{\"publish_count_of_day\":{\"limit_count\":0,\"amount\":3}}");
        // the bean packages the purchase sheet offers
        session.post("debug/payment/packages", "{\"list\":[{\"id\":3,\"price\":\"19.90\",\"price_origin\":\"19.90\","
                + "\"package_num\":20,\"is_rec\":1,\"package_num_validity\":43200,\"label\":\"特惠\"}]}");
        session.post("debug/payment/pay-types", "{\"list\":[2]}");
        EnterpriseRecruitActivity activity = open();
        EnterpriseRecruitFragment f = fill(activity, "招木工两名日结");

        f.getVb().btnSubmit.performClick();
        // With zero free publishes, a cost of 3 and no beans, submit opens BuyWorkBeanDialog
        // instead of publishing. The test waits for it to be the latest dialog.
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof BuyWorkBeanDialog);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BuyWorkBeanDialog);
        assertTrue(sheet.isShowing());
        assertFalse(activity.isFinishing());
        MyRecruitBean mine = mine();
        assertTrue(mine.getProject_list() == null || mine.getProject_list().isEmpty());
    }

    /** Carpentry (101, 10101) belongs to a company zone: 5 beans a job, or a VIP's VIP jobs. */
    private void carpentryInACompanyZone() throws Exception {
        // Of these fields, the tests assert only the 5-bean cost, through the consent tip's title.
        session.post("debug/company/special/guide", "{\"work_types\":[\"101\",\"10101\"],\"single_job_expend_bean_num\":5,"
                + "\"single_job_contact_worker_num\":3,\"vip_can_pub_job_num_min\":1,\"vip_can_pub_job_num_max\":5,"
                + "\"vip_can_contact_worker_num\":20,\"job_validity\":30}");
    }

    /**
     * Counts the listed jobs, treating a null list as zero.
     */
    private static int myJobs() {
        MyRecruitBean mine = mine();
        return mine.getProject_list() == null ? 0 : mine.getProject_list().size();
    }

    @Test
    public void vipWithNoVipJobsLeftIsAskedToPay() throws Exception {
        carpentryInACompanyZone();
        // Sets the VIP flag to 1, expiring 30 days from now in epoch seconds: current millis /
        // 1000 + 30 × 86400.
        session.backend.setVip(PHONE, 1, System.currentTimeMillis() / 1000 + 30 * 86400);
        // One carpentry job is published straight through the backend first. The form's submit
        // must then stop at the prompt asserted below, so the count stays at 1.
        session.post("service/jobs/publish", "{\"pro_description\":\"招木工一名\",\"work_type\":\"101\",\"token\":\"" + session.token + "\"}");

        fill(open(), "招木工两名日结").getVb().btnSubmit.performClick();
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWctDialog);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(((TextContentDoubleUnfilledBtWctDialog) prompt).getContentTextBinding().tvContent.getText().toString()
                .contains("VIP职位发布数已用尽"));
        assertEquals(1, myJobs());
    }

    @Test
    public void consentToSpendBeansPublishesTheJob() throws Exception {
        carpentryInACompanyZone();
        // Starts with 8 beans. At 5 beans per job, consenting must leave 8 − 5 = 3, which the
        // rights-info check at the end reads.
        session.backend.setBeans(PHONE, 8);

        EnterpriseRecruitActivity activity = open();
        fill(activity, "招木工两名日结").getVb().btnSubmit.performClick();
        Fragment[] tip = {null};
        // The tip is a fragment, not a platform Dialog, so it is searched for in the fragment
        // manager and polled until its view exists. Nothing is published before consent, so the
        // count is 0.
        UserTestSession.await(() -> (tip[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof DialogConsumeBeanAndEnterpriseAuthTip).findFirst().orElse(null)) != null
                && tip[0].getView() != null);
        assertEquals(0, myJobs());
        assertEquals("发布单个职位需要消耗5个开工豆",
                ((TextView) tip[0].getView().findViewById(R.id.tv_use_bean_title)).getText().toString());

        // tv_left is the consent action here: clicking it publishes the job and finishes the
        // activity.
        tip[0].getView().findViewById(R.id.tv_left).performClick();
        UserTestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(1, myJobs());
        // Reads beans_total straight from the backend; a value of 3 confirms that exactly 5 beans
        // were spent.
        assertEquals(3, session.post("service/user/rights-info", "{\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").get("beans_total").getAsInt());
    }

    @Test
    public void sentCodeStartsTheCountdown() throws Exception {
        EnterpriseRecruitActivity activity = open();
        EnterpriseRecruitFragment f = (EnterpriseRecruitFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // another phone than the account's asks for an SMS code
        f.getVb().etPhone.setText("13900000062");
        TextView countdown = f.getVb().tvCountdown;

        countdown.performClick();
        // The button text leaves "获取验证码" once the code request has gone through, and must then
        // read as digits followed by "s".
        UserTestSession.await(() -> !"获取验证码".contentEquals(countdown.getText()));

        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("\\d+s"));
    }

    @Test
    public void turnedScreenKeepsOneForm() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EnterpriseRecruitActivity.class)
                .putExtra("type", 1);
        // setup() runs the activity through resume. recreate() then destroys and rebuilds it from
        // saved state, and the count fails if a second form is added on top of the restored one.
        ActivityController<EnterpriseRecruitActivity> controller = Robolectric.buildActivity(EnterpriseRecruitActivity.class, intent).setup();

        controller.recreate();

        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof EnterpriseRecruitFragment).count());
    }
}
