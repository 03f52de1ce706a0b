/*
 * Exercises the actions that chat rows trigger on NewMsgActivity. receive() posts to the send
 * endpoint with the partner's token, so each message comes from the partner. openChat() builds the
 * user's chat and waits until a given text appears. othersView() reads the conversation back
 * through roam-list as the partner, and ofKind() picks the first message of a kind from it. setUp
 * clears stored MessageBean rows, and tearDown closes the session.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.activity.ChatUserInfoActivity;
import com.torlanex.jlongg.main.activity.procloud.LoadCloudPicActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.fragment.chat.CustomerServiceImActivity;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Chat screen: what the rows ask of the screen. The other side's avatar opens their page; a WeChat exchange request
 * refused, or agreed (the user's WeChat id saved and shown to the other side), reaches the other side; an invitation accepted shows 已报名 at both
 * ends; a service answer keeps its rating, opens its picture and a human agent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class NewMsgListenerTest {
    private FinderTestSession session;
    private Context context;
    private JsonObject me;
    private JsonObject other;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        session = FinderTestSession.withMessageStore();
        org.litepal.LitePal.deleteAll(MessageBean.class); // the store outlives a test; each starts with none
        other = session.loginData("13800000321");
        me = session.loginData("13800000322");
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(me, LoginStatu.class));
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** The other side sends a message of kind type with fields (JSON members, without braces). */
    private void receive(String type, String fields) throws Exception {
        // A comma is added before fields only when fields is non-empty, so receive(type, "")
        // yields a body without a trailing comma.
        session.call("POST", "v2/message/send", "{\"group_id\":\"" + me.get("uid").getAsString() + "\",\"class_type\":\"singleChat\","
                + "\"msg_type\":\"" + type + "\"" + (fields.isEmpty() ? "" : "," + fields) + "}", other.get("token").getAsString());
    }

    /** The user's chat with the other side, once it shows text. */
    private NewMsgActivity openChat(String text) throws InterruptedException {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id(other.get("uid").getAsString());
        info.setClass_type("singleChat");
        info.setGroup_name(other.get("username").getAsString());
        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class, new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup().get();
        // Waiting for the text means the messages sent before the chat opened have been loaded and
        // bound.
        FinderTestSession.await(() -> FinderTestSession.withText(chat.findViewById(R.id.listView), text) != null);
        return chat;
    }

    /** The conversation as the other side reads it from the server. */
    private JsonArray othersView() throws Exception {
        // The partner's token, with the user's uid as group_id, gives the partner's side of the
        // chat; data is the message array.
        return session.call("POST", "v2/message/roam-list", "{\"group_id\":\"" + me.get("uid").getAsString()
                + "\",\"class_type\":\"singleChat\"}", other.get("token").getAsString()).getAsJsonArray("data");
    }

    /**
     * Returns the first message in array order whose msg_type equals type, or null when none does.
     */
    private static JsonObject ofKind(JsonArray messages, String type) {
        for (JsonElement e : messages) {
            if (type.equals(e.getAsJsonObject().get("msg_type").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void partnersAvatarOpensTheirPage() throws Exception {
        receive("text", "\"msg_text\":\"在吗\"");
        NewMsgActivity chat = openChat("在吗");
        // withText gives the text view; the loop climbs its parents until one holds img_head_left,
        // the row's avatar.
        View row = (View) FinderTestSession.withText(chat.findViewById(R.id.listView), "在吗").getParent();
        while (row.findViewById(R.id.img_head_left) == null) row = (View) row.getParent();
        row.findViewById(R.id.img_head_left).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatUserInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The partner's uid travels to ChatUserInfoActivity as the "uid" extra.
        assertEquals(other.get("uid").getAsString(), opened.getStringExtra("uid"));
    }

    @Test
    public void wechatExchangeRefusedOrAgreedReachesTheOtherSide() throws Exception {
        receive("exchangeWechat", "\"msg_text\":\"我想和您交换微信，您是否同意？\"");
        NewMsgActivity chat = openChat("我想和您交换微信，您是否同意？");
        RecyclerView rows = chat.findViewById(R.id.listView);
        // Refusing switches the row to the user's own refusal text and disables 同意.
        FinderTestSession.withText(rows, "拒绝").performClick();
        FinderTestSession.await(() -> FinderTestSession.withText(rows, "您已拒绝对方交换微信的请求") != null);
        assertFalse(FinderTestSession.withText(rows, "同意").isEnabled());
        // An exception from the server read makes the condition false rather than ending the test.
        FinderTestSession.await(() -> {
            try {
                return ofKind(othersView(), "refuseWechat") != null;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("对方拒绝了您交换微信的请求", ofKind(othersView(), "refuseWechat").get("msg_text").getAsString());
        // After the refusal, the partner's original request carries is_agree 2.
        assertEquals(2, ofKind(othersView(), "exchangeWechat").get("is_agree").getAsInt());

        // a second request, agreed: the user's WeChat id is saved and sent
        receive("exchangeWechat", "\"msg_text\":\"再问一次，交换微信吗？\"");
        NewMsgActivity again = openChat("再问一次，交换微信吗？");
        RecyclerView rows2 = again.findViewById(R.id.listView);
        View agree = null;
        // Two requests are on screen; 同意 is taken from the row holding the second request, so the
        // first, already refused, is not clicked.
        for (int i = 0; i < rows2.getChildCount(); i++) {
            View r = rows2.getChildAt(i);
            if (FinderTestSession.withText(r, "再问一次，交换微信吗？") != null) agree = FinderTestSession.withText(r, "同意");
        }
        agree.performClick();
        // Agreeing opens a dialog that asks for the WeChat id; findEditText finds its input by
        // walking the dialog's views.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText("mugong_zhang");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // agree is assigned more than once, so it is not effectively final; the lambda needs this
        // final copy.
        View agreed = agree;
        FinderTestSession.await(() -> !agreed.isEnabled());
        assertFalse(agree.isEnabled());
        FinderTestSession.await(() -> {
            try {
                return ofKind(othersView(), "showWechat") != null;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("mugong_zhang", ofKind(othersView(), "showWechat").get("msg_text").getAsString());
        assertEquals("对方同意了您交换微信的请求", ofKind(othersView(), "agreeWechat").get("msg_text").getAsString());
        JsonArray seen = othersView();
        // In the partner's view, the second request sits three from the end, before the two
        // messages the agreement sent; after an agreement its is_agree is 1.
        assertEquals(1, seen.get(seen.size() - 3).getAsJsonObject().get("is_agree").getAsInt());
    }

    /**
     * Depth-first search that returns the first EditText at or under v, or null.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void acceptedInvitationShowsRegisteredOnBothEnds() throws Exception {
        // The partner publishes a job first, and its pid goes into extend_json, so the invitation
        // refers to a real job.
        long pid = session.publish(other.get("token").getAsString(), "工地急招木工两名", "1", null);
        receive("applyInvite", "\"msg_text\":\"邀请您报名：急招木工\",\"extend_json\":\"{\\\"pid\\\":" + pid + "}\"");
        NewMsgActivity chat = openChat("邀请您报名：急招木工");
        RecyclerView rows = chat.findViewById(R.id.listView);
        // Before acceptance, 已报名 is in the row but not shown; clicking 接受邀请 swaps the two.
        assertFalse(FinderTestSession.withText(rows, "已报名").isShown());
        FinderTestSession.withText(rows, "接受邀请").performClick();
        FinderTestSession.await(() -> FinderTestSession.withText(rows, "已报名").isShown());
        assertTrue(FinderTestSession.withText(rows, "已报名").isShown());
        assertFalse(FinderTestSession.withText(rows, "接受邀请").isShown());
        // Accepting updates the invitation on the server: its extend_json string, once parsed,
        // holds applyInvite 1.
        String extend = ofKind(othersView(), "applyInvite").get("extend_json").getAsString();
        assertEquals(1, JsonParser.parseString(extend).getAsJsonObject().get("applyInvite").getAsInt());
    }

    @Test
    public void serviceAnswerKeepsItsRatingAndOpensPictureAndAgent() throws Exception {
        // The record carries a question_id and a msg_path of type smart, whose desc becomes the
        // 联系人工客服 link; the smart answer has an image in msg_src and a path of type img.
        receive("robotRecord", "\"msg_title\":\"如何发布招工\",\"msg_text\":\"点击底部招工按钮即可发布\",\"question_id\":\"12\","
                + "\"msg_path\":{\"desc\":\"点击联系人工客服\",\"path_type\":\"smart\"}");
        receive("robotSmart", "\"msg_text\":\"发布示例见图：\",\"msg_src\":[\"img/publish.png\"],"
                + "\"msg_path\":{\"path_type\":\"img\",\"url_title\":\"查看图片\"}");
        NewMsgActivity chat = openChat("点击底部招工按钮即可发布");
        RecyclerView rows = chat.findViewById(R.id.listView);
        // Both answers must be bound before the first is rated.
        FinderTestSession.await(() -> rows.getAdapter().getItemCount() == 2);
        ((View) FinderTestSession.withText(rows, "已解决").getParent()).performClick();
        // Matching message_uid to the user's uid finds the row stored for this user; is_help 1 is
        // the 已解决 rating.
        MessageBean rated = LitePal.where("message_uid = ? and msg_type = ?", me.get("uid").getAsString(), "robotRecord").findFirst(MessageBean.class);
        assertEquals(1, rated.getIs_help());

        TextView withLink = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.tv_text_left);
            if (t != null && t.getText().toString().startsWith("发布示例见图：")) withLink = t;
        }
        assertNotNull(withLink);
        // The img path turns into a ClickableSpan in the answer's text. Clicking the first span
        // opens LoadCloudPicActivity with the relative msg_src expanded to a full address.
        ClickableSpan[] links = ((Spanned) withLink.getText()).getSpans(0, withLink.getText().length(), ClickableSpan.class);
        links[0].onClick(withLink);
        Intent picture = shadowOf(chat).getNextStartedActivity();
        assertEquals(LoadCloudPicActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("https://cdn.app.example/img/publish.png", picture.getStringArrayListExtra(LoadCloudPicActivity.EXTRA_IMAGES).get(0));

        // The smart path's desc, clicked, opens CustomerServiceImActivity.
        FinderTestSession.withText(rows, "联系人工客服").performClick();
        Intent agent = shadowOf(chat).getNextStartedActivity();
        assertEquals(CustomerServiceImActivity.class.getName(), agent.getComponent().getClassName());
    }
}
