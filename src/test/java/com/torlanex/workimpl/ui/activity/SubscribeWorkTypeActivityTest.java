/*
 * Tests the subscribe-work-type flow end to end: a route call starts the page, the page opens the
 * work-type selector for a result, the test answers that request with a picked type, and the
 * subscription is read back from the backend with the same token. FinderTestSession supplies the
 * backend, the login and the seeded local work-type tree, which is one chain 1, 10, 100, and setUp
 * also calls UserTestSession.routes. The second test recreates the page between the selector's
 * start and its result, and checks that the new instance still turns the result into a
 * subscription.
 */
package com.torlanex.workimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.worki.aroute.WorkARouteNavigationUtil;
import com.torlanex.jlongg.new_base_ui.activity.SubscribeJobActivity;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** 订阅工种: the work types picked on the selector become the user's subscription, and the subscribed jobs open. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeWorkTypeActivityTest {
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        UserTestSession.routes();
        // Three levels, each row naming its parent; id 100 is the level-3 type picked below.
        FinderTestSession.storeWorkTypes(Arrays.asList(FinderTestSession.workType(1, 1, 0, "建筑工程"),
                FinderTestSession.workType(10, 2, 1, "主体施工"), FinderTestSession.workType(100, 3, 10, "木工")));
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void pickedWorkTypeBecomesTheSubscription() throws Exception {
        String token = session.login("13800000411");
        session.use(token);

        // Starts the page through its route with an empty argument; the recorded intent is then
        // used to build the page, so it gets the same extras.
        WorkARouteNavigationUtil.navigationSubscribeWorkType("");
        Application app = ApplicationProvider.getApplicationContext();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscribeWorkTypeActivity.class.getName(), started.getComponent().getClassName());
        SubscribeWorkTypeActivity page = Robolectric.buildActivity(SubscribeWorkTypeActivity.class, started).setup().get();

        ShadowActivity.IntentForResult[] selector = new ShadowActivity.IntentForResult[1];
        // After setup the page opens the selector for a result by itself; the one-slot array lets
        // the lambda store what it finds.
        FinderTestSession.await(() -> (selector[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        assertNotNull(selector[0]);
        // Builds the selector's answer for type 100 from the request intent and hands it to the
        // page as RESULT_OK.
        Intent picked = FinderTestSession.pickWorkType(selector[0].intent, 100L);
        shadowOf(page).receiveResult(selector[0].intent, Activity.RESULT_OK, picked);
        // The page finishes only after it has handled the result, so the backend is read after
        // this point.
        FinderTestSession.await(page::isFinishing);

        // The subscription must now hold job key 100, read straight from the backend.
        JsonObject subscription = session.call("GET", "service/jobs/subscribe/detail", null, token).getAsJsonObject("data");
        assertEquals("100", subscription.get("job_key").getAsString());
        // Besides finishing, the page starts the subscribed-jobs list.
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(SubscribeJobActivity.class.getName(), list.getComponent().getClassName());
    }

    @Test
    public void typePickedAfterThePageWasRecreatedBecomesTheSubscription() throws Exception {
        String token = session.login("13800000412");
        session.use(token);

        WorkARouteNavigationUtil.navigationSubscribeWorkType("");
        Application app = ApplicationProvider.getApplicationContext();
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<SubscribeWorkTypeActivity> controller =
                Robolectric.buildActivity(SubscribeWorkTypeActivity.class, started).setup();
        // the starts this JVM recorded before may come first: the selector's is the one wanted
        ShadowActivity.IntentForResult[] selector = new ShadowActivity.IntentForResult[1];
        // Entries for other activities are consumed and dropped; the loop ends once the selector's
        // request is found.
        FinderTestSession.await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(controller.get()).getNextStartedActivityForResult();
            if (next != null && WorkTypeSelectorActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                selector[0] = next;
            }
            return selector[0] != null;
        });
        assertNotNull(selector[0]);

        // the device turns while the selector is open: the page comes back as a new instance
        controller.recreate();
        SubscribeWorkTypeActivity page = controller.get();
        Intent picked = FinderTestSession.pickWorkType(selector[0].intent, 100L);
        // The result goes to the recreated instance, while the request intent came from the old
        // one.
        shadowOf(page).receiveResult(selector[0].intent, Activity.RESULT_OK, picked);
        FinderTestSession.await(page::isFinishing);

        assertEquals("100", session.call("GET", "service/jobs/subscribe/detail", null, token).getAsJsonObject("data")
                .get("job_key").getAsString());
    }
}
