/*
 * Logs two server users in and has B send A an exchange-phone request over the HTTP API. The app
 * then runs first as A and then as B, by swapping the stored login between them. As A, it goes
 * from the 消息 tab's conversation list into the chat and agrees, which turns the request card into
 * its agreed state. As B, it opens the chat with A directly from a conversation bean and checks
 * A's reply and the dial intent it starts. Row views are looked up by their text.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.fragment.ChatFragment;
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
 * Chat screen: user B asks user A to exchange phone numbers; A opens B's chat from the 消息 tab, sees the request card and
 * agrees; A's card shows the answer, and B's chat shows A's answer, whose call button dials A's number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ChatExchangePhoneTest {
    /**
     * Backend with a message store, created before and closed after each test.
     */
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
    public void exchangePhoneRequestAgreedShowsOnBothSides() throws Exception {
        // The login data supplies the uid, token and username used below.
        JsonObject b = session.loginData("13800000301");
        JsonObject a = session.loginData("13800000302");
        String aUid = a.get("uid").getAsString();
        // group_id carries A's uid, the receiver of this single chat. B's token makes the server
        // record B as the sender.
        session.call("POST", "v2/message/send", "{\"group_id\":\"" + aUid + "\",\"class_type\":\"singleChat\","
                + "\"msg_type\":\"exchangePhone\",\"msg_text\":\"想和您交换电话\"}", b.get("token").getAsString());

        // A opens B's chat from the 消息 tab
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(a, LoginStatu.class));
        // The stored login decides which user the app acts as, so it must be set before the main
        // screen is built.
        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        main.findViewById(R.id.message_layout).performClick();
        FinderTestSession.await(() -> main.getCurrentFragment() instanceof ChatFragment);
        ListView list = main.getChatFragment().requireView().findViewById(R.id.listView);
        // Exactly one conversation, B's, must be listed before it is clicked.
        FinderTestSession.await(() -> list.getAdapter().getCount() == 1);
        // performItemClick needs a row view, which the adapter builds fresh here with no recycled
        // view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The list click only starts an intent. The chat is built from that intent so that it
        // opens B's conversation.
        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = chat.findViewById(R.id.listView);
        FinderTestSession.await(() -> FinderTestSession.withText(rows, "很想直接电话联系您，是否方便交换电话？") != null);
        assertTrue(FinderTestSession.withText(rows, "很想直接电话联系您，是否方便交换电话？").isShown());
        View agree = FinderTestSession.withText(rows, "同意");
        assertTrue(agree.isShown());
        // Before agreeing, the agreed label is already in the row but hidden. withText returns it
        // even though it is not shown.
        assertFalse(FinderTestSession.withText(rows, "您已同意").isShown());

        agree.performClick();
        // The label flips only after the agreement has gone through, so the test waits for it.
        FinderTestSession.await(() -> FinderTestSession.withText(rows, "您已同意").isShown());
        assertTrue(FinderTestSession.withText(rows, "您已同意").isShown());
        assertFalse(FinderTestSession.withText(rows, "同意").isShown());

        // B's chat with A: A's answer, which dials A's number
        chat.finish();
        // Switching the stored login to B makes the next chat act as B.
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(b, LoginStatu.class));
        // A bean carrying A's uid and singleChat is enough to open B's chat with A without going
        // through the conversation list.
        GroupDiscussionInfo withA = new GroupDiscussionInfo();
        withA.setGroup_id(aUid);
        withA.setClass_type("singleChat");
        withA.setGroup_name(a.get("username").getAsString());
        NewMsgActivity bChat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", withA)).setup().get();
        RecyclerView bRows = bChat.findViewById(R.id.listView);
        FinderTestSession.await(() -> FinderTestSession.withText(bRows, "我已留下电话，方便时请直接电话联系我！") != null);
        assertTrue(FinderTestSession.withText(bRows, "我已留下电话，方便时请直接电话联系我！").isShown());
        // B's own request card stays in its waiting state next to A's reply.
        assertTrue(FinderTestSession.withText(bRows, "您已申请与对方交换电话，待对方回应").isShown());
        FinderTestSession.withText(bRows, "立即电话联系").performClick();
        Intent dial = shadowOf(bChat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial targets 13800000302, the number A logged in with.
        assertEquals("tel:13800000302", dial.getDataString());
    }
}
