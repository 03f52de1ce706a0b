/*
 * Drives the chat screen end to end against the test backend. Two users sign in, the app is signed
 * in as the second, and the main screen and a chat with the first are started. Once the user's
 * message socket has stayed up, the first user sends a text through the server. The test then
 * checks the chat list, the stored conversation row and last message, the unread count after the
 * chat closes, the server's unread count, and that count again after a fresh main screen pulls the
 * chat list.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Chat screen: a message that arrives over the message socket while the chat is open shows on it and is stored, and
 * stays read (at the server too) across the next chat-list pull.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class NewMsgSocketMessageTest {
    private FinderTestSession session;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        session = FinderTestSession.withMessageStore();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void messageArrivingOverTheSocketShowsInTheOpenChat() throws Exception {
        JsonObject employer = session.loginData("13800000004");
        JsonObject me = session.loginData("13800000005");
        // The app acts as the second user from here on; the first user only sends through the
        // server with its own token.
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(me, LoginStatu.class));
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        // A single chat is keyed by the other party's uid, so this bean opens the conversation
        // with the employer.
        info.setGroup_id(employer.get("uid").getAsString());
        info.setClass_type("singleChat");
        info.setGroup_name(employer.get("username").getAsString());
        // the main screen connects the message socket; the chat with the employer is open on top of it
        ActivityController<AppMainV2Activity> main = Robolectric.buildActivity(AppMainV2Activity.class).setup();
        ActivityController<NewMsgActivity> chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup();
        RecyclerView list = chat.get().findViewById(R.id.listView);
        // This is a fixed half-second pause rather than a condition, because an empty history puts
        // nothing on screen to wait for.
        long opened = System.currentTimeMillis();
        FinderTestSession.await(() -> System.currentTimeMillis() - opened > 500); // the chat's history request answers (empty)

        // the user's socket is up (the main screen connects it, possibly twice while it starts)
        long[] upSince = {0};
        // Waits until the socket has been up without a break for 1.5 s. Any poll that sees no
        // socket clears upSince, and the first poll that sees one stamps it. For example, up at
        // 1000 ms, gone at 1800 ms and up again at 2000 ms passes only after 3500 ms. The
        // one-element array lets the lambda change the stamp.
        FinderTestSession.await(() -> {
            if (sockets("13800000005") == 0) upSince[0] = 0;
            else if (upSince[0] == 0) upSince[0] = System.currentTimeMillis();
            return upSince[0] > 0 && System.currentTimeMillis() - upSince[0] > 1500;
        });
        // the employer sends; the server pushes the message to the user's socket
        session.call("POST", "v2/message/send", "{\"group_id\":\"" + me.get("uid").getAsString()
                + "\",\"class_type\":\"singleChat\",\"msg_type\":\"text\",\"msg_text\":\"工地在哪里\"}",
                employer.get("token").getAsString());
        FinderTestSession.await(() -> FinderTestSession.withText(list, "工地在哪里") != null);
        // Exactly one row: the empty history added nothing, so the pushed message was added once.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(FinderTestSession.withText(list, "工地在哪里").isShown());
        // Both stores are checked: the conversation row's last text, and the last message in the
        // message table for this chat.
        FinderTestSession.await(() -> "工地在哪里".equals(DBFactory.getGroupDiscussionDbHelper()
                .loadByGroupId(employer.get("uid").getAsString(), "singleChat", false).getMsg_text()));
        assertEquals("工地在哪里", DBMsgUtil.getInstance().selectLastMessage(employer.get("uid").getAsString(), "singleChat").getMsg_text());

        // read on the open chat: leaving it leaves no unread count on the row
        chat.pause().stop().destroy();
        assertEquals(0, DBFactory.getGroupDiscussionDbHelper().loadByGroupId(employer.get("uid").getAsString(), "singleChat", false)
                .getUnread_msg_count());
        // the server counts it read, and the next chat-list pull (the app started again) keeps the row read
        FinderTestSession.await(() -> unreadAtServer(me) == 0);
        assertEquals(0, unreadAtServer(me));
        // The first main screen is destroyed before a new one is built, so the chat-list pull
        // below comes from a fresh start.
        main.pause().stop().destroy();
        Robolectric.buildActivity(AppMainV2Activity.class).setup();
        long started = System.currentTimeMillis();
        FinderTestSession.await(() -> System.currentTimeMillis() - started > 1000); // the chat-list request answers
        assertEquals(0, DBFactory.getGroupDiscussionDbHelper().loadByGroupId(employer.get("uid").getAsString(), "singleChat", false)
                .getUnread_msg_count());
    }

    /** The unread count of the user's only conversation in the server's chat list. */
    private int unreadAtServer(JsonObject login) {
        // Reads the first entry of data; with no entries, get(0) throws and the method returns -1,
        // the same as for a failed call.
        try {
            return session.call("POST", "v2/message/chat-list", "{}", login.get("token").getAsString())
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("unread_msg_count").getAsInt();
        } catch (Exception e) {
            return -1;
        }
    }

    /** How many open message sockets the user has at the server (a frame that no receiver acts on). */
    private int sockets(String phone) {
        try {
            // The returned int is used as the number of open sockets. A failed push counts as
            // none, which restarts the stability timer in the test.
            return session.backend.pushToUser(phone, "{\"cmd\":0}");
        } catch (Exception e) {
            return 0;
        }
    }
}
