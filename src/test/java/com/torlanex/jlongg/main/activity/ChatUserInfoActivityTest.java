/*
 * Signs in a sender, gives it a real name and reads its uid, then signs in a receiver and has the
 * test backend place a friend message from that uid into the receiver's system box. The system
 * message screen opens on that box, and clicking the first row must start the user profile screen.
 * Built from that intent, the profile has to show the sender's name.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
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

/** A friend request in the system box opens the profile of the user who sent it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ChatUserInfoActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void friendRequestOpensTheSendersProfile() throws Exception {
        session.signIn("13800000093");
        // The name set here is the text the profile is later searched for, so the check depends on
        // this update reaching the server.
        session.post("service/user/info", "{\"token\":\"" + session.token + "\",\"real_name\":\"李四\"}");
        String senderUid = session.post("service/user/self/info", "{\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").getAsJsonObject("user_info").get("uid").getAsString();
        session.signIn("13800000094");
        // The debug endpoint writes the message straight into the box with msg_sender set to the
        // first user's uid; that field is what the profile opened later is for.
        session.post("debug/system-message", "{\"token\":\"" + session.token + "\",\"group_id\":\"-11\",\"class_type\":\"system\","
                + "\"msg_type\":\"friend\",\"msg_text\":\"李四请求添加你为好友\",\"msg_sender\":\"" + senderUid + "\"}");

        GroupDiscussionInfo box = new GroupDiscussionInfo();
        box.setGroup_id("-11");
        box.setClass_type("system");
        box.setGroup_name("系统消息");
        // The box is passed as a Serializable "BEAN" extra, so its group id and class type must
        // match the ones the message was written under.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SystemWorkMessageActivity.class).putExtra("BEAN", box);
        SystemWorkMessageActivity messages = Robolectric.buildActivity(SystemWorkMessageActivity.class, intent).setup().get();
        ListView list = messages.findViewById(R.id.listView);
        // The adapter is set asynchronously once the box loads, so the wait covers both a null
        // adapter and a count still at one or below.
        UserTestSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // The row view is taken from the adapter itself, so the click reaches the list's item
        // listener with position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(ChatUserInfoActivity.class.getName(), next.getComponent().getClassName());

        ChatUserInfoActivity profile = Robolectric.buildActivity(ChatUserInfoActivity.class, next).setup().get();
        // The profile loads the name from the server, so the text appears only after the request
        // returns.
        UserTestSession.await(() -> FinderTestSession.withText(profile.getWindow().getDecorView(), "李四") != null);
        assertNotNull(FinderTestSession.withText(profile.getWindow().getDecorView(), "李四"));
    }
}
