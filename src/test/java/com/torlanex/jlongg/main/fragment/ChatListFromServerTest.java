/*
 * Uses a FinderTestSession with a message store. Two users log in, the employer sends a text to
 * the other through the server's message API, and the app is signed in as the receiver by storing
 * that login with DataUtil. The main screen's message tab must then pull one conversation row from
 * the server, with the sender's name, the text and an unread count of 1. Clicking the row must
 * start NewMsgActivity with the sender's uid in its BEAN extra, and building that activity from
 * the captured intent must show the text in its message list.
 */
package com.torlanex.jlongg.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 消息 tab: a conversation that another user starts comes from the server's chat list as a row (name, last text,
 * unread count); tapping the row opens that chat with the other user's text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ChatListFromServerTest {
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

    /**
     * Reads the text of a TextView by id from a row that the adapter built.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messageFromAnotherUserShowsAsARowThatOpensTheChat() throws Exception {
        JsonObject employer = session.loginData("13800000086");
        JsonObject me = session.loginData("13800000087");
        // The message is sent before the app is signed in and the main screen is built, so the row
        // can only come from what the server holds; the employer's token makes the employer the
        // sender.
        session.call("POST", "v2/message/send", "{\"group_id\":\"" + me.get("uid").getAsString()
                + "\",\"class_type\":\"singleChat\",\"msg_type\":\"text\",\"msg_text\":\"明天能来上班吗\"}", employer.get("token").getAsString());
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(me, LoginStatu.class));

        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        main.findViewById(R.id.message_layout).performClick();
        FinderTestSession.await(() -> main.getCurrentFragment() instanceof ChatFragment);
        ListView list = main.getChatFragment().requireView().findViewById(R.id.listView);
        // The chat list is pulled asynchronously, so this waits for exactly one row before
        // building it.
        FinderTestSession.await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(employer.get("username").getAsString(), text(row, R.id.tv_group_name));
        assertEquals("明天能来上班吗", text(row, R.id.tv_msg_text));
        assertEquals("1", text(row, R.id.tv_unread_count));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unread_count).getVisibility());

        list.performItemClick(row, 0, 0);
        // Robolectric records the intent instead of launching it, so the test builds the chat
        // screen itself from that same intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NewMsgActivity.class.getName(), opened.getComponent().getClassName());
        // In a single chat the group id is the other user's uid.
        assertEquals(employer.get("uid").getAsString(), ((GroupDiscussionInfo) opened.getSerializableExtra("BEAN")).getGroup_id());
        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class, opened).setup().get();
        RecyclerView messages = chat.findViewById(R.id.listView);
        // The chat's messages load asynchronously, so this waits until a view in the RecyclerView
        // carries the text.
        FinderTestSession.await(() -> FinderTestSession.withText(messages, "明天能来上班吗") != null);
        View shown = FinderTestSession.withText(messages, "明天能来上班吗");
        assertNotNull(shown);
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(shown.isShown());
    }
}
