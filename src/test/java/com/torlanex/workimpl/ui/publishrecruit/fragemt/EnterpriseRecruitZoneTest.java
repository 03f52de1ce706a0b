package com.torlanex.workimpl.ui.publishrecruit.fragemt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.jz.common.bean.MyRecruitBean;
import com.jz.common.bean.RxBusAddressBean;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Publishing carpentry where it belongs to a company zone: a VIP out of VIP jobs is asked to pay; anyone else consents to beans. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseRecruitZoneTest {
    private static final String PHONE = "13800000081";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        session.signIn(PHONE);
        MineRepository mine = new MineRepository();
        mine.cacheUserInfoExtra(mine.queryUserInfoExtraFromRemote().blockingFirst().getData());
        session.post("debug/company/special/guide", "{\"work_types\":[\"101\",\"10101\"],\"single_job_expend_bean_num\":5,"
                + "\"single_job_contact_worker_num\":3,\"vip_can_pub_job_num_min\":1,\"vip_can_pub_job_num_max\":5,"
                + "\"vip_can_contact_worker_num\":20,\"job_validity\":30}");
    }

    @After
    public void tearDown() {
        session.close();
    }

    private EnterpriseRecruitActivity submitCarpenterJob() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EnterpriseRecruitActivity.class)
                .putExtra("type", 1);
        EnterpriseRecruitActivity activity = Robolectric.buildActivity(EnterpriseRecruitActivity.class, intent).setup().get();
        EnterpriseRecruitFragment f = (EnterpriseRecruitFragment) activity.getSupportFragmentManager().getFragments().get(0);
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
        f.switchWorkType(Collections.singletonList(level2), Collections.singletonList(level3), address);
        f.getVb().prTitle.showInputContent("招木工两名日结", false);
        f.getVb().voiceInputView.setEditTextContent("成都武侯区招木工两名，日结，包午饭");
        f.getVb().btnSubmit.performClick();
        return activity;
    }

    private static int myJobs() {
        MyRecruitBean mine = CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
        return mine.getProject_list() == null ? 0 : mine.getProject_list().size();
    }

    @Test
    public void vipWithNoVipJobsLeftIsAskedToPay() throws Exception {
        session.backend.setVip(PHONE, 1, System.currentTimeMillis() / 1000 + 30 * 86400);
        session.post("service/jobs/publish", "{\"pro_description\":\"招木工一名\",\"work_type\":\"101\",\"token\":\"" + session.token + "\"}");

        submitCarpenterJob();
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWctDialog);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(((TextContentDoubleUnfilledBtWctDialog) prompt).getContentTextBinding().tvContent.getText().toString()
                .contains("VIP职位发布数已用尽"));
        assertEquals(1, myJobs());
    }

    @Test
    public void consentToSpendBeansPublishesTheJob() throws Exception {
        session.backend.setBeans(PHONE, 8);

        EnterpriseRecruitActivity activity = submitCarpenterJob();
        Fragment[] tip = {null};
        UserTestSession.await(() -> (tip[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof DialogConsumeBeanAndEnterpriseAuthTip).findFirst().orElse(null)) != null
                && tip[0].getView() != null);
        assertEquals(0, myJobs());
        assertEquals("发布单个职位需要消耗5个开工豆",
                ((TextView) tip[0].getView().findViewById(R.id.tv_use_bean_title)).getText().toString());

        tip[0].getView().findViewById(R.id.tv_left).performClick();
        UserTestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(1, myJobs());
        assertEquals(3, session.post("service/user/rights-info", "{\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").get("beans_total").getAsInt());
    }
}
