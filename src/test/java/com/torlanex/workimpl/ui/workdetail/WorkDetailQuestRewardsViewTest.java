/*
 * Checks the view-N-jobs task on the detail screen. A raw config value of "2" sets the target, and
 * a seeker then opens two jobs, each in its own activity. The first view shows progress 1/2. On
 * the second, a done label replaces the progress, and clicking it opens QuestRewardsTipsDialog,
 * hides the task view and writes a value under the seeker's uid-based key in DataStoreProxy.
 */
package com.torlanex.workimpl.ui.workdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.popup.QuestRewardsTipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The "view N jobs" task on the job detail: the count comes from the config, the jobs the seeker opened today are the
 * progress, and once done the reward tip opens and the task hides for the rest of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailQuestRewardsViewTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Waits until the task view is visible and its title has text, which means the config and the
     * progress have loaded. Returns the view itself for later checks.
     */
    private WorkDetailQuestRewardsView open(long pid) throws InterruptedException {
        WorkDetailActivity activity = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent(app, WorkDetailActivity.class).putExtra("pid", String.valueOf(pid))).setup().get();
        WorkDetailQuestRewardsView task = activity.findViewById(R.id.work_quest_rewards);
        FinderTestSession.await(() -> task.getVisibility() == View.VISIBLE
                && ((TextView) task.findViewById(R.id.tv_task_title)).getText().length() > 0);
        return task;
    }

    @Test
    public void viewingTheConfiguredJobsCompletesTheTask() throws Exception {
        String owner = s.login("13800000801");
        long first = s.publish(owner, "招木工两名", "1", null);
        long second = s.publish(owner, "招钢筋工三名", "1", null);
        // The raw config value is sent as the string "2", and it is set before the seeker opens
        // any job.
        s.call("POST", "debug/config/raw", "{\"jgj_work_detail_look_recruit_get_award\":\"2\"}", null);
        JsonObject seeker = s.loginData("13800000802");
        // Makes the seeker the app's current user, so the jobs opened count toward the seeker's
        // progress.
        s.use(seeker);

        WorkDetailQuestRewardsView task = open(first);
        // One job viewed out of a target of 2.
        assertEquals("进度 1/2", ((TextView) task.findViewById(R.id.tv_task_progress)).getText().toString());

        // The second view reaches the target, so the task shows its done state instead of
        // progress.
        task = open(second);
        View done = task.findViewById(R.id.tv_task_done);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(View.GONE, task.findViewById(R.id.tv_task_progress).getVisibility());
        done.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof QuestRewardsTipsDialog);
        assertEquals(View.GONE, task.getVisibility());
        // The key combines the seeker's uid with a fixed suffix. The read defaults to 0L, so a
        // non-zero value proves that completion was stored.
        String key = seeker.get("uid").getAsString() + "_WorkDetailQuestRewardsView";
        assertNotEquals(0L, (long) DataStoreProxy.instance().getValue(key, 0L));
    }
}
