/*
 * Covers a chat link for a conversation the device has never stored. The partner sends a text
 * through the server before the app is signed in as the receiver, so the main screen's chat-list
 * fetch must create the local conversation row. Only after that row exists is the link given to
 * PushMiddleActivity. The chat it starts must carry the partner's name and the last text from the
 * server.
 */
package com.torlanex.jlongg.main.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.jgkq.main.activity.PushMiddleActivity;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Chat push / SMS link (/chat/message) for a conversation that another user started and that was never stored here:
 * once the main screen has fetched the chat list, the link opens that chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ChatLinkFromServerListTest {
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        // The interceptor is registered before any request, so the app's calls go out with it for
        // the whole test.
        InterceptorManager.addInterceptor(new SystemParamsFillToHeaderInterceptor());
        session = new FinderTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void chatLinkOpensAConversationAnotherUserStarted() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        JsonObject partner = session.loginData("13800000082");
        JsonObject me = session.loginData("13800000083");
        String partnerUid = partner.get("uid").getAsString();
        // At this point the message exists only at the server; nothing local refers to it yet.
        session.call("POST", "v2/message/send", "{\"group_id\":\"" + me.get("uid").getAsString()
                + "\",\"class_type\":\"singleChat\",\"msg_type\":\"text\",\"msg_text\":\"在吗\"}", partner.get("token").getAsString());
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(me, LoginStatu.class));
        Robolectric.buildActivity(AppMainV2Activity.class).setup();
        // The link below depends on this row, so the test waits for the chat-list fetch to store
        // it.
        FinderTestSession.await(() -> DBFactory.getGroupDiscussionDbHelper().loadByGroupId(partnerUid, "singleChat", false) != null);

        Intent link = new Intent(context, PushMiddleActivity.class).setData(Uri.parse("https://app.example/open?open_type=native"
                + "&open_path=/chat/message&class_type=singleChat&group_id=" + partnerUid + "&source=sms_recall"));
        PushMiddleActivity middle = Robolectric.buildActivity(PushMiddleActivity.class, link).setup().get();

        // The link page starts the chat itself, so the intent is read from its own shadow.
        Intent opened = shadowOf(middle).getNextStartedActivity();
        assertEquals(NewMsgActivity.class.getName(), opened.getComponent().getClassName());
        // The name and text checked here can only come from the server's chat list, since nothing
        // else put them in the local store.
        GroupDiscussionInfo bean = (GroupDiscussionInfo) opened.getSerializableExtra("BEAN");
        assertEquals(partner.get("username").getAsString(), bean.getGroup_name());
        assertEquals("在吗", bean.getMsg_text());
    }
}
