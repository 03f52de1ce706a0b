/*
 * Feeds deep links to PushMiddleActivity while a main screen is running. The first test stores a
 * local conversation, then checks that a chat link starts NewMsgActivity with that row and that
 * the link page finishes. The second publishes a job and checks that a recruit-tag link starts
 * ArchitectureModifyRecruitActivity. It then checks that the main screen's later push handling
 * does not follow the link again.
 */
package com.torlanex.jlongg.main.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.jgkq.main.activity.PushMiddleActivity;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.publishrecruit.activity.ArchitectureModifyRecruitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SMS deep link: with the main screen open, a chat link opens that conversation and the link page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class MobPushSchemeUtilTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000081");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void smsChatLinkOpensTheConversation() throws Exception {
        GroupDiscussionInfo chat = new GroupDiscussionInfo();
        chat.setGroup_id("100002");
        chat.setClass_type("singleChat");
        chat.setGroup_name("老王");
        // The name asserted below comes only from this local row.
        DBFactory.getGroupDiscussionDbHelper().insert(chat);
        Robolectric.buildActivity(AppMainV2Activity.class).setup();

        Intent link = new Intent(ApplicationProvider.getApplicationContext(), PushMiddleActivity.class)
                .setData(Uri.parse("https://app.example/open?open_type=native&open_path=/chat/message"
                        + "&class_type=singleChat&group_id=100002&source=sms_recall"));
        PushMiddleActivity middle = Robolectric.buildActivity(PushMiddleActivity.class, link).setup().get();

        // The link page closes as soon as it has routed.
        assertTrue(middle.isFinishing());
        // The chat start is read from the link page's own shadow.
        Intent opened = shadowOf(middle).getNextStartedActivity();
        assertEquals(NewMsgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("老王", ((GroupDiscussionInfo) opened.getSerializableExtra("BEAN")).getGroup_name());
    }

    @Test
    public void recruitTagLinkOpensTheEditPageOnce() throws Exception {
        // The token goes in the request body here; the returned work_info.id is the pid the link
        // names.
        long pid = session.post("service/jobs/publish", "{\"token\":\"" + session.token
                + "\",\"pro_description\":\"招木工两名，包吃住\",\"work_type\":\"3\"}")
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // The main screen is kept for the handlePushInfo call at the end.
        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        Application app = ApplicationProvider.getApplicationContext();
        // Clears the starts the main screen has already made, so the next started activity read
        // from the application is the one the link triggers.
        shadowOf(app).clearNextStartedActivities();

        Intent link = new Intent(app, PushMiddleActivity.class)
                .setData(Uri.parse("https://app.example/open?open_type=native&open_path=/work_impl/update/recruit/tag&pid=" + pid));
        PushMiddleActivity middle = Robolectric.buildActivity(PushMiddleActivity.class, link).setup().get();
        assertTrue(middle.isFinishing());
        Intent[] opened = new Intent[1];
        // The start may come after setup returns, so it is polled on the application's shadow. The
        // assignment inside the lambda keeps the intent it finds.
        UserTestSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ArchitectureModifyRecruitActivity.class.getName(), opened[0].getComponent().getClassName());

        // the main screen hands each later intent to the push handler: the link is not followed again
        assertFalse(MobPushSchemeUtil.initialize().handlePushInfo(main));
    }
}
