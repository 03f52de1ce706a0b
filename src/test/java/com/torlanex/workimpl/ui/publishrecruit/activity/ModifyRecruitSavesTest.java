/*
 * Checks editing an existing job from the owner's job detail. setUp seeds the backend tree and the
 * app's local copy with 建筑工程, 主体施工 and 木工. The test publishes a 木工 job straight through the
 * service route and opens its detail. It taps 修改 on the owner's bottom bar via tap and builds the
 * modify page from the intent that starts. It then checks the preselected work type and the masked
 * contact, types a name and a new description, and saves. Last, it reads the result back from the
 * recruitment list and from a fresh detail page via description.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.bean.MyRecruitBean;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.common.widget.baiduasr.CommonVoiceLayout;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.publishrecruit.widget.WorkPublishRecruitmentViewA;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * 修改 on the owner's job detail opens the modify page with the job's work type; for a user with no name set the contact
 * row holds the masked phone and takes a typed name; a changed description saves and shows in my recruitments and the
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyRecruitSavesTest {
    /**
     * Test backend session, built in setUp and closed in tearDown; its token is read after signIn.
     */
    private UserTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        s = new UserTestSession();
        UserTestSession.routes();
        app = ApplicationProvider.getApplicationContext();
        UclientApplication.context = app;
        // the work-type tree the backend serves, and the app's copy of it
        s.post("debug/worktypes", "{\"list\":[{\"id\":1,\"level\":1,\"pid\":0,\"sort\":1,\"name\":\"建筑工程\"},"
                + "{\"id\":10,\"level\":2,\"pid\":1,\"sort\":10,\"name\":\"主体施工\"},"
                + "{\"id\":100,\"level\":3,\"pid\":10,\"sort\":100,\"name\":\"木工\"}]}");
        // Rows are id, level, parent id and name, so 木工 (100) sits under 主体施工 (10), which sits
        // under 建筑工程 (1).
        FinderTestSession.storeWorkTypes(Arrays.asList(FinderTestSession.workType(1, 1, 0, "建筑工程"),
                FinderTestSession.workType(10, 2, 1, "主体施工"), FinderTestSession.workType(100, 3, 10, "木工")));
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Clicks every child of the owner's bottom bar whose text equals button; each child is cast to
     * TextView, and when none matches nothing is clicked.
     */
    private static void tap(WorkDetailActivity detail, String button) {
        ViewGroup bar = detail.findViewById(R.id.ll_bottom_mine);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (button.contentEquals(((TextView) bar.getChildAt(i)).getText())) bar.getChildAt(i).performClick();
        }
    }

    /**
     * Opens the job detail for pid, passed as a string extra named pid.
     */
    private WorkDetailActivity detail(long pid) {
        return Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent(app, WorkDetailActivity.class).putExtra("pid", String.valueOf(pid))).setup().get();
    }

    /**
     * Returns the detail description, or an empty string while the display fragment's view or its
     * text view is missing, so callers can poll it.
     */
    private static String description(WorkDetailActivity detail) {
        View page = detail.displayFragment.getView();
        TextView text = page == null ? null : page.findViewById(R.id.tv_detail_content);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void changedDescriptionSavesAndShows() throws Exception {
        s.signIn("13800000341");
        // Publishes straight through the backend route with the session token, without the form,
        // and reads the new job's id from data.work_info.id.
        long pid = s.post("service/jobs/publish", "{\"token\":\"" + s.token + "\",\"pro_description\":\"成都市武侯区招木工两名\","
                + "\"work_type\":\"100\",\"city_code\":\"510100\",\"address\":\"武侯区科华北路\"}")
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        WorkDetailActivity mine = detail(pid);
        // The bottom bar and its 修改 item appear only once the detail has loaded, so both are
        // awaited.
        FinderTestSession.await(() -> mine.findViewById(R.id.ll_bottom_mine) != null
                && FinderTestSession.withText(mine.findViewById(R.id.ll_bottom_mine), "修改") != null);
        // Clears earlier starts so the next started intent can only come from the 修改 tap.
        shadowOf(app).clearNextStartedActivities();
        tap(mine, "修改");
        FinderTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // 修改 opens the architecture modify page for this job.
        assertEquals(ArchitectureModifyRecruitActivity.class.getName(), opened.getComponent().getClassName());

        ArchitectureModifyRecruitActivity modify = Robolectric.buildActivity(ArchitectureModifyRecruitActivity.class, opened).setup().get();
        WorkPublishRecruitmentViewA types = modify.findViewById(R.id.pl_work_type);
        // The job's work type is filled in after the page loads, so the test waits until 100 is
        // selected.
        FinderTestSession.await(() -> "100".equals(types.getSelectWorkTypeIds()));
        assertEquals("100", types.getSelectWorkTypeIds());
        WorkPublishRecruitmentViewA contact = modify.findViewById(R.id.pl_link_name);
        assertEquals("联系人", ((TextView) contact.findViewById(R.id.tv_title)).getText().toString());
        // The phone 13800000341 shows with its middle four digits masked: 138, then ****, then
        // 0341.
        assertEquals("138****0341", contact.getInputContent());
        // Typing replaces the masked phone in the contact row.
        contact.getEditText().setText("李工");
        CommonVoiceLayout text = modify.findViewById(R.id.voiceLayout);
        text.setInput("成都市武侯区招木工两名，包吃住");
        // Saving finishes the modify page.
        modify.findViewById(R.id.tv_publish_button).performClick();
        FinderTestSession.await(modify::isFinishing);
        assertTrue(modify.isFinishing());

        MyRecruitBean jobs = CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
        // The user has only this job, so the first list entry carries the new description.
        assertEquals("成都市武侯区招木工两名，包吃住", jobs.getProject_list().get(0).getPro_description());
        WorkDetailActivity again = detail(pid);
        // A new detail page is opened and polled until the saved text shows.
        FinderTestSession.await(() -> description(again).contains("包吃住"));
        assertEquals("成都市武侯区招木工两名，包吃住", description(again));
        // the typed contact name was saved: the detail names the publisher by it
        assertEquals("李工", ((TextView) again.displayFragment.getView().findViewById(R.id.tv_detail_user_name)).getText().toString());
    }
}
