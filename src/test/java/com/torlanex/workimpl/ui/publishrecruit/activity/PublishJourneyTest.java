/*
 * Follows one job from the publish entry to the places it shows up, against the test backend.
 * setUp stores a local tree with 木工 (100) and 钢筋工 (101) under 主体施工. The employer opens the form
 * from the entry, picks 木工 through the selector's result and posts an address on RxBus. The
 * employer then waits for the generated description and the enabled button, and publishes. The
 * result page must start, and the job must be the only entry in my recruitments. A second user
 * then loads the 木工 find-work tab in a bare host activity and opens the job detail, matching the
 * pid and title captured from the employer's list.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.common.bean.MyRecruitBean;
import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.compat.util.RxBus;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.findwork.adapter.WorkListFindWorkAdapter;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkChildFragment;
import com.torlanex.workimpl.ui.publishrecruit.fragemt.ArchitectureRecruitFragment;
import com.torlanex.workimpl.ui.publishrecruit.widget.PublishRecruitVoiceInputView;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import database.WorkTypeV2Bean;

/**
 * The whole publish chain as a user goes through it: the app's publish entry opens the publish form, a work type is
 * picked on the selector page and an address handed back, the form is published; the job is then in the find-work
 * list of its work type, opens in the job detail, and is in the owner's recruitments.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJourneyTest {
    private UserTestSession session;
    private Application app;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        app = ApplicationProvider.getApplicationContext();
        UclientApplication.context = app;
        // Rows are id, level, parent id and name: 木工 and 钢筋工 are both level 3 under 主体施工 (10).
        List<WorkTypeV2Bean> rows = Arrays.asList(FinderTestSession.workType(1, 1, 0, "建筑工程"), FinderTestSession.workType(10, 2, 1, "主体施工"),
                FinderTestSession.workType(100, 3, 10, "木工"), FinderTestSession.workType(101, 3, 10, "钢筋工"));
        FinderTestSession.storeWorkTypes(rows);
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * First architecture fragment that is added and not hidden, or null while there is none.
     */
    private static Fragment shown(PublishRecruitmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f instanceof ArchitectureRecruitFragment) return f;
        }
        return null;
    }

    @Test
    public void publishedJobIsListedOpensAndIsInMyRecruitments() throws Exception {
        session.signIn("13800000071");
        // the publish entry of the find-worker page: no job yet, so the publish form opens
        WorkPublishRecruitUtil.INSTANCE.navigationPublishRecruitmentJudgeMyRecruit(5);
        // Waits for the entry to start something, then checks that it is the publish form.
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent formIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishRecruitmentActivity.class.getName(), formIntent.getComponent().getClassName());
        PublishRecruitmentActivity form = Robolectric.buildActivity(PublishRecruitmentActivity.class, formIntent).setup().get();
        // The form's fragment may not be shown yet when setup returns, so it is polled.
        UserTestSession.await(() -> shown(form) != null);
        View page = shown(form).requireView();

        // work type: the selector page's pick comes back into the form
        page.findViewById(R.id.pr_work_type).findViewById(R.id.cl_list).performClick();
        // Lets the click's start be recorded before it is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        // The work-type row must start the selector for a result.
        assertNotNull(opened);
        // The selector answers with 木工 (100).
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, FinderTestSession.pickWorkType(opened.intent, 100L));
        // address: the address page hands its pick back on the RxBus
        RxBusAddressBean address = new RxBusAddressBean();
        address.setProvince("四川省");
        address.setCity("成都市");
        address.setCityName("成都市");
        address.setCityCode("510100");
        address.setAdName("武侯区");
        address.setSnippet("武侯区科华北路");
        RxBus.getDefault().post(address);
        // with both in, the form asks the backend for a description
        PublishRecruitVoiceInputView description = page.findViewById(R.id.voice_input_view);
        // Waits until the description has been filled in from the backend.
        UserTestSession.await(() -> !description.getEditTextContent().isEmpty());
        View publish = page.findViewById(R.id.tv_publish_button);
        // The publish button is polled until enabled, and only then clicked.
        UserTestSession.await(publish::isEnabled);
        assertTrue(publish.isEnabled());

        publish.performClick();
        UserTestSession.await(form::isFinishing);
        assertTrue(form.isFinishing());
        // After publishing, the next started activity is the result page.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ArchitectureRecruitResultActivity.class.getName(), next.getComponent().getClassName());
        // One job in the owner's list; its pid and title are kept for the seeker's checks.
        MyRecruitBean mine = CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
        assertEquals(1, mine.getProject_list().size());
        int pid = mine.getProject_list().get(0).getPid();
        String title = mine.getProject_list().get(0).getPro_title();

        // a seeker finds it in the find-work list of its work type ...
        session.signIn("13800000072");
        WorkTypeDto carpentry = new WorkTypeDto();
        carpentry.setId(100L);
        carpentry.setName("木工");
        // A bare AppCompatActivity hosts the find-work tab, so the tab runs without its usual
        // parent page.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The tab is for 木工 (100), the type the job was published under.
        FindWorkChildFragment tab = FindWorkChildFragment.Companion.newInstance(1, carpentry);
        // commitNow attaches the fragment at once, so its view is there on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.requireView().findViewById(R.id.rv_work);
        WorkListFindWorkAdapter adapter = (WorkListFindWorkAdapter) list.getAdapter();
        // The list loads from the backend, so the adapter is polled until it has data.
        UserTestSession.await(() -> !adapter.getData().isEmpty());
        List<WorkListEntity> jobs = adapter.getData();
        assertEquals(1, jobs.size());
        // The only listed job is the one published, matched by pid.
        assertEquals(pid, jobs.get(0).getWork_info().getPid());

        // ... and opens its detail
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent(app, WorkDetailActivity.class).putExtra("pid", String.valueOf(pid))).setup().get();
        // Polls until the detail fragment's view exists and its title equals the one from the
        // owner's list.
        UserTestSession.await(() -> detail.displayFragment.getView() != null
                && title.contentEquals(((TextView) detail.displayFragment.getView().findViewById(R.id.tv_detail_title)).getText()));
        assertEquals(title, ((TextView) detail.displayFragment.getView().findViewById(R.id.tv_detail_title)).getText().toString());
        // The title includes the picked work type's name.
        assertTrue(title.contains("木工"));
    }
}
