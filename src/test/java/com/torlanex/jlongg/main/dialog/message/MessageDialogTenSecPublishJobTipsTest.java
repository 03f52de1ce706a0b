/*
 * Signs a user in and calls routes() in setUp, then shows the ten-second tip in a bare activity.
 * Through ChatQueryHelper it checks that showing the tip records the display: the interval check
 * turns from due to not due, and today is marked as shown. Tapping the commit button must dismiss
 * the tip and start the publish recruitment page. The session is closed in tearDown.
 */
package com.torlanex.jlongg.main.dialog.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.adpter.util.ChatQueryHelper;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.publishrecruit.activity.PublishRecruitmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Ten-second publish tip in chat: once shown it is not due again within three minutes, and its button opens the publish page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class MessageDialogTenSecPublishJobTipsTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000082");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void shownTipWaitsThreeMinutesAndLeadsToPublishing() {
        AppCompatActivity chat = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Precondition: with a fresh session the tip is due, so the false result after show() can
        // only come from show() itself.
        assertTrue(ChatQueryHelper.INSTANCE.showTenSecTipsInterval());

        MessageDialogTenSecPublishJobTips tip = new MessageDialogTenSecPublishJobTips(chat);
        tip.show();
        assertFalse(ChatQueryHelper.INSTANCE.showTenSecTipsInterval());
        assertTrue(ChatQueryHelper.INSTANCE.isTodayShowTenSecTips());

        tip.findViewById(R.id.btn_commit).performClick();
        // Dismissal and the page start are posted to the main looper, so it is drained before
        // either is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isShowing());
        // The page is read from the application's shadow, not the chat activity's, so the start is
        // expected on the application context.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishRecruitmentActivity.class.getName(), opened.getComponent().getClassName());
    }
}
