/*
 * Types a phone into the login screen and taps the get-code button, then polls the test backend
 * until it has issued a code to that phone. It enters that code and taps login, and waits for the
 * screen to finish. The result code and the LoginStatu in the result intent must carry the same
 * phone.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SMS-code login: the code the server sent to the phone logs that phone in and the screen hands the login back (result 48). */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class LoginForTelOrBindWXActivityTest {
    private static final String PHONE = "13800000077";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void codeFromTheServerLogsThePhoneIn() throws Exception {
        LoginForTelOrBindWXActivity activity = Robolectric.buildActivity(LoginForTelOrBindWXActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LoginForTelOrBindWXActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.edit_telephone)).setText(PHONE);
        // Tapping the button sends the code request; the backend issues the code asynchronously,
        // so it is polled for below.
        activity.findViewById(R.id.btn_get_code).performClick();
        UserTestSession.await(() -> {
            try {
                // A RuntimeException from the lookup counts as not yet issued, so the wait keeps
                // polling rather than failing at once.
                return session.backend.issuedCode(PHONE) != null;
            } catch (RuntimeException e) {
                return false;
            }
        });
        ((EditText) activity.findViewById(R.id.edit_code)).setText(session.backend.issuedCode(PHONE));
        // Login uses the code the server actually issued, so a wrong or stale code fails here and
        // not in the phone field.
        activity.findViewById(R.id.btn_login).performClick();
        UserTestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(48, shadowOf(activity).getResultCode());
        // The login result travels as a Serializable extra under "login_status"; its phone
        // matching the one typed shows this login belongs to that phone.
        LoginStatu login = (LoginStatu) shadowOf(activity).getResultIntent().getSerializableExtra("login_status");
        assertEquals(PHONE, login.getTelph());
    }
}
