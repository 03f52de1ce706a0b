/*
 * Exercises account settings for a signed-in user: logging out, changing the phone number, the
 * code-button countdown and cancelling the account. Each flow first lets the page's start-up work
 * settle, then taps a row or button. Effects are checked in three places: the server, through
 * session.post; the "jlongg" shared preferences; and the settings page's finish state and result
 * code. Logout and cancellation must both end with result code 40 and the server answering 10006
 * for the old token.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Account settings (main package): with every record backed up, logging out ends the session at the server and clears
 * the stored token; 更换手机号 moves the account to a new phone; 注销服务 cancels the account and closes the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class SetActivity2Test {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000076");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheToken() throws Exception {
        SetActivity2 activity = Robolectric.buildActivity(SetActivity2.class).setup().get();
        // Each pass calls await with an always-true condition and sleeps 20 ms. Fifty passes give
        // about one second of real time for the page's asynchronous start-up work to land before
        // anything is tapped.
        for (int i = 0; i < 50; i++) {
            UserTestSession.await(() -> true);
            Thread.sleep(20);
        }

        activity.findViewById(R.id.quitLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The left button of the confirm dialog is the one that goes on with the logout.
        confirm.findViewById(R.id.library_dialog_btn_left).performClick();
        UserTestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The caller receives result code 40; the cancellation test expects the same code from the
        // settings page.
        assertEquals(40, shadowOf(activity).getResultCode());
        // The server no longer accepts the old token and answers with code 10006, the same answer
        // checked after cancelling.
        assertEquals(10006, session.post("user/get-user-info-config", "{\"token\":\"" + session.token + "\"}").get("code").getAsInt());
        Context app = ApplicationProvider.getApplicationContext();
        // The default of "" means a removed key passes as well as one cleared to empty.
        assertTrue(app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).getString("TOKEN", "").isEmpty());
    }

    /** The settings page with its WeChat link state read, and the row at position of its list tapped. */
    private static ShadowActivity.IntentForResult openRow(SetActivity2 activity, int position) throws Exception {
        for (int i = 0; i < 50; i++) {
            UserTestSession.await(() -> true);
            Thread.sleep(20);
        }
        ListView list = activity.findViewById(R.id.listView);
        // Positions used by the tests are 1 for 更换手机号 and 2 for 注销服务.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The result-style capture keeps the intent so its result can later be fed back to the
        // settings page.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void changePhoneMovesTheAccountToTheNewPhoneAndKeepsTheSession() throws Exception {
        SetActivity2 settings = Robolectric.buildActivity(SetActivity2.class).setup().get();
        ShadowActivity.IntentForResult started = openRow(settings, 1);
        assertEquals(UpdateTelFirstNewActivity.class.getName(), started.intent.getComponent().getClassName());

        UpdateTelFirstNewActivity page = Robolectric.buildActivity(UpdateTelFirstNewActivity.class, started.intent).setup().get();
        // The old phone shown must be the number the session signed in with.
        assertEquals("13800000076", ((android.widget.TextView) page.findViewById(com.jz.userimpl.R.id.tv_old_phone)).getText().toString());
        ((EditText) page.findViewById(com.jz.userimpl.R.id.et_phone)).setText("13900000076");
        page.findViewById(com.jz.userimpl.R.id.tv_note_code).performClick();
        // The code is sent asynchronously, so the test waits until the stub backend has issued one
        // for the new number.
        UserTestSession.await(() -> session.backend.issuedCode("13900000076") != null);
        ((EditText) page.findViewById(com.jz.userimpl.R.id.et_code)).setText(session.backend.issuedCode("13900000076"));
        page.findViewById(com.jz.userimpl.R.id.btn_bottom).performClick();
        UserTestSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        com.google.gson.JsonObject me = session.post("service/user/self/info", "{\"token\":\"" + session.token + "\"}");
        // The server's own user record must carry the new telephone, not just the screen.
        assertEquals("13900000076", me.getAsJsonObject("data").getAsJsonObject("user_info").get("telephone").getAsString());
        Context app = ApplicationProvider.getApplicationContext();
        // The locally stored telephone is updated too, so both copies agree.
        assertEquals("13900000076", app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).getString("TELEPHONE", ""));
    }

    /** 更换手机号's 获取验证码: once a code is sent the button counts down and then offers 重新获取. */
    @Test
    public void codeButtonCountsDownAndComesBack() throws Exception {
        SetActivity2 settings = Robolectric.buildActivity(SetActivity2.class).setup().get();
        UpdateTelFirstNewActivity page = Robolectric.buildActivity(UpdateTelFirstNewActivity.class, openRow(settings, 1).intent).setup().get();
        TextView code = page.findViewById(com.jz.userimpl.R.id.tv_note_code);
        ((EditText) page.findViewById(com.jz.userimpl.R.id.et_phone)).setText("13900000077");
        code.performClick();
        // Once sending succeeds, the button text ends in s后重新获取 while it counts down, and it stays
        // disabled.
        UserTestSession.await(() -> code.getText().toString().endsWith("s后重新获取"));
        assertFalse(code.isEnabled());

        // This moves the main looper's clock forward 61 seconds without real waiting; by then the
        // countdown must have ended and re-enabled the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(code.isEnabled());
        assertEquals("重新获取", code.getText().toString());
    }

    @Test
    public void cancellingTheAccountClosesTheSettingsAsALogoutDoes() throws Exception {
        SetActivity2 settings = Robolectric.buildActivity(SetActivity2.class).setup().get();
        ShadowActivity.IntentForResult started = openRow(settings, 2);
        assertEquals(UnSubscribeFirstActivity.class.getName(), started.intent.getComponent().getClassName());

        UnSubscribeFirstActivity page = Robolectric.buildActivity(UnSubscribeFirstActivity.class, started.intent).setup().get();
        ((EditText) page.findViewById(com.jz.userimpl.R.id.et_other)).setText("不再找活");
        page.findViewById(com.jz.userimpl.R.id.btn_apply).performClick();
        UserTestSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog asks for a code sent to the current phone, so one is requested directly from
        // the backend and typed into the dialog's own EditText.
        session.post("service/auth/account/get/code", "{\"telph\":\"13800000076\"}");
        ((EditText) shadowOf(dialog).getView()).setText(session.backend.issuedCode("13800000076"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserTestSession.await(page::isFinishing);
        assertEquals(10006, session.post("user/get-user-info-config", "{\"token\":\"" + session.token + "\"}").get("code").getAsInt());

        // The page's result is handed back to the settings page as if it had returned. Settings
        // then finishes with code 40, the same as after a logout.
        shadowOf(settings).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(settings.isFinishing());
        assertEquals(40, shadowOf(settings).getResultCode());
    }
}
