/*
 * Runs the enterprise publish form and its post-label page against the test backend and checks
 * that the picked label lands on the stored job. The seeded tree marks level 1 as precinct type 1
 * and gives level-2 主体施工 a 结算方式 group holding 日结 (31) and 月结 (32). The single test signs in and
 * caches the user's extra info. It fills work type, address, title and description, then submits.
 * It opens the label page from the started intent, picks 月结 and submits again. Last, it reads the
 * job back through the recruitment list and PublishRecruitmentViewModel.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.bean.MyRecruitBean;
import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.compat.util.RxBus;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.repo.MineRepository;
import com.torlanex.workimpl.bean.workdetail.WorkTypeProperty;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.publishrecruit.fragemt.EnterpriseRecruitFragment;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * After an enterprise post is published, the post-label page shows the work type's labels from the backend's work-type
 * tree and stores the ones picked on the job.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseRecruitSelectLabelActivityTest {
    /**
     * Test backend session, built in setUp and closed in tearDown.
     */
    private UserTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // The static context is filled in before the session and any activity are built.
        UclientApplication.context = app;
        s = new UserTestSession();
        UserTestSession.routes();
        // a company-zone work type (precinct type 1) whose level 2 has a 结算方式 label group
        s.post("debug/worktypes", "{\"list\":[{\"id\":1,\"level\":1,\"pid\":0,\"sort\":1,\"name\":\"建筑工程\","
                + "\"precinct_type\":1},{\"id\":10,\"level\":2,\"pid\":1,\"sort\":1,\"name\":\"主体施工\","
                + "\"precinct_type\":0,\"tags\":[{\"tag_id\":2,\"worktype_id\":10,\"name\":\"结算方式\",\"type\":3,"
                + "\"is_note\":0,\"sort\":1,\"value\":[{\"id\":31,\"name\":\"日结\"},{\"id\":32,\"name\":\"月结\"}]}]},"
                + "{\"id\":100,\"level\":3,\"pid\":10,\"sort\":1,\"name\":\"木工\",\"precinct_type\":0}]}");
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void pickedLabelsAreStoredOnThePublishedJob() throws Exception {
        s.signIn("13800000821");
        MineRepository user = new MineRepository();
        // The signed-in user's extra info is fetched from the backend and cached before the
        // enterprise form is built.
        user.cacheUserInfoExtra(user.queryUserInfoExtraFromRemote().blockingFirst().getData());
        EnterpriseRecruitActivity activity = Robolectric.buildActivity(EnterpriseRecruitActivity.class,
                new Intent(app, EnterpriseRecruitActivity.class).putExtra("type", 1)).setup().get();
        // The first fragment is taken right after setup and cast to the enterprise form.
        EnterpriseRecruitFragment f = (EnterpriseRecruitFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The work-type click below is made only once the view model holds its cached level-3 work
        // types.
        FinderTestSession.await(() -> f.mViewModel.getCacheWorkType3().getValue() != null);

        // 木工 is picked on the selector page, the address comes from the address page
        f.getVb().prWorkType.findViewById(R.id.cl_list).performClick();
        // Idles the looper so the selector start is recorded, then answers it with 木工 (100).
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, FinderTestSession.pickWorkType(opened.intent, 100L));
        RxBusAddressBean address = new RxBusAddressBean();
        address.setProvince("四川省");
        address.setCity("成都市");
        address.setCityCode("510100");
        address.setSnippet("武侯区科华北路");
        // Posted over RxBus in the same way the address page hands back its pick.
        RxBus.getDefault().post(address);
        // Title and description are set by the test here, not waited for as on the architecture
        // form.
        f.getVb().prTitle.showInputContent("招木工两名日结", false);
        f.getVb().voiceInputView.setEditTextContent("成都武侯区招木工两名，日结，包午饭");
        // Submit waits until both the picked work type list and the address have reached the
        // fragment.
        FinderTestSession.await(() -> !f.getVb().prWorkType.getList().isEmpty() && f.getAddress() != null);
        f.getVb().btnSubmit.performClick();
        // Submitting finishes the enterprise form and starts the label page.
        FinderTestSession.await(activity::isFinishing);

        Intent labels = shadowOf(app).getNextStartedActivity();
        // Skips every started intent until the label page's, passing over the selector start and
        // any others.
        while (labels != null && !labels.getComponent().getClassName().equals(EnterpriseRecruitSelectLabelActivity.class.getName())) {
            labels = shadowOf(app).getNextStartedActivity();
        }
        // Built from the form's intent and made visible so clicks reach its views.
        EnterpriseRecruitSelectLabelActivity labelPage =
                Robolectric.buildActivity(EnterpriseRecruitSelectLabelActivity.class, labels).setup().visible().get();
        View labelLayout = labelPage.findViewById(R.id.label_layout);
        // Waits until the backend's labels are rendered before clicking the item that holds 月结.
        FinderTestSession.await(() -> withText(labelLayout, "月结") != null);
        ((View) withText(labelLayout, "月结").getParent()).performClick();
        // Submit on the label page stores the labels and finishes the page.
        labelPage.findViewById(R.id.btn_submit).performClick();
        FinderTestSession.await(labelPage::isFinishing);
        assertTrue(labelPage.isFinishing());

        MyRecruitBean mine = CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
        // Exactly one job exists, so index 0 below is the one just published.
        assertEquals(1, mine.getProject_list().size());
        PublishRecruitmentViewModel detail = new PublishRecruitmentViewModel(app);
        // Loads that job's detail by its pid, widened to long.
        detail.getDetail((long) mine.getProject_list().get(0).getPid());
        WorkTypeProperty labelled = FinderTestSession.await(detail.getMWorkDetailInfoLiveData()).getWork_type_properties().get(0);
        // Labels sit on 10, the level-2 type that owns 结算方式, not on 木工 (100).
        assertEquals(10L, labelled.getWork_type_id());
        // Only 月结 (32) is stored.
        assertEquals(Collections.singletonList(32), labelled.getProperties().get(0).getProperty_ids());
    }
}
