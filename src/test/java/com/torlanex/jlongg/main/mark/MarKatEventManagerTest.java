/*
 * Opens the main screen for a signed-in user and checks the page the analytics manager reports. It
 * checks first for the tab shown at start, then after switching to the message tab. The session is
 * signed in before each test and closed after it.
 */
package com.torlanex.jlongg.main.mark;

import static org.junit.Assert.assertEquals;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.fragment.ChatFragment;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Analytics page: on the main screen the page follows the visible tab, also after a switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class MarKatEventManagerTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000083");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void mainScreenPageFollowsTheTab() throws Exception {
        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        // Right after setup, the first tab is visible and the manager already reports its page.
        assertEquals("/note/index", MarKatEventManager.getInstance().getActivityPage());

        main.findViewById(R.id.message_layout).performClick();
        // The page is read only once the chat fragment is current, since the tab switch may
        // complete later than the click.
        UserTestSession.await(() -> main.getCurrentFragment() instanceof ChatFragment);
        assertEquals("/msg/box", MarKatEventManager.getInstance().getActivityPage());
    }
}
