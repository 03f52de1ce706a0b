package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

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
import org.robolectric.shadows.ShadowDialog;

/** Account settings (main package): with every record backed up, logging out ends the session at the server and clears the stored token. */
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
        for (int i = 0; i < 50; i++) {
            UserTestSession.await(() -> true);
            Thread.sleep(20);
        }

        activity.findViewById(R.id.quitLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.library_dialog_btn_left).performClick();
        UserTestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(40, shadowOf(activity).getResultCode());
        assertEquals(10006, session.post("user/get-user-info-config", "{\"token\":\"" + session.token + "\"}").get("code").getAsInt());
        Context app = ApplicationProvider.getApplicationContext();
        assertTrue(app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).getString("TOKEN", "").isEmpty());
    }
}
