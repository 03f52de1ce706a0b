/*
 * Tests the SMS-code login screen against the test backend. setUp opens the screen, types the
 * phone, resets the double-tap guard and taps "send code", then waits until the backend has issued
 * a code. Every test starts from that state. The issued code also serves as the probe: a
 * successful login consumes it, while a failed or withheld login leaves it in place.
 */
package com.torlanex.userimpl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jz.basic.tools.AvoidFastDoubleClickUtil;
import com.jz.userimpl.R;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Login by phone number and SMS code, as the login screen runs it against the backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000061";
    private UserTestSession session;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText(PHONE);
        // the double-tap guard's last tap is static; each test's clock starts at the same time
        java.lang.reflect.Field last = AvoidFastDoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero makes the next tap count as a first tap. Otherwise a recent tap recorded by an
        // earlier test could get this one ignored, and no code would be sent.
        last.setLong(null, 0L);
        activity.findViewById(R.id.tvNoteCode).performClick();
        UserTestSession.await(() -> session.backend.issuedCode(PHONE) != null);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void smsCodeSentByTheScreenLogsTheUserIn() throws Exception {
        String code = session.backend.issuedCode(PHONE);
        assertNotNull(code);
        ((CheckBox) activity.findViewById(R.id.cbRead)).setChecked(true);
        ((EditText) activity.findViewById(R.id.etVerificationCode)).setText(code);
        activity.findViewById(R.id.ctvLogin).performClick();
        // The code disappearing at the backend is the sign that the login request arrived and
        // succeeded.
        UserTestSession.await(() -> session.backend.issuedCode(PHONE) == null);

        // the code was taken by a login at the backend, which created the account
        assertNull(session.backend.issuedCode(PHONE));
        session.backend.setBeans(PHONE, 1);
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndKeepsTheCode() throws Exception {
        String code = session.backend.issuedCode(PHONE);
        // Yields a six-digit value that always differs from the issued code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((CheckBox) activity.findViewById(R.id.cbRead)).setChecked(true);
        ((EditText) activity.findViewById(R.id.etVerificationCode)).setText(wrong);
        activity.findViewById(R.id.ctvLogin).performClick();
        UserTestSession.await(() -> ShadowToast.getLatestToast() != null);

        View toast = ShadowToast.getLatestToast().getView();
        // The toast uses a custom view, so its text is read from the scaffold's toast TextView,
        // and it must equal the server's message.
        assertEquals("验证码错误", ((TextView) toast.findViewById(com.jz.scaffold.R.id.scaffold_tv_toast)).getText().toString());
        // A rejected code stays issued and unconsumed.
        assertEquals(code, session.backend.issuedCode(PHONE));
    }

    @Test
    public void agreementNotTickedAsksFirstAndLogsInOnConsent() throws Exception {
        String code = session.backend.issuedCode(PHONE);
        ((EditText) activity.findViewById(R.id.etVerificationCode)).setText(code);
        activity.findViewById(R.id.ctvLogin).performClick();
        // Runs pending main-thread work so the consent dialog exists; nothing should reach the
        // backend before consent.
        ShadowLooper.idleMainLooper();

        // no request before consent
        assertEquals(code, session.backend.issuedCode(PHONE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The end button gives consent. The screen then ticks the box and goes on with the login
        // with no further tap.
        dialog.findViewById(R.id.bt_bottom_end).performClick();
        UserTestSession.await(() -> session.backend.issuedCode(PHONE) == null);

        assertTrue(((CheckBox) activity.findViewById(R.id.cbRead)).isChecked());
        assertNull(session.backend.issuedCode(PHONE));
    }
}
