/*
 * Covers the developer screen where a token and uid are typed in by hand. A real token is first
 * obtained through the signup endpoints, then entered with surrounding spaces and submitted. The
 * app's token must become the trimmed value with an "A " prefix, and its uid must become the typed
 * uid. The title bar's right button must start HttpDnsSetActivity.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jz.scaffold.navbar.NavbarView;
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

/** Developer override: a token and uid typed in become the app's session; the title bar's right button leads to the HttpDNS setting (which stores only in debug builds). */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class SetTokenActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        // No sign-in is done here, because the session must come only from what is typed.
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void typedTokenBecomesTheSession() throws Exception {
        session.post("v2/signup/getvcode", "{\"telph\":\"13800000078\"}");
        // The verification code comes from the stub backend, which records what it issued per
        // phone.
        com.google.gson.JsonObject login = session.post("v2/signup/login",
                "{\"telph\":\"13800000078\",\"vcode\":\"" + session.backend.issuedCode("13800000078") + "\"}").getAsJsonObject("data");

        SetTokenActivity activity = Robolectric.buildActivity(SetTokenActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_token)).setText(" " + login.get("token").getAsString() + " ");
        ((EditText) activity.findViewById(R.id.edit_uid)).setText(login.get("uid").getAsString());
        activity.findViewById(R.id.btn_submit).performClick();

        // The stored token is trimmed and prefixed: a typed " abc " becomes "A abc".
        assertEquals("A " + login.get("token").getAsString(), UclientApplication.getToken());
        assertEquals(login.get("uid").getAsString(), UclientApplication.getUid());

        ((NavbarView) activity.findViewById(R.id.navbar_view)).getNavbarRightView().performClick();
        // Only the started page is checked here; what the DNS setting stores is not.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HttpDnsSetActivity.class.getName(), next.getComponent().getClassName());
    }
}
