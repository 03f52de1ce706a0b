/*
 * Runs with the full application class so that path-based routing works. It resolves
 * "/user_impl/set/page" to the account settings screen. The first test follows the route from a
 * blank host activity, lets the screen load, and logs out through the confirm dialog. It then
 * checks the result code and that the backend rejects the old token. The second test ends the
 * session at the server first, and the screen then closes itself.
 */
package com.torlanex.userimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Account settings: opened by the route /user_impl/set/page; logging out ends the session at the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class UserSetActivityTest {
    private static final String PHONE = "13800000071";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn(PHONE);
        // Sets up the route table before any test navigates by path.
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void routeOpensAccountSettingsAndLogoutEndsTheSession() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/user_impl/set/page").navigation(host);
        // Robolectric does not launch the started activity; it only records the intent on the
        // host's shadow, so the test builds the screen from that intent.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UserSetActivity.class.getName(), next.getComponent().getClassName());

        UserSetActivity activity = Robolectric.buildActivity(UserSetActivity.class, next).setup().get();
        // await with an always-true condition returns at once. Paired with 20 ms sleeps over 50
        // rounds, it gives the screen's asynchronous loads about a second, after which it must
        // still be open.
        for (int i = 0; i < 50; i++) {
            UserTestSession.await(() -> true);
            Thread.sleep(20);
        }
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.quitLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The dialog's left button is the one that goes on with the logout in this flow.
        confirm.findViewById(R.id.library_dialog_btn_left).performClick();
        UserTestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The screen must set result code 40 before it finishes.
        assertEquals(40, shadowOf(activity).getResultCode());
        String signedIn = "{\"token\":\"" + session.token + "\"}";
        // The old token must stop working after logout, and the backend then answers with code
        // 10006.
        assertEquals(10006, session.post("user/get-user-info-config", signedIn).get("code").getAsInt());
    }

    @Test
    public void screenClosesWhenTheWechatLinkCannotBeRead() throws Exception {
        // Ending the session at the server first makes the screen's own requests run with a token
        // that no longer works.
        session.post("service/auth/account/logout", "{\"token\":\"" + session.token + "\"}");
        UserSetActivity activity = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        UserTestSession.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
