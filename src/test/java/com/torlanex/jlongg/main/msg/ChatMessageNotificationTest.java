/*
 * Has an employer send the signed-in user chat messages through the server API while the app runs
 * as that user. The main screen stores the conversation and keeps a message socket open, and later
 * messages arrive over that socket. One message is sent with the chat open: it must appear in the
 * chat and in the stored conversation, with no notification view. The next is sent after the chat
 * is destroyed and must raise the notification view on the main screen's window. socketUp is
 * waited on before the socket messages are sent.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.LoginStatu;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * A chat message over the message socket while no chat is open raises the chat notification (the conversation's
 * name and the text) on the screen that is shown; with the chat open it shows there and raises nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ChatMessageNotificationTest {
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
    public void messageArrivingWithNoChatOpenRaisesTheChatNotification() throws Exception {
        JsonObject employer = session.loginData("13800000006");
        JsonObject me = session.loginData("13800000007");
        String employerUid = employer.get("uid").getAsString();
        // Sent before any screen exists, so the app can only pick it up when the main screen pulls
        // conversations.
        send(employer, me, "你好");
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(me, LoginStatu.class));
        // the main screen pulls the conversation onto the 消息 tab and connects the message socket
        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        // The conversation row keyed by the employer's uid and singleChat appears once the pull is
        // stored. The chat below is opened from that row.
        FinderTestSession.await(() -> DBFactory.getGroupDiscussionDbHelper().loadByGroupId(employerUid, "singleChat", false) != null);
        // Waiting here keeps the following messages from being sent before the socket has been
        // steadily up.
        socketUp("13800000007");

        // the chat is open: the message shows there and raises nothing
        ActivityController<NewMsgActivity> chat = Robolectric.buildActivity(NewMsgActivity.class, new Intent(context, NewMsgActivity.class)
                .putExtra("BEAN", DBFactory.getGroupDiscussionDbHelper().loadByGroupId(employerUid, "singleChat", false))).setup();
        send(employer, me, "明早七点");
        // Both must hold: the text appears in the chat's rows, and it is the stored conversation's
        // latest text.
        FinderTestSession.await(() -> FinderTestSession.withText(chat.get().findViewById(R.id.listView), "明早七点") != null
                && "明早七点".equals(DBFactory.getGroupDiscussionDbHelper().loadByGroupId(employerUid, "singleChat", false).getMsg_text()));
        // The pause and looper idle give any late notification time to appear before asserting
        // there is none.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("明早七点", DBFactory.getGroupDiscussionDbHelper().loadByGroupId(employerUid, "singleChat", false).getMsg_text());
        // cl_message is the notification view, so its absence from the chat's window means nothing
        // was raised there.
        assertNull(chat.get().getWindow().getDecorView().findViewById(R.id.cl_message));
        // Destroying the chat leaves no chat open for the next message.
        chat.pause().stop().destroy();

        // no chat open: the message raises the chat notification on the main screen
        send(employer, me, "工地在哪里");
        View decor = main.getWindow().getDecorView();
        // The notification is added to the main screen's decor view, so it is searched for there
        // rather than inside a fragment.
        FinderTestSession.await(() -> decor.findViewById(R.id.cl_message) != null);
        View tip = decor.findViewById(R.id.cl_message);
        assertEquals(employer.get("username").getAsString(), ((TextView) tip.findViewById(R.id.tv_chat_title)).getText().toString());
        assertEquals("工地在哪里", ((TextView) tip.findViewById(R.id.tv_tips_content)).getText().toString());
    }

    /**
     * Sends a singleChat text message. It is addressed by the receiver's uid and authorized with
     * the sender's token.
     */
    private void send(JsonObject from, JsonObject to, String text) throws Exception {
        session.call("POST", "v2/message/send", "{\"group_id\":\"" + to.get("uid").getAsString()
                + "\",\"class_type\":\"singleChat\",\"msg_type\":\"text\",\"msg_text\":\"" + text + "\"}",
                from.get("token").getAsString());
    }

    /** Waits until the user's message socket has been up for a while (the main screen connects it, possibly twice). */
    private void socketUp(String phone) throws InterruptedException {
        // A one-element array lets the lambda change the value. 0 means no socket is up.
        long[] upSince = {0};
        FinderTestSession.await(() -> {
            // Any check that finds no socket resets the timer, so a socket that drops and
            // reconnects must stay up another 1500 ms. For example, up at 0, down at 800 and up
            // again at 1000 means the wait ends after about 2500 ms.
            if (sockets(phone) == 0) upSince[0] = 0;
            else if (upSince[0] == 0) upSince[0] = System.currentTimeMillis();
            return upSince[0] > 0 && System.currentTimeMillis() - upSince[0] > 1500;
        });
    }

    /** How many open message sockets the user has at the server (a frame that no receiver acts on). */
    private int sockets(String phone) {
        try {
            // The push returns the count of sockets that got the frame. A failing push counts as
            // zero.
            return session.backend.pushToUser(phone, "{\"cmd\":0}");
        } catch (Exception e) {
            return 0;
        }
    }
}
