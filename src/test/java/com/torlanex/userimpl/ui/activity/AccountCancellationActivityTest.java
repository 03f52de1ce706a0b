/*
 * Walks through account cancellation for a signed-in user. The page loads its reasons, the apply
 * button opens a code dialog, and confirming it with a fresh SMS code cancels the account. Server
 * state is checked before and after by posting the user's token straight to the backend: code 0
 * while the account exists, 10006 afterwards.
 */
package com.torlanex.userimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jz.userimpl.R;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import androidx.recyclerview.widget.RecyclerView;

/** Account cancellation: with a reason and the SMS code the account is cancelled and the page closes with OK. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationActivityTest {
    private static final String PHONE = "13800000041";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn(PHONE);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void accountIsCancelledWithReasonAndCode() throws Exception {
        String signedIn = "{\"token\":\"" + session.token + "\"}";
        // This baseline shows the token is valid before cancelling, so the later 10006 can only
        // come from the cancellation.
        assertEquals(0, session.post("user/get-user-info-config", signedIn).get("code").getAsInt());
        AccountCancellationActivity activity = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        RecyclerView reasons = activity.findViewById(R.id.rv_reason_view);
        // Reasons arrive from a request, so the test waits for a filled list before applying.
        UserTestSession.await(() -> reasons.getAdapter().getItemCount() > 0);
        assertTrue(reasons.getAdapter().getItemCount() > 0);

        ((EditText) activity.findViewById(R.id.et_other)).setText("换了手机号");
        // Only the free-text reason is filled before applying; no list item is chosen.
        activity.findViewById(R.id.btn_apply).performClick();
        UserTestSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A code is requested directly from the backend for this phone, so that issuedCode has a
        // code to read. It is then typed into the dialog's own view.
        session.post("service/auth/account/get/code", "{\"telph\":\"" + PHONE + "\"}");
        ((EditText) shadowOf(dialog).getView()).setText(session.backend.issuedCode(PHONE));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming sends the cancellation off the main thread, so the test waits until the page
        // starts finishing.
        UserTestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The page reports RESULT_OK to its caller as it closes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject after = session.post("user/get-user-info-config", signedIn);
        assertEquals(10006, after.get("code").getAsInt());
    }
}
