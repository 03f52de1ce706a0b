/*
 * Drives NewMsgActivity against the message store of FinderTestSession. Each test logs two numbers
 * into the session and stores one as the device user through DataUtil.putUserLoginInfo. It then
 * builds the chat with a GroupDiscussionInfo in the "BEAN" extra and acts on its views. Results
 * are checked on the screen, in the RecyclerView with id listView, and through session.call, which
 * reads the server with the partner's token. setUp clears MessageBean rows before each test, and
 * tearDown closes the session.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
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
import org.robolectric.shadows.ShadowDialog;


/**
 * Chat: a text sent on the chat screen is sent to the server and shows in the conversation's row of the chat list; an
 * own message reads 未读 until the partner opened the chat; stored and history messages show in time order, the stored
 * ones with their sender; a common phrase tapped goes into the input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class NewMsgActivityTest {
    private FinderTestSession session;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        session = FinderTestSession.withMessageStore();
        // the message store's database stays open from one test to the next, and each test's users have the same uids
        org.litepal.LitePal.deleteAll(com.torlanex.jlongg.main.bean.MessageBean.class);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void sentTextShowsInTheConversationRow() throws Exception {
        // The worker is only the partner, whose uid and username name the conversation; the device
        // user is the login stored on the next line.
        LoginStatu worker = new Gson().fromJson(session.loginData("13800000002"), LoginStatu.class);
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(session.loginData("13800000003"), LoginStatu.class));
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id(worker.getUid());
        // The same class_type, singleChat, is later passed to loadByGroupId, so the stored row is
        // looked up under the kind the chat was opened with.
        info.setClass_type("singleChat");
        info.setGroup_name(worker.getUsername());

        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup().get();
        // The input bar is the first child of fl_emotionview_main. Within it, child 0 is the
        // EditText and child 1 the view whose click sends, so these index lookups break if the
        // bar's child order changes.
        LinearLayout input = (LinearLayout) ((FrameLayout) chat.findViewById(R.id.fl_emotionview_main)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("明天来上班");
        input.getChildAt(1).performClick();

        // The lambda tests for null because the row may not be stored yet; await is given the same
        // condition that the next assertion checks.
        FinderTestSession.await(() -> {
            GroupDiscussionInfo row = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(worker.getUid(), "singleChat", false);
            return row != null && "明天来上班".equals(row.getMsg_text());
        });
        assertEquals("明天来上班", DBFactory.getGroupDiscussionDbHelper().loadByGroupId(worker.getUid(), "singleChat", false).getMsg_text());
        // Exactly one item, because the chat started with no stored messages and only this text
        // was sent.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.listView)).getAdapter().getItemCount());
        // the other side's chat list has it as unread
        String theirs = session.call("POST", "v2/message/chat-list", "{}", worker.getToken()).toString();
        assertTrue(theirs.contains("明天来上班") && theirs.contains("\"unread_msg_count\":1"));
    }

    @Test
    public void ownMessageShowsReadOnlyAfterThePartnerOpensTheChat() throws Exception {
        // partner stays a JsonObject because only its uid, username and token are read; me becomes
        // a LoginStatu so it can be stored as the device user.
        JsonObject partner = session.loginData("13800000012");
        LoginStatu me = new Gson().fromJson(session.loginData("13800000013"), LoginStatu.class);
        DataUtil.putUserLoginInfo(context, me);
        GroupDiscussionInfo info = conversationWith(partner);
        ActivityController<NewMsgActivity> chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup();
        LinearLayout input = (LinearLayout) ((FrameLayout) chat.get().findViewById(R.id.fl_emotionview_main)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("今天开工吗");
        input.getChildAt(1).performClick();
        RecyclerView list = chat.get().findViewById(R.id.listView);
        // the server's answer: sent, the partner has not read it
        FinderTestSession.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.spinner).getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.spinner).getVisibility());
        assertEquals("未读", readMark(list));

        // the partner opens the chat; the user comes back to it
        session.call("POST", "v2/message/roam-list", "{\"group_id\":\"" + me.getUid() + "\",\"class_type\":\"singleChat\"}",
                partner.get("token").getAsString());
        // The first screen is taken through pause, stop and destroy, and a new one is built with
        // the same BEAN, so the mark checked next comes from the new screen's own load.
        chat.pause().stop().destroy();
        RecyclerView again = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup().get().findViewById(R.id.listView);
        FinderTestSession.await(() -> again.getChildCount() == 1 && "已读".equals(readMark(again)));
        assertEquals("已读", readMark(again));
    }

    @Test
    public void tappedCommonPhraseGoesIntoTheInput() throws Exception {
        JsonObject partner = session.loginData("13800000014");
        LoginStatu me = new Gson().fromJson(session.loginData("13800000015"), LoginStatu.class);
        DataUtil.putUserLoginInfo(context, me);
        // The phrase is saved on the server before the chat opens, so the list that the phrase
        // button shows has it as its first entry.
        session.call("POST", "v2/common-phrase/save", "{\"type\":\"1\",\"content\":\"我明天到工地\"}", me.getToken());
        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", conversationWith(partner))).setup().get();
        LinearLayout input = (LinearLayout) ((FrameLayout) chat.findViewById(R.id.fl_emotionview_main)).getChildAt(0);
        // Child 2 of the input bar is the common-phrase button, found by position and confirmed by
        // its label 常用语.
        TextView terms = (TextView) input.getChildAt(2);
        assertEquals("常用语", terms.getText().toString());
        terms.performClick();
        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog lists the saved phrases followed by a 管理常用语 entry; with one phrase saved,
        // that entry is at index 1.
        ListView phrases = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("我明天到工地", phrases.getAdapter().getItem(0));
        assertEquals("管理常用语", phrases.getAdapter().getItem(1));
        // Clicking position 0 picks the saved phrase, which the chat copies into the EditText.
        phrases.performItemClick(phrases.getAdapter().getView(0, null, phrases), 0, 0);
        assertEquals("我明天到工地", ((EditText) input.getChildAt(0)).getText().toString());
    }

    @Test
    public void storedAndHistoryMessagesShowInTimeOrderWithTheSendersLabel() throws Exception {
        JsonObject partner = session.loginData("13800000016");
        LoginStatu me = new Gson().fromJson(session.loginData("13800000017"), LoginStatu.class);
        DataUtil.putUserLoginInfo(context, me);
        // toMe is an unclosed JSON body addressed to the user's uid; each send below appends the
        // message text and the closing quote and brace.
        String toMe = "{\"group_id\":\"" + me.getUid() + "\",\"class_type\":\"singleChat\",\"msg_type\":\"text\",\"msg_text\":\"";
        JsonObject sent = session.call("POST", "v2/message/send", toMe + "第一条\"}", partner.get("token").getAsString());
        // The sender's show_name comes back in the send answer's user_info and later gives the
        // expected avatar label.
        String name = sent.getAsJsonObject("data").getAsJsonObject("user_info").get("show_name").getAsString();
        GroupDiscussionInfo info = conversationWith(partner);
        // the user reads it once: the chat stores it
        ActivityController<NewMsgActivity> first = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup();
        RecyclerView firstList = first.get().findViewById(R.id.listView);
        // The first screen must show the message before it is destroyed; only after that is the
        // second message sent, so the two messages reach the chat in separate loads.
        FinderTestSession.await(() -> firstList.getChildCount() == 1);
        first.pause().stop().destroy();
        // a second one comes while the chat is closed; the user comes back through "open the chat and send"
        session.call("POST", "v2/message/send", toMe + "第二条\"}", partner.get("token").getAsString());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // actionJobOrWorkerStartAndSendMsg starts the chat from host with 第三条 to send; the started
        // intent is read back from the shadow and built into a real activity.
        NewMsgActivity.actionJobOrWorkerStartAndSendMsg(host, info, "第三条");
        RecyclerView list = Robolectric.buildActivity(NewMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get()
                .findViewById(R.id.listView);

        // Three rows in order: the stored first, the fetched second, and the user's own third. The
        // partner's text is in tv_text_left and the user's in tv_text_right.
        FinderTestSession.await(() -> list.getChildCount() == 3);
        assertEquals("第一条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_text_left)).getText().toString());
        assertEquals("第二条", ((TextView) list.getChildAt(1).findViewById(R.id.tv_text_left)).getText().toString());
        assertEquals("第三条", ((TextView) list.getChildAt(2).findViewById(R.id.tv_text_right)).getText().toString());
        // the stored one keeps its sender: the avatar shows the sender's name
        String label = name.length() > 2 ? name.substring(name.length() - 2) : name;
        assertNotNull(FinderTestSession.withText(list.getChildAt(0).findViewById(R.id.img_head_left), label));
    }

    /**
     * Builds the single-chat bean the chat expects in its BEAN extra, naming the partner by uid
     * and username.
     */
    private static GroupDiscussionInfo conversationWith(JsonObject partner) {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id(partner.get("uid").getAsString());
        info.setClass_type("singleChat");
        info.setGroup_name(partner.get("username").getAsString());
        return info;
    }

    /** The read mark (已读 / 未读) of the only message on the chat. */
    private static String readMark(RecyclerView list) {
        // Only child 0 is read, so callers first wait until the list has exactly one row.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_unread_right)).getText().toString();
    }
}
