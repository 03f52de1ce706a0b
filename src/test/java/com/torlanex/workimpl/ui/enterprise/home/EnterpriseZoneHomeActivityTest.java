/*
 * Opens the enterprise zone home through its route and checks its two lists: the zone's jobs on
 * the first tab and workers on the second. The test publishes two jobs with different work types
 * and gives a worker a profile with the first type. It registers zone 7 with only that type
 * through a debug endpoint, then switches to a third account before navigating. Route navigation
 * only records the intent, so the activity is built from it. The two RecyclerViews are found by
 * child position, and data reads either adapter's list.
 */
package com.torlanex.workimpl.ui.enterprise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.scaffold.adapter.CommonViewBindingAdapter;
import com.jz.worki.aroute.WorkARouteNavigationUtil;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 企业专区主页: opened on a zone, it lists the zone's open jobs and, on its second tab, the workers of its work types. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseZoneHomeActivityTest {
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void zoneHomeListsTheZonesJobsAndWorkers() throws Exception {
        String employer = session.login("13800000401");
        long zoneJob = session.publish(employer, "招木工两名", "101", null);
        session.publish(employer, "招水电工一名", "205", null);
        String worker = session.login("13800000402");
        // The worker's work type 101 is the zone's only type, so he is the one expected on the
        // workers tab.
        session.call("PUT", "service/worker/info/worker", "{\"work_type\":\"101\",\"expect_addr\":\"510100\",\"type\":1}", worker);
        // Registers zone 7 on the backend without a token; the id must match the one passed to the
        // navigation below.
        session.call("POST", "debug/company/special/guide", "{\"id\":7,\"name\":\"中建专区\",\"work_types\":[\"101\"]}", null);
        // A third account opens the page, so the viewer is neither the publisher nor the listed
        // worker.
        session.use(session.login("13800000403"));

        WorkARouteNavigationUtil.navigationEnterPriseSpecialHome(7L, "work", null);
        Application app = ApplicationProvider.getApplicationContext();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EnterpriseZoneHomeActivity.class.getName(), started.getComponent().getClassName());
        EnterpriseZoneHomeActivity page = Robolectric.buildActivity(EnterpriseZoneHomeActivity.class, started).setup().get();

        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The lists are taken by index 3 and 4 under the layout root, so reordering the layout's
        // top-level children breaks these casts.
        RecyclerView jobs = (RecyclerView) root.getChildAt(3);
        RecyclerView workers = (RecyclerView) root.getChildAt(4);
        // Waits for both lists to load before the tab switch. The adapter null check on jobs comes
        // first because data casts and calls the adapter.
        FinderTestSession.await(() -> jobs.getAdapter() != null && data(jobs).size() > 0 && data(workers).size() > 0);
        assertEquals(1, data(jobs).size());
        assertEquals(zoneJob, ((WorkListEntity) data(jobs).get(0)).getWork_info().getPid());
        assertEquals(View.VISIBLE, jobs.getVisibility());
        // Only the jobs list is shown at first, even though the workers list already has data.
        assertEquals(View.GONE, workers.getVisibility());
        assertNotNull(FinderTestSession.withText(root, "中建专区"));

        // The workers were loaded during the await above, so after the tap only the visibility has
        // to change.
        FinderTestSession.withText(root, "找工人").performClick();
        assertEquals(View.VISIBLE, workers.getVisibility());
        assertEquals(1, data(workers).size());
    }

    /**
     * Both adapters are cast to CommonViewBindingAdapter, and the adapter is not checked for null
     * here, so callers must know it is set.
     */
    private static java.util.List<?> data(RecyclerView list) {
        return ((CommonViewBindingAdapter<?, ?>) list.getAdapter()).getData();
    }
}
