/*
 * Starts LitePal and the header interceptor as the app's start does, then signs in two users and
 * has the first send the second a single-chat text. The main model pulls the chat list into the
 * local conversation store; the test then calls the web view service to open the forward page with
 * a link payload and taps the chat row labelled with the sender's masked phone. The last message
 * the sender sees must be that link, the local row's latest text must be its title, and the chat
 * screen must list the title and the url on two lines.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.common.compat.service.IWebViewService;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.appMainV2.MainModel;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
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

/** 发送给: a link a web page forwards into the app goes, on a pick of one of the user's chats, to that chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ForwardMessageActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // what the application's start (NormalSdkManager) sets up: the LitePal message store, the header interceptor
        org.litepal.LitePal.initialize(app);
        InterceptorManager.addInterceptor(new SystemParamsFillToHeaderInterceptor());
        session = new UserTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void pickedChatGetsTheLink() throws Exception {
        // Both the token and the uid of the first user are kept, because the next signIn replaces
        // them in the session and the application.
        session.signIn("13800000124");
        String boss = session.token;
        String bossUid = UclientApplication.getUid();
        session.signIn("13800000125");
        String me = UclientApplication.getUid();
        // In a single chat, group_id is the other party's uid, so the first user's message is
        // addressed to the second user's uid.
        session.post("v2/message/send", "{\"token\":\"" + boss + "\",\"group_id\":\"" + me
                + "\",\"class_type\":\"singleChat\",\"msg_type\":\"text\",\"msg_text\":\"明天能来上班吗\"}");
        // the 消息 tab's rows, as the main screen pulls them
        new MainModel((Application) ApplicationProvider.getApplicationContext()).getChatListDataFromRemote(null);
        // Once the list pull is done, the conversation with the sender sits in the local store
        // under the sender's uid, and the forward page lists chats from that store.
        UserTestSession.await(() -> DBFactory.getGroupDiscussionDbHelper().loadByGroupId(bossUid, "singleChat", false) != null);

        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // The type "link" and the JSON payload's title and url become the forwarded message; the
        // empty middle argument is passed through as given.
        ARouter.getInstance().navigation(IWebViewService.class).openForwardMessagePage(web, "link", "",
                "{\"title\":\"招工：木工三名\",\"url\":\"https://share.example/job/1\"}");
        Intent next = shadowOf(web).getNextStartedActivity();
        ForwardMessageActivity page = Robolectric.buildActivity(ForwardMessageActivity.class, next).setup().get();
        // The row's label is the sender's phone masked in the middle, so a change to how names
        // fall back to phones breaks this lookup.
        FinderTestSession.withText(page.content, "138****0124").performClick();
        UserTestSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        JsonArray theirs = session.post("v2/message/roam-list", "{\"token\":\"" + boss + "\",\"group_id\":\"" + me
                + "\",\"class_type\":\"singleChat\"}").getAsJsonArray("data");
        // The newest entry is last in the roam list, so that one is the forwarded link.
        JsonObject link = theirs.get(theirs.size() - 1).getAsJsonObject();
        assertEquals("link", link.get("msg_type").getAsString());
        assertEquals("招工：木工三名", link.get("msg_text").getAsString());
        assertEquals("https://share.example/job/1", link.get("url").getAsString());
        GroupDiscussionInfo row = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(bossUid, "singleChat", false);
        assertEquals("招工：木工三名", row.getMsg_text());
        // the chat shows it with its address
        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), NewMsgActivity.class).putExtra("BEAN", row)).setup().get();
        // The chat bubble joins the title and url with a newline, and the wait allows for the
        // message list loading asynchronously.
        String shown = "招工：木工三名\nhttps://share.example/job/1";
        UserTestSession.await(() -> FinderTestSession.withText(chat.findViewById(R.id.listView), shown) != null);
        assertNotNull(FinderTestSession.withText(chat.findViewById(R.id.listView), shown));
    }
}
