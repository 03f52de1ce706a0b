/*
 * Uses the full UclientApplication with a signed-in user. The test builds the main screen,
 * switches to the Mine tab and finds the feedback entry by name in the tab's adapter. It then
 * drains the activities the main screen started by itself, invokes the adapter's click listener
 * for that entry, and builds the H5Activity that gets started. Finally it checks that the relative
 * path was loaded under the app's web host.
 */
package com.jz.common.webview.x5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.common.webview.H5Activity;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.adpter.AdapterMineFragmentNew;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.fragment.MineFragmentNew;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Mine tab's 意见反馈 hands the web page a relative path ("my/feedback"): it loads on the app's web host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class BridgeX5WebViewTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000098");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void feedbackOfTheMineTabLoadsOnTheWebHost() throws Exception {
        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        // Clicking the tab makes MineFragmentNew the current fragment; the cast below relies on
        // that.
        main.findViewById(R.id.my_layout).performClick();
        View mine = ((MineFragmentNew) main.getCurrentFragment()).requireView();
        // the tab's list of entries (意见反馈, 设置) and its own tap handling
        AdapterMineFragmentNew entries = (AdapterMineFragmentNew) ((RecyclerView) mine.findViewById(R.id.recycler_view)).getAdapter();
        int feedback = 0;
        // Linear search by name, which assumes the entry is present in the list.
        while (!"意见反馈".equals(entries.getItem(feedback).name)) {
            feedback++;
        }
        Application app = ApplicationProvider.getApplicationContext();
        // The loop body is empty on purpose. Each getNextStartedActivity call removes one recorded
        // start, so after the loop only the click's start remains.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // activities the main screen started on its way up
        }
        // Calls the listener directly with the entry's position and the tab's root view, instead
        // of tapping a row.
        entries.getOnItemClickListener().onItemClick(entries, mine, feedback);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        // Building the activity from the recorded intent loads the page, so getUrl shows how the
        // relative path was resolved.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, next).setup().get();
        // The expected value is the web host followed by the path the entry passed.
        assertEquals("https://nm.app.example/my/feedback", page.getWebView().getUrl());
    }
}
