/*
 * Opens the contact-number preference screen for a signed-in account. The test waits until the
 * phone text and the reply-reason buttons are filled, picks the all-day option and the second
 * reason, and saves. It then checks that the screen closed with RESULT_UPDATED and that the
 * backend's user info holds the chosen values.
 */
package com.torlanex.userimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jz.userimpl.R;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Contact-number preference: the user's phone is shown; "all day" with a reply is saved and the page closes with 104. */
@RunWith(RobolectricTestRunner.class)
public class UserSetPhoneNumberActivityTest {
    private static final String PHONE = "13800000091";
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
    public void allDayPreferenceIsSaved() throws Exception {
        UserSetPhoneNumberActivity activity = Robolectric.buildActivity(UserSetPhoneNumberActivity.class).setup().get();
        RadioGroup reasons = activity.findViewById(R.id.rg_reason);
        TextView phone = activity.findViewById(R.id.tv_phone);
        // Both conditions are needed. getChildAt(1) below returns null while no reason buttons
        // exist yet, and the phone text shows that the profile load has finished.
        UserTestSession.await(() -> reasons.getChildCount() > 0 && PHONE.contentEquals(phone.getText()));
        assertEquals(PHONE, phone.getText().toString());

        ((RadioButton) activity.findViewById(R.id.rb_all_day)).setChecked(true);
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        activity.findViewById(R.id.btn_save).performClick();
        // Saving is asynchronous, so the test waits for the screen to close itself.
        UserTestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(UserSetPhoneNumberActivity.RESULT_UPDATED, shadowOf(activity).getResultCode());
        JsonObject me = session.post("service/user/self/info", "{\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").getAsJsonObject("user_info");
        // The all-day option maps to easy_contact 1, and the reason at index 1 maps to
        // reply_content_id 2.
        assertEquals(1, me.get("easy_contact").getAsInt());
        assertEquals(2, me.get("reply_content_id").getAsInt());
    }
}
