/*
 * Checks HandleMsgUtils.openPage on message links. Each test builds a bare host activity, hands it
 * a link, and reads the next started intent from the Robolectric shadow of that host. setUp signs
 * a session in and calls UserTestSession.routes() before any link is opened, and tearDown closes
 * the session.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Message links: a native link opens its page with its parameters; a link with a single parameter opens nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class HandleMsgUtilsTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000080");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void nativeLinkOpensTheJobDetailOfItsPid() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openPage returns true and starts WorkDetailActivity; the link's pid query value, 1207,
        // arrives as the string extra "pid".
        assertTrue(HandleMsgUtils.openPage("https://h5.app.example/link?open_type=native"
                + "&open_path=/work_impl/ui/work_detail/work_detail_activity&pid=1207", host));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1207", opened.getStringExtra("pid"));
    }

    @Test
    public void linkWithOneParameterOpensNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With open_type and no open_path, openPage returns false, so the shadow has no started
        // intent and getNextStartedActivity gives null.
        assertFalse(HandleMsgUtils.openPage("https://h5.app.example/link?open_type=native", host));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
