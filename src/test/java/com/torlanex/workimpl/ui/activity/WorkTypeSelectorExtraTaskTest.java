/*
 * Opens the selector with the new-user intent, whose extra task is a PublishWorkerHelperTask for
 * one city, picks the rebar row, id 101, and confirms. The task's effect is checked on the backend
 * instead of through a result intent: a second user searching workers for that type and city must
 * find exactly one. The first login is installed as the current user before the page is built.
 */
package com.torlanex.workimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.jz.common.city.bean.CityDataBean;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo;
import com.torlanex.workimpl.ui.findworkcardb.PublishWorkerHelperTask;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The new user's work-type page (IntentClip.newUserSelectorFilter): the picked types go to its ExtraTask, not back as a result. */
@RunWith(RobolectricTestRunner.class)
public class WorkTypeSelectorExtraTaskTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        // UclientApplication.context is a static field; here it points at the test application.
        UclientApplication.context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void pickedWorkTypeIsPublishedByTheTask() throws Exception {
        // Tree: 1 at level 1, 10 under it, and 100 and 101 under 10.
        FinderTestSession.storeWorkTypes(Arrays.asList(
                FinderTestSession.workType(1, 1, 0, "建筑工程"), FinderTestSession.workType(10, 2, 1, "主体施工"), FinderTestSession.workType(100, 3, 10, "木工"), FinderTestSession.workType(101, 3, 10, "钢筋工")));
        s.use(s.login("13800000941"));
        Application app = ApplicationProvider.getApplicationContext();
        // The confirm label 选好了 and the value 8 are passed as they stand; the task carries one
        // city, 成都, with codes 510000 and 510100.
        Intent intent = IntentClip.INSTANCE.newUserSelectorFilter(app, Collections.emptyList(), null, "选好了", 8,
                new PublishWorkerHelperTask(Collections.singletonList(new CityDataBean("510000", "510100", "成都")), false, 0));
        WorkTypeSelectorActivity page = Robolectric.buildActivity(WorkTypeSelectorActivity.class, intent).setup().get();
        // Polls until the level-1 list is posted, so the walk below sees the loaded tree.
        FinderTestSession.await(() -> page.mViewModel.getWorkTypeLevel1Live().getValue() != null);

        WorkTypeSelectorVo rebar = null;
        for (WorkTypeSelectorVo l1 : page.mViewModel.getWorkTypeLevel1Live().getValue())
            for (WorkTypeSelectorVo l2 : l1.getChildren())
                for (WorkTypeSelectorVo l3 : l2.getChildren())
                    if (l3.getSelf().getId() == 101L) rebar = l3;
        // Selects the row as a search hit would, without tapping through the level lists.
        page.selectBySearch(rebar);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.bt_confirm).performClick();
        // Waits until the page finishes; the backend is queried only after that.
        FinderTestSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        // A null result intent shows that nothing was handed back to a caller.
        assertNull(shadowOf(page).getResultIntent());
        // A second login makes the search as another user, looking for type 101 in city 510100.
        JsonArray found = s.call("POST", "service/worker/list", "{\"work_type\":\"101\",\"city_code\":\"510100\"}", s.login("13800000942"))
                .getAsJsonObject("data").getAsJsonArray("list");
        // Exactly one worker matches, which is the entry the task published for the first user.
        assertEquals(1, found.size());
    }
}
