/*
 * Opens the subscribed-jobs page through ARouter and checks its list against jobs published on the
 * BookScene backend. openPage navigates by route, takes the intent from the application's
 * started-activity queue and builds the page from it. That route must already be registered
 * through UserTestSession.routes() in setUp. The first test has no subscription and expects the
 * empty layout and empty choice lists. The second subscribes to work type 3 and expects only the
 * job of that type.
 */
package com.torlanex.jlongg.new_base_ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.scaffold.adapter.CommonViewBindingAdapter;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 订阅招工: the subscribed-jobs page (/subscribe/job/list) lists the open jobs of the subscribed work types; without a subscription it shows none. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobActivityTest {
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    /**
     * Navigation from the test has no activity, so the start lands in the application's queue; the
     * class check fails early if the route opens another page.
     */
    private static SubscribeJobActivity openPage() {
        ARouter.getInstance().build("/subscribe/job/list").navigation();
        Application app = ApplicationProvider.getApplicationContext();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscribeJobActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SubscribeJobActivity.class, started).setup().get();
    }

    @Test
    public void pageWithoutASubscriptionShowsNoJobsAndNoChoices() throws Exception {
        scene.post("service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"3\"}");
        SubscribeJobActivity page = openPage();
        View empty = page.findViewById(R.id.is_empty_layout);
        // Waits for both the empty layout and the select data, since they can arrive at different
        // times.
        BookScene.await(() -> empty.getVisibility() == View.VISIBLE && page.mViewModel.getSelectData().getValue() != null);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // With no subscription both choice lists come back empty rather than null; a null would
        // fail these lines.
        assertTrue(page.mViewModel.getSelectData().getValue().getCity().isEmpty());
        assertTrue(page.mViewModel.getSelectData().getValue().getWt_list().isEmpty());
    }

    @Test
    public void pageListsTheJobsOfTheSubscribedWorkType() throws Exception {
        // The job id is read from data.work_info.id of the publish answer.
        long carpenter = scene.post("service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"3\"}")
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // A type-5 job that must not be listed.
        scene.post("service/jobs/publish", "{\"pro_description\":\"招水电工一名\",\"work_type\":\"5\"}");
        // Subscribes with job_key 3, the same value as the first job's work_type.
        scene.post("service/jobs/subscribe/update", "{\"job_key\":\"3\",\"status\":1}");
        SubscribeJobActivity page = openPage();

        @SuppressWarnings("unchecked")
        CommonViewBindingAdapter<WorkListEntity, ?> adapter = (CommonViewBindingAdapter<WorkListEntity, ?>)
                ((com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer) page.findViewById(R.id.common_refresh_view)).getRecyclerView().getAdapter();
        BookScene.await(() -> !adapter.getData().isEmpty());
        List<WorkListEntity> jobs = adapter.getData();
        assertEquals(1, jobs.size());
        // The listed job's pid equals the id that publish returned.
        assertEquals(carpenter, jobs.get(0).getWork_info().getPid());
    }
}
