/*
 * Drives the message settings screen under Robolectric for a signed-in test user. It checks that
 * the list holds exactly one row, 消息通知, and taps it. It then checks that the started intent opens
 * the platform's per-app notification settings for this package. Last, it checks that
 * ChooseRoleUtils' mine-page top-right value was rewritten after the tap.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;

import com.jz.common.utils.chooserole.ChooseRoleUtils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Message settings: the only row, message notifications, opens the system notification settings of this app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class MessageSetActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        // Each test signs in a fresh session, and tearDown closes it, so the screen always starts
        // with a logged-in user.
        session.signIn("13800000073");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void notificationRowOpensSystemSettingsAndQuietsTheMenuHint() {
        MessageSetActivity activity = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("消息通知", ((ChatManagerItem) list.getAdapter().getItem(0)).getMenuName());

        // The time is taken before the click so that the stored value must be strictly newer. A
        // value written in the same millisecond as this read would fail the later check.
        long before = System.currentTimeMillis();
        // The row view comes from the list's own adapter, so the click reaches the activity's item
        // listener as a real tap on position 0 would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // The next started activity is the intent the row launched; nothing else is started
        // between the click and this read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(activity.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(ChooseRoleUtils.getMinePageSetTopRight() > before);
    }
}
