/*
 * Drives the architecture publish form through to the label page and checks what the backend
 * stores. setUp seeds a work-type tree whose level-2 主体施工 carries a type-0 work-type tag and a
 * 结算方式 group holding 日结 (31) and 月结 (32). publishForm does the following in order: it picks 木工,
 * posts an address on the RxBus, publishes, opens the label page from the intent the form started,
 * and leaves 月结 clicked. Each test signs in a distinct phone number first. It then either submits
 * and reads the job back through the recruitment list and PublishRecruitmentViewModel, or sets a
 * price with no free publishes and expects the top-up page instead.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.compat.util.RxBus;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.common.webview.H5Activity;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.workdetail.WorkTypeProperty;
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.publishrecruit.fragemt.ArchitectureRecruitFragment;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentViewModel;
import com.torlanex.workimpl.ui.publishrecruit.widget.PublishRecruitVoiceInputView;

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
 * Publishing a work type that has labels: the form only checks the job, the label page shows the work type's labels
 * from the backend's work-type tree, and the job is published with the labels picked there.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchitectureRecruitSelectLabelActivityTest {
    /**
     * Test backend session, built in setUp and closed in tearDown; the tests seed it, sign in
     * through it and set its prices.
     */
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // The static context is filled in before the session, repositories or activities are
        // built.
        UclientApplication.context = app;
        s = new FinderTestSession();
        UserTestSession.routes();
        // level-2 主体施工: its level-3 types (tag type 0) and a 结算方式 label group
        s.call("POST", "debug/worktypes", "{\"list\":[{\"id\":1,\"level\":1,\"pid\":0,\"sort\":1,\"name\":\"建筑工程\",\"precinct_type\":0},"
                + "{\"id\":10,\"level\":2,\"pid\":1,\"sort\":1,\"name\":\"主体施工\",\"precinct_type\":0,\"tags\":["
                + "{\"tag_id\":1,\"worktype_id\":10,\"name\":\"工种\",\"type\":0,\"value\":[{\"id\":100,\"name\":\"木工\"}]},"
                + "{\"tag_id\":2,\"worktype_id\":10,\"name\":\"结算方式\",\"type\":3,\"is_note\":0,\"sort\":1,"
                + "\"value\":[{\"id\":31,\"name\":\"日结\"},{\"id\":32,\"name\":\"月结\"}]}]},"
                + "{\"id\":100,\"level\":3,\"pid\":10,\"sort\":1,\"name\":\"木工\",\"precinct_type\":0}]}", null);
    }

    @After
    public void tearDown() {
        s.close();
    }

    /** Fills the publish form with 木工 and an address, publishes it and answers the label page it opens. */
    private ArchitectureRecruitSelectLabelActivity publishForm() throws Exception {
        // setup() takes the form through create, start and resume, so its fragments can be looked
        // up.
        PublishRecruitmentActivity form = Robolectric.buildActivity(PublishRecruitmentActivity.class,
                new Intent(app, PublishRecruitmentActivity.class)).setup().get();
        // The fragment may not be attached yet when setup returns, so the manager is polled until
        // it holds one.
        FinderTestSession.await(() -> !form.getSupportFragmentManager().getFragments().isEmpty());
        Fragment fragment = form.getSupportFragmentManager().getFragments().get(0);
        // With this seeded tree the form shows the architecture fragment; the view ids below
        // belong to its layout.
        assertTrue(fragment instanceof ArchitectureRecruitFragment);
        View page = fragment.requireView();

        // the work type 木工 is picked on the selector page
        page.findViewById(R.id.pr_work_type).findViewById(R.id.cl_list).performClick();
        // Idling the main looper lets the click's work run, so the selector start is recorded
        // before it is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        // Answers the selector as if 木工 (id 100) were picked; pickWorkType builds the result from
        // the selector's own intent.
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, FinderTestSession.pickWorkType(opened.intent, 100L));
        RxBusAddressBean address = new RxBusAddressBean();
        address.setProvince("四川省");
        address.setCity("成都市");
        address.setCityName("成都市");
        address.setCityCode("510100");
        address.setAdName("武侯区");
        address.setSnippet("武侯区科华北路");
        // The address arrives over RxBus, the channel the address page uses, so no address page is
        // opened.
        RxBus.getDefault().post(address);
        PublishRecruitVoiceInputView description = page.findViewById(R.id.voice_input_view);
        // The form fills the description itself once work type and address are in; waiting for it
        // keeps publish from running on an incomplete form.
        FinderTestSession.await(() -> !description.getEditTextContent().isEmpty());
        page.findViewById(R.id.tv_publish_button).performClick();
        // Publishing here finishes the form without storing the job, as the second test's empty
        // list shows; the label step still follows.
        FinderTestSession.await(form::isFinishing);

        Intent labels = shadowOf(app).getNextStartedActivity();
        // The application-level queue can still hold the selector start from above, so those
        // intents are skipped and the first other start is checked.
        while (labels != null && labels.getComponent().getClassName().equals(WorkTypeSelectorActivity.class.getName())) {
            labels = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ArchitectureRecruitSelectLabelActivity.class.getName(), labels.getComponent().getClassName());
        // The label page is built from the very intent the form sent, and made visible so its
        // views take clicks.
        ArchitectureRecruitSelectLabelActivity labelPage =
                Robolectric.buildActivity(ArchitectureRecruitSelectLabelActivity.class, labels).setup().visible().get();
        View labelLayout = labelPage.findViewById(R.id.label_layout);
        // Labels come from the backend tree, so the test waits until 月结 is rendered.
        FinderTestSession.await(() -> withText(labelLayout, "月结") != null);
        // The group title shows too; the next line clicks the parent of the 月结 text, the item that
        // holds it.
        assertNotNull(withText(labelLayout, "结算方式"));
        ((View) withText(labelLayout, "月结").getParent()).performClick();
        return labelPage;
    }

    @Test
    public void pickedLabelsArePublishedWithTheJob() throws Exception {
        s.use(s.loginData("13800000811"));
        ArchitectureRecruitSelectLabelActivity labelPage = publishForm();
        // Submitting on the label page is the step that publishes the job with the picked labels.
        labelPage.findViewById(R.id.btn_submit).performClick();
        FinderTestSession.await(labelPage::isFinishing);
        assertTrue(labelPage.isFinishing());

        // the job is stored with the picked label
        PublishRecruitmentViewModel detail = new PublishRecruitmentViewModel(app);
        // This user has one job, so the first entry of page 1 (20 per page) is the one just
        // published; its int pid is widened for getDetail.
        detail.getDetail((long) CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData().getProject_list().get(0).getPid());
        // Waits for the detail LiveData to hold a value and takes the first work-type property
        // group.
        WorkTypeProperty labelled = FinderTestSession.await(detail.getMWorkDetailInfoLiveData()).getWork_type_properties().get(0);
        // The labels hang on 10, the level-2 主体施工 that owns the 结算方式 group, not on the picked
        // level-3 木工 (100).
        assertEquals(10L, labelled.getWork_type_id());
        // Only 32, 月结, is stored; 日结 (31) was left unpicked.
        assertEquals(Collections.singletonList(32), labelled.getProperties().get(0).getProperty_ids());
    }

    @Test
    public void beyondTheFreePublishesWithoutBeansTheTopUpAsksForTheDaysPrice() throws Exception {
        // no free publish a day, each costs 3 beans; the user has none
        s.call("POST", "debug/config", "{\"publish_count_of_day\":{\"limit_count\":0,\"amount\":3}}", null);
        s.use(s.loginData("13800000812"));
        ArchitectureRecruitSelectLabelActivity labelPage = publishForm();
        labelPage.findViewById(R.id.btn_submit).performClick();
        // One-slot array, so the polling lambda below can hand the found intent out.
        Intent[] topUp = new Intent[1];
        FinderTestSession.await(() -> {
            // Each poll drains every started intent and keeps the H5Activity one; all other starts
            // are thrown away.
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity())
                if (i.getComponent().getClassName().equals(H5Activity.class.getName())) topUp[0] = i;
            return topUp[0] != null;
        });

        assertNotNull(topUp[0]);
        H5ParamsBean params = topUp[0].getParcelableExtra(H5Helper.KEY_H5_PARAMS);
        // needNum equals the configured amount of 3; the URL itself is the failure message.
        assertTrue(params.h5Url, params.h5Url.contains("from=13") && params.h5Url.contains("needNum=3"));
        // The label page stays open and the list is empty, so asking for a top-up publishes
        // nothing.
        assertFalse(labelPage.isFinishing());
        assertTrue(CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData().getProject_list().isEmpty());
    }
}
