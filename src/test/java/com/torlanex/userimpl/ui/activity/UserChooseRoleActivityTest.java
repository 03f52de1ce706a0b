/*
 * Checks that the choose-role screen switches a signed-in job seeker to role 2 in two places: on
 * the device through UserManager, and in the user info the backend returns. The second test taps
 * back right after the switch. The role is still updated once the request completes after the
 * screen is left.
 */
package com.torlanex.userimpl.ui.activity;

import static org.junit.Assert.assertEquals;

import com.jz.common.mamanger.UserManager;
import com.jz.userimpl.R;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choose role: a job seeker switches to recruiter; the server and the device keep the new role. */
@RunWith(RobolectricTestRunner.class)
public class UserChooseRoleActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000071");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void jobSeekerSwitchesToRecruiter() throws Exception {
        UserChooseRoleActivity activity = Robolectric.buildActivity(UserChooseRoleActivity.class).setup().get();
        activity.findViewById(R.id.ll_change_role).performClick();
        // The switch completes asynchronously, so UserManager is polled for role 2 before
        // asserting.
        UserTestSession.await(() -> UserManager.getUserRole() == 2);

        assertEquals(2, UserManager.getUserRole());
        // Reads the role back from the backend with the session's token, so the assertion covers
        // the server and not only local state.
        assertEquals(2, session.post("service/user/self/info", "{\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").getAsJsonObject("user_info").get("user_role_type").getAsInt());
    }

    @Test
    public void leavingBeforeTheAnswerStillKeepsTheNewRole() throws Exception {
        UserChooseRoleActivity activity = Robolectric.buildActivity(UserChooseRoleActivity.class).setup().get();
        activity.findViewById(R.id.ll_change_role).performClick();
        // the user goes back while the switch is on its way
        activity.findViewById(R.id.fl_back).performClick();
        // The screen is already finishing here, yet the role must still become 2.
        UserTestSession.await(() -> UserManager.getUserRole() == 2);

        assertEquals(2, UserManager.getUserRole());
    }
}
