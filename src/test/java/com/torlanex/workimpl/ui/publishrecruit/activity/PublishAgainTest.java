/*
 * Publishes two jobs as one employer and checks that the second form starts with the first job's
 * address. setUp stores a local work-type tree with 木工 (100) and 钢筋工 (101) under 主体施工. The publish
 * helper builds the form from a started intent and picks a type. It posts an address if one is
 * given, waits for the filled description and an enabled button, publishes, and returns the form's
 * page. The test reaches the form first through the publish entry. The second time, the same entry
 * lands on my recruitments and its publish button opens the form. The started-activity queue is
 * cleared between steps so nextStarted reads the right intent.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.jz.common.bean.MyRecruitBean;
import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.compat.util.RxBus;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.myrecruit.MyRecruitActivity;
import com.torlanex.workimpl.ui.publishrecruit.fragemt.ArchitectureRecruitFragment;
import com.torlanex.workimpl.ui.publishrecruit.widget.PublishRecruitVoiceInputView;
import com.torlanex.workimpl.ui.publishrecruit.widget.WorkPublishRecruitmentViewB;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * An employer publishes, opens the publish form again (from my recruitments' 发布新职位, which a user the real-name
 * settings don't force reaches) and publishes a second job; the reopened form offers the last job's address.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishAgainTest {
    private UserTestSession session;
    private Application app;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        app = ApplicationProvider.getApplicationContext();
        UclientApplication.context = app;
        FinderTestSession.storeWorkTypes(Arrays.asList(FinderTestSession.workType(1, 1, 0, "建筑工程"),
                FinderTestSession.workType(10, 2, 1, "主体施工"), FinderTestSession.workType(100, 3, 10, "木工"),
                FinderTestSession.workType(101, 3, 10, "钢筋工")));
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Returns the first architecture fragment that is added and not hidden, or null while none is,
     * so callers can poll it.
     */
    private static ArchitectureRecruitFragment shown(PublishRecruitmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f instanceof ArchitectureRecruitFragment) return (ArchitectureRecruitFragment) f;
        }
        return null;
    }

    /**
     * Waits until some activity has started, then pops the oldest queued start; a start left over
     * from an earlier step would come first, which is why the test clears the queue.
     */
    private Intent nextStarted() throws InterruptedException {
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the form of intent, picks work type [type] (the address as given or as the form offers it) and publishes. */
    private View publish(Intent formIntent, long type, RxBusAddressBean address) throws Exception {
        // Fails at once if the intent is not for the publish form.
        assertEquals(PublishRecruitmentActivity.class.getName(), formIntent.getComponent().getClassName());
        PublishRecruitmentActivity form = Robolectric.buildActivity(PublishRecruitmentActivity.class, formIntent).setup().get();
        UserTestSession.await(() -> shown(form) != null);
        View page = shown(form).requireView();
        // Opening the work-type list starts the selector for a result; the looper is idled so that
        // start is recorded.
        page.findViewById(R.id.pr_work_type).findViewById(R.id.cl_list).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        // Answers the selector with the given type id.
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, FinderTestSession.pickWorkType(opened.intent, type));
        // With null no address is posted, and the form must supply one itself; here that is the
        // last job's.
        if (address != null) RxBus.getDefault().post(address);
        PublishRecruitVoiceInputView description = page.findViewById(R.id.voice_input_view);
        // The description fills in once type and address are set; publishing waits for it and for
        // the button to turn enabled.
        UserTestSession.await(() -> !description.getEditTextContent().isEmpty());
        View button = page.findViewById(R.id.tv_publish_button);
        UserTestSession.await(button::isEnabled);
        button.performClick();
        UserTestSession.await(form::isFinishing);
        assertTrue(form.isFinishing());
        // The page view is returned so the caller can still read its fields after the form has
        // finished.
        return page;
    }

    @Test
    public void publishesTwiceTheSecondFormOfferingTheLastAddress() throws Exception {
        session.signIn("13800000321");
        RxBusAddressBean address = new RxBusAddressBean();
        address.setProvince("四川省");
        address.setCity("成都市");
        address.setCityName("成都市");
        address.setCityCode("510100");
        address.setAdName("武侯区");
        address.setSnippet("武侯区科华北路");
        // the find-worker page's publish entry: no job yet, so the form opens
        WorkPublishRecruitUtil.INSTANCE.navigationPublishRecruitmentJudgeMyRecruit(5);
        // First job: 木工 (100) with the address built above.
        publish(nextStarted(), 100L, address);
        // Clears the queue so the next nextStarted sees only the entry's second start.
        shadowOf(app).clearNextStartedActivities();

        // the same entry now leads to my recruitments, whose 发布新职位 opens the form again
        WorkPublishRecruitUtil.INSTANCE.navigationPublishRecruitmentJudgeMyRecruit(5);
        Intent mine = nextStarted();
        assertEquals(MyRecruitActivity.class.getName(), mine.getComponent().getClassName());
        // The recruitments page is built and idled, then the queue is cleared so the button's
        // start is the one read.
        MyRecruitActivity recruitments = Robolectric.buildActivity(MyRecruitActivity.class, mine).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();
        recruitments.findViewById(R.id.btn_publish).performClick();
        // Second job: 钢筋工 (101) with no address posted.
        View second = publish(nextStarted(), 101L, null);
        WorkPublishRecruitmentViewB place = second.findViewById(R.id.pr_address);
        // The address row holds the first job's snippet; the content doubles as the failure
        // message.
        assertTrue(place.getInputContent(), place.getInputContent().contains("武侯区科华北路"));

        MyRecruitBean jobs = CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
        // Both jobs are stored.
        assertEquals(2, jobs.getProject_list().size());
        // The newer job comes first: index 0 is 钢筋工 and index 1 is 木工, and each title includes its
        // work type's name.
        assertTrue(jobs.getProject_list().get(0).getPro_title().contains("钢筋工"));
        assertTrue(jobs.getProject_list().get(1).getPro_title().contains("木工"));
    }
}
