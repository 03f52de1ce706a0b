/*
 * Shows DialogJobInfoStatusMoreTips over a bare activity for a signed-in user. It checks that the
 * commit button starts MyRecruitActivity and dismisses the dialog.
 */
package com.torlanex.workimpl.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.myrecruit.MyRecruitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Still hiring?" for several jobs: its button leads to my recruitments, where each job's status is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobInfoStatusMoreTipsTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        // Signing in during setUp means every check runs as a logged-in user.
        session.signIn("13800000082");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void confirmButtonOpensMyRecruitments() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogJobInfoStatusMoreTips dialog = new DialogJobInfoStatusMoreTips(host);
        dialog.show();
        dialog.findViewById(R.id.btn_commit).performClick();
        // The start may come asynchronously, so the test polls with peek, which leaves the intent
        // in place. getNextStartedActivity then takes that same intent.
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyRecruitActivity.class.getName(), next.getComponent().getClassName());
        // The click must both navigate and close the dialog.
        assertFalse(dialog.isShowing());
    }
}
