/*
 * Builds DebugActivity after activating AppGlobal and the data store, then checks its fragment
 * container. The first test expects a MineFragment in fl_container and the work-type selector
 * view. The second test recreates the activity and counts MineFragment instances in the fragment
 * manager.
 */
package com.torlanex.jlongg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.torlanex.userimpl.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The developer screen opens with the "mine" page in its container. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void opensWithTheMinePage() {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        // Looks the fragment up by container id, so it finds whatever currently sits in
        // fl_container.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(f instanceof MineFragment);
        assertNotNull(activity.findViewById(R.id.selector_work_type));
    }

    /** Turned (the screen made anew), it still holds one "mine" page. */
    @Test
    public void recreatedKeepsOneMinePage() {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        ActivityController<DebugActivity> controller = Robolectric.buildActivity(DebugActivity.class).setup();
        // recreate saves state, destroys the activity and builds a new one. Fragments come back
        // from the saved state, so a page added again on every create would sit beside the
        // restored one and make the count 2.
        controller.recreate();
        // Counts across every fragment the manager holds, not only the one in fl_container.
        long pages = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).count();
        assertEquals(1, pages);
    }
}
