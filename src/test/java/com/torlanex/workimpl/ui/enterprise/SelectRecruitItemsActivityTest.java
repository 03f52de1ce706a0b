/*
 * Checks that routing to the enterprise tools picker for a job id starts
 * SelectRecruitItemsActivity, and that tapping its stick-to-top icon starts StickyWorkActivity
 * with that same id. setUp registers the routes and signs in an account before any navigation
 * happens. Robolectric's shadow application records started intents without launching them. Each
 * step therefore reads the next started intent, and the picker is built from it by hand.
 */
package com.torlanex.workimpl.ui.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.jz.worki.aroute.WorkARouteNavigationUtil;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.enterprise.activity.SelectRecruitItemsActivity;
import com.torlanex.workimpl.ui.sticky.StickyWorkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Enterprise tools picker: opened for one job, its stick-to-top tool opens the sticky page for that job. */
@RunWith(RobolectricTestRunner.class)
public class SelectRecruitItemsActivityTest {
    private UserTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new UserTestSession();
        UserTestSession.routes();
        s.signIn("13800000081");
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void stickToolOpensStickyPageForTheJob() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Id 42 is not a published job; the test only follows it through the extras.
        WorkARouteNavigationUtil.navigationSelectRecruitItems(42L);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SelectRecruitItemsActivity.class.getName(), opened.getComponent().getClassName());

        // Building from the routed intent keeps its extras, which is how the page gets the job id.
        SelectRecruitItemsActivity page = Robolectric.buildActivity(SelectRecruitItemsActivity.class, opened).setup().get();
        page.findViewById(R.id.iv_recruit_top).performClick();

        Intent sticky = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(sticky);
        assertEquals(StickyWorkActivity.class.getName(), sticky.getComponent().getClassName());
        // Both extras are read with a default of 0, so 42 and -1 show that each was actually set.
        assertEquals(42L, sticky.getLongExtra("pid", 0));
        assertEquals(-1, sticky.getIntExtra("from", 0));
    }
}
