/*
 * Shows DialogTenSecPublishJobTips for a signed-in user and checks that its commit button starts
 * PublishRecruitmentActivity and dismisses the dialog.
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
import com.torlanex.workimpl.ui.publishrecruit.activity.PublishRecruitmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish guide: its "publish in 10 s" button opens the publish form. */
@RunWith(RobolectricTestRunner.class)
public class DialogTenSecPublishJobTipsTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        // Signing in during setUp means the button acts for a logged-in user.
        session.signIn("13800000083");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void publishButtonOpensThePublishForm() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogTenSecPublishJobTips dialog = new DialogTenSecPublishJobTips(host);
        dialog.show();
        dialog.findViewById(R.id.btn_commit).performClick();
        // The start may arrive later, so peek is polled without taking the intent.
        // getNextStartedActivity then reads it.
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishRecruitmentActivity.class.getName(), next.getComponent().getClassName());
        // The click must both navigate and close the dialog.
        assertFalse(dialog.isShowing());
    }
}
