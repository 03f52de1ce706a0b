/*
 * Checks the main screen's tab switching and what the record and mine tabs show. setUp signs in a
 * user and saves a real_name on the backend. The test expects the record tab first, along with the
 * role chooser dialog. It then clicks the message and my layouts in turn, checking
 * currentTabIndex, the current and visible fragments, and that the mine tab shows the saved name.
 * Finally it checks the tab index stored in the "jlongg" preferences.
 */
package com.torlanex.jlongg.main.appMainV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.RecordWorkFragment;
import com.torlanex.jlongg.main.fragment.ChatFragment;
import com.torlanex.jlongg.main.fragment.MineFragmentNew;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's three tabs (chat, record, mine): the record tab asks a new user for a role; the mine tab shows the
 * signed-in user from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMainV2ActivityTest {
    /**
     * Signed-in session; the user it makes has no role yet.
     */
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000102");
        // The name saved here is what the mine tab later fetches and displays.
        session.post("service/user/info", "{\"token\":\"" + session.token + "\",\"real_name\":\"张师傅\"}");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void tabsSwitchAndMineShowsTheUser() throws Exception {
        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        // The screen opens on RecordWorkFragment, with no tab click before this check.
        assertTrue(main.getCurrentFragment() instanceof RecordWorkFragment);
        // the record tab, where the main screen opens, asks the new user (no role yet) for one at once
        UserTestSession.await(() -> roleChooserShown());
        assertTrue(roleChooserShown());

        // message_layout selects index 0 and shows ChatFragment. The switch is awaited, not
        // assumed.
        main.findViewById(R.id.message_layout).performClick();
        UserTestSession.await(() -> main.getCurrentFragment() instanceof ChatFragment);
        assertEquals(0, main.currentTabIndex);
        assertTrue(main.getChatFragment().isVisible());
        // fragments[1], the tab between chat (0) and mine (2), must be hidden while chat shows.
        assertFalse(main.fragments[1].isVisible());

        main.findViewById(R.id.my_layout).performClick();
        // The cast to MineFragmentNew fails at once if my_layout selects another fragment.
        MineFragmentNew mine = (MineFragmentNew) main.getCurrentFragment();
        assertEquals(2, main.currentTabIndex);
        TextView name = mine.requireView().findViewById(R.id.tv_name);
        // The name is loaded from the backend after the tab shows, so the test waits for the text.
        UserTestSession.await(() -> "张师傅".contentEquals(name.getText()));
        assertEquals("张师傅", name.getText().toString());
        assertFalse(main.getChatFragment().isVisible());
        // the tab left last is where the next start's saved index points
        assertEquals(2, main.getSharedPreferences("jlongg", android.content.Context.MODE_PRIVATE).getInt("last_visit_main_page", 0));
    }

    /**
     * True when a dialog in Robolectric's shown list is still showing and holds the worker-role
     * text. Dismissed dialogs stay in that list, which is why isShowing is checked.
     */
    private static boolean roleChooserShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && FinderTestSession.withText(d.getWindow().getDecorView(), "我是工人") != null);
    }
}
