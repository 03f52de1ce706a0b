package com.torlanex.jlongg;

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

/** The developer screen opens with the "mine" page in its container. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void opensWithTheMinePage() {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(f instanceof MineFragment);
        assertNotNull(activity.findViewById(R.id.selector_work_type));
    }
}
