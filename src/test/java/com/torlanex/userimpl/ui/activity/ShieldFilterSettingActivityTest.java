/*
 * Drives the shield-filter settings screen against the test backend that UserTestSession signs
 * into. Each test signs in a fresh account, opens the screen and waits for the cached
 * "pub_recommend" flag before reading the first row's state. It then taps that row and waits for
 * the "is_show" flag to be cached, and checks the cache and the row's state. tearDown closes the
 * session after every test.
 */
package com.torlanex.userimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.userimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.ui.adapter.ShieldFilterSettingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Shield switch: hiding one's card is off at first; turning it on is stored at the server and cached. */
@RunWith(RobolectricTestRunner.class)
public class ShieldFilterSettingActivityTest {
    /**
     * Created anew for each test; close in tearDown must follow every signIn.
     */
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000031");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void hidingTheCardIsSavedAtTheServer() throws Exception {
        ShieldFilterSettingActivity activity = Robolectric.buildActivity(ShieldFilterSettingActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_shield_filter);
        ShieldFilterSettingAdapter adapter = (ShieldFilterSettingAdapter) rv.getAdapter();
        // Blocks until the cached flag reads true, so row 0 is read only after the screen's first
        // load has landed.
        UserTestSession.await(() -> DataStoreProxy.instance().getValue("pub_recommend", false));
        assertEquals(0, adapter.getData().get(0).getOpenState());

        // RecyclerView makes no view holders until it is measured and laid out. Without these two
        // calls findViewHolderForAdapterPosition(0) returns null and the click throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserTestSession.await(() -> DataStoreProxy.instance().getValue("is_show", false));

        assertTrue(DataStoreProxy.instance().getValue("is_show", false));
        assertEquals(1, adapter.getData().get(0).getOpenState());
        assertFalse(activity.isFinishing());
    }
}
