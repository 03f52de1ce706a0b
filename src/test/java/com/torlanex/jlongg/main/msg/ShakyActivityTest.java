/*
 * Checks that a deep link to the activity-messages path opens ShakyActivity, and that the page
 * lists a message the server holds for that conversation. The test signs in, has the backend
 * create an activity message for group -13, and stores a matching local conversation row. It then
 * starts the main screen, feeds the link to PushMiddleActivity, and builds the page it starts.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.jgkq.main.activity.PushMiddleActivity;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 活动消息: a link to /activity/message opens the activity messages of its conversation, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ShakyActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000421");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void activityLinkListsTheConversationsMessages() throws Exception {
        // The debug endpoint puts the message in the server's store under group -13 with
        // class_type activity, the same pair the link carries.
        session.post("debug/system-message", "{\"token\":\"" + session.token
                + "\",\"group_id\":\"-13\",\"class_type\":\"activity\",\"title\":\"开工红包\",\"msg_text\":\"签到领开工豆\"}");
        GroupDiscussionInfo activities = new GroupDiscussionInfo();
        activities.setGroup_id("-13");
        activities.setClass_type("activity");
        activities.setGroup_name("活动消息");
        // The local row gives the conversation its name, which the page must show below.
        DBFactory.getGroupDiscussionDbHelper().insert(activities);
        Robolectric.buildActivity(AppMainV2Activity.class).setup();

        Intent link = new Intent(ApplicationProvider.getApplicationContext(), PushMiddleActivity.class)
                .setData(Uri.parse("https://app.example/open?open_type=native&open_path=/activity/message"
                        + "&class_type=activity&group_id=-13&source=sms_recall"));
        PushMiddleActivity middle = Robolectric.buildActivity(PushMiddleActivity.class, link).setup().get();
        // PushMiddleActivity only routes. The started intent is read from its shadow and used as
        // it is to build the page, so its extras reach ShakyActivity.
        Intent opened = shadowOf(middle).getNextStartedActivity();
        assertEquals(ShakyActivity.class.getName(), opened.getComponent().getClassName());

        ShakyActivity page = Robolectric.buildActivity(ShakyActivity.class, opened).setup().get();
        View root = page.findViewById(android.R.id.content);
        // Title and text appear in one view, joined by a newline. They are waited for because they
        // arrive after the page is set up.
        FinderTestSession.await(() -> FinderTestSession.withText(root, "开工红包\n签到领开工豆") != null);
        assertNotNull(FinderTestSession.withText(root, "开工红包\n签到领开工豆"));
        assertNotNull(FinderTestSession.withText(root, "活动消息"));
    }
}
