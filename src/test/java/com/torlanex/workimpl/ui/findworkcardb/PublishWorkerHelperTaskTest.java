/*
 * Runs PublishWorkerHelperTask for a logged-in worker with two cities and two work types, and
 * waits until the task finishes the activity it was given. It then queries the worker list as a
 * separate employer. The card must be found under type 9 in 500100 and must not be found under
 * type 7, so a change in how the task saves types or cities shows up here.
 */
package com.torlanex.workimpl.ui.findworkcardb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.jz.common.city.bean.CityDataBean;
import com.torlanex.workimpl.bean.bean.WorkTypeBean;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** New user publishes a job-seeker card: the chosen work types and cities are saved, and employers find the worker by them. */
@RunWith(RobolectricTestRunner.class)
public class PublishWorkerHelperTaskTest {
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Only id and name vary; the other constructor values are fixed for the test.
     */
    private static WorkTypeBean workType(long id, String name) {
        return new WorkTypeBean(id, 3, 1L, 0, name, "", 0, 0L, new java.util.ArrayList<>(), null, true, "");
    }

    @Test
    public void publishedCardIsFoundByEmployers() throws Exception {
        String worker = session.login("13800000071");
        // Makes the worker current, so the task's save request is made as the worker.
        session.use(worker);
        AppCompatActivity selector = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        PublishWorkerHelperTask task = new PublishWorkerHelperTask(
                Arrays.asList(new CityDataBean("510000", "510100", "成都"), new CityDataBean("500000", "500100", "重庆")), false, 8);
        task.execute(selector, Arrays.asList(workType(3, "木工"), workType(9, "钢筋工")));
        // The task finishing the given activity is the only completion signal, so the server
        // queries must wait for it.
        FinderTestSession.await(selector::isFinishing);
        assertTrue(selector.isFinishing());

        String employer = session.login("13800000072");
        // Uses the second work type with the second city, so both list entries must have been
        // saved, not only the first.
        JsonArray inChongqing = session.call("POST", "service/worker/list", "{\"work_type\":\"9\",\"city_code\":\"500100\"}", employer)
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, inChongqing.size());
        // Type 7 was never chosen, so no worker may match, even in a city the card names.
        JsonArray otherTrade = session.call("POST", "service/worker/list", "{\"work_type\":\"7\",\"city_code\":\"510100\"}", employer)
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(0, otherTrade.size());
    }
}
