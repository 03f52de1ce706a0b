/*
 * Tests NewMsgAdapter directly and through a live chat. On its first call, row() builds one
 * adapter against a NewMsgActivity opened with the partner. For each message it refills the shared
 * list with only that message, then creates and binds a holder for position 0. It measures and
 * lays the holder out 1080 pixels wide so that visibility and text can be read. message() makes
 * beans for either side, and shows() checks that a text is visible up to a given root. The
 * server-driven test instead sends messages as the partner and reads the opened screen.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.UserInfo;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat screen rows: each message kind gets the row drawn for it, on the sender's side; the answers to an exchange
 * show the answer the row is meant for; kinds sent through the backend stand-in show their own rows in the chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class NewMsgAdapterTest {
    /**
     * The notice the adapter shows for a kind it has no row for; every listed kind must not show
     * it.
     */
    private static final String NOT_SUPPORTED = "该消息暂时不支持，请升级到最新版本查看";
    /**
     * A location payload as a JSON string; location rows are given this as msg_text so they have a
     * place title and address to show.
     */
    private static final String PLACE = "{\"title\":\"万达广场工地\",\"sub_title\":\"朝阳区建国路93号\",\"long_lat\":\"116.47,39.91\"}";
    private FinderTestSession session;
    private Context context;
    private JsonObject me;
    private JsonObject other;
    private NewMsgActivity chat;
    /**
     * Shared with the adapter: row() clears and refills this same list, so the adapter sees only
     * the message under test, at position 0.
     */
    private final List<MessageBean> list = new ArrayList<>();
    /**
     * Null until the first row() call; after that every call in the test reuses it and its chat.
     */
    private NewMsgAdapter adapter;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        session = FinderTestSession.withMessageStore();
        org.litepal.LitePal.deleteAll(MessageBean.class); // the store outlives a test; each starts with none
        other = session.loginData("13800000311");
        me = session.loginData("13800000312");
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(me, LoginStatu.class));
    }

    @After
    public void tearDown() {
        session.close();
    }

    private NewMsgActivity openChat() {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id(other.get("uid").getAsString());
        info.setClass_type("singleChat");
        info.setGroup_name(other.get("username").getAsString());
        return Robolectric.buildActivity(NewMsgActivity.class, new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup().get();
    }

    private MessageBean message(String type, boolean mine) {
        MessageBean m = new MessageBean();
        // The id follows the list size, which row() keeps at one: the first message gets id 1 and
        // every later one gets id 2.
        m.setMsg_id(list.size() + 1);
        m.setGroup_id(other.get("uid").getAsString());
        m.setClass_type("singleChat");
        m.setMsg_type(type);
        m.setMsg_text("消息内容");
        // Milliseconds divided by 1000 give send_time in seconds.
        m.setSend_time(System.currentTimeMillis() / 1000);
        // mine picks which login becomes msg_sender and user_info, and that choice decides the
        // row's side.
        JsonObject sender = mine ? me : other;
        m.setMsg_sender(sender.get("uid").getAsString());
        UserInfo user = new UserInfo();
        user.setUid(sender.get("uid").getAsString());
        user.setReal_name(sender.get("username").getAsString());
        m.setUser_info(user);
        return m;
    }

    /** The row the chat's adapter makes and binds for m. */
    private MessageRecycleViewHolder row(MessageBean m) {
        if (adapter == null) {
            chat = openChat();
            // The opened chat is passed as both the first and the last argument, with its own
            // gnInfo as the conversation.
            adapter = new NewMsgAdapter(chat, list, chat.gnInfo, true, chat);
        }
        list.clear();
        list.add(m);
        RecyclerView parent = chat.findViewById(R.id.listView);
        // getItemViewType(0) picks the holder for the message's kind and side; the first test
        // compares the resulting class.
        MessageRecycleViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // Width is exactly 1080 and height unspecified, so the row takes its own height. The
        // layout that follows gives the views real bounds before they are inspected.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.itemView.layout(0, 0, 1080, holder.itemView.getMeasuredHeight());
        return holder;
    }

    private static boolean shows(View row, String text) {
        View v = FinderTestSession.withText(row, text);
        // A missing view, or one that is not VISIBLE itself, fails at once.
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        // Walks up from the found view to row, excluding row itself; an INVISIBLE or GONE ancestor
        // hides the text even when the view is VISIBLE.
        for (View p = v; p != row; p = (View) p.getParent()) {
            if (p.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    @Test
    public void eachKindGetsItsRowOnBothSidesAndUnknownKindsTheNotice() {
        // Insertion order is kept so kinds are tried in the listed order; several kinds share one
        // holder class.
        Map<String, Class<?>> rows = new LinkedHashMap<>();
        rows.put("exchangePhone", ViewHolderExchangePhone.class);
        rows.put("directContact", ViewHolderExchangePhone.class);
        rows.put("agreePhone", ViewHolderAgreePhone.class);
        rows.put("refusePhone", ViewHolderAgreePhone.class);
        rows.put("refuseWechat", ViewHolderRefuseExchange.class);
        rows.put("agreeWechat", ViewHolderRefuseExchange.class);
        rows.put("exchangeWechat", ViewHolderExchangeWechat.class);
        rows.put("showWechat", ViewHolderShowWechat.class);
        rows.put("showWechatQr", ViewHolderShowWechatQRView.class);
        rows.put("community", ViewHolderCommunityMsg.class);
        rows.put("immediatelyContact", ViewHolderImmediatelyContact.class);
        rows.put("securityNumber", ViewHolderSecurityNumber.class);
        rows.put("location", ViewHolderSendLocation.class);
        rows.put("postion", ViewHolderSendLocation.class);
        rows.put("signIn", ViewHolderSignIn.class);
        rows.put("applyJob", ViewHolderSuitableWork.class);
        rows.put("applyFor", ViewHolderSuitableWork.class);
        rows.put("recruitment", ViewHolderRecruit.class);
        rows.put("recruitSticky", ViewHolderRecruitSticky.class);
        rows.put("applyInvite", ViewHolderRegistrationInvitation.class);
        rows.put("groupTopic", ViewHolderGroupTopic.class);
        rows.put("noReply", ViewHolderNoReply.class);
        rows.put("robotRecord", ViewHolderRobotRecord.class);
        rows.put("robotTop", ViewHolderRobotTopLayout.class);
        rows.put("robotTopClick", ViewHolderRobotTopClickLayout.class);
        rows.put("robotSmart", ViewHolderCustomerServiceRobotSmart.class);
        for (Map.Entry<String, Class<?>> kind : rows.entrySet()) {
            // Each kind is bound once as the partner's message and once as the user's.
            for (boolean mine : new boolean[]{false, true}) {
                MessageBean m = message(kind.getKey(), mine);
                // Location rows get the JSON place instead of the plain text every message starts
                // with.
                if (kind.getValue() == ViewHolderSendLocation.class) m.setMsg_text(PLACE);
                MessageRecycleViewHolder holder = row(m);
                // assertSame needs the exact class, so a subclass of the expected holder would
                // fail; the kind is the failure message.
                assertSame(kind.getKey(), kind.getValue(), holder.getClass());
                assertNull(kind.getKey(), FinderTestSession.withText(holder.itemView, NOT_SUPPORTED));
            }
        }
        // the sides: another's row on the left, an own row on the right
        assertTrue(shows(row(message("signIn", false)).itemView.findViewById(R.id.layout_left), "签到时间：" + com.hcs.uclient.utils.Utils.signeMessageForDate(list.get(0).getSend_time())));
        MessageBean place = message("location", true);
        place.setMsg_text(PLACE);
        View own = row(place).itemView;
        // An own location row hides layout_left and shows the place title inside layout_right.
        assertEquals(View.GONE, own.findViewById(R.id.layout_left).getVisibility());
        assertTrue(shows(own.findViewById(R.id.layout_right), "万达广场工地"));
        // voice is not among the listed kinds, so its row shows the notice.
        assertTrue(shows(row(message("voice", false)).itemView, NOT_SUPPORTED));
    }

    @Test
    public void exchangeAnswersShowTheAnswerForTheirSide() {
        // phone: the request to the user has its buttons; the user's own request waits; the other side's refusal and agreement
        View request = row(message("exchangePhone", false)).itemView;
        assertTrue(shows(request, "同意") && shows(request, "拒绝"));
        assertTrue(shows(row(message("exchangePhone", true)).itemView, "您已申请与对方交换电话，待对方回应"));
        View direct = row(message("directContact", false)).itemView;
        assertTrue(shows(direct, "您也可以直接电话联系我"));
        // directContact uses the same holder as exchangePhone but, from the partner, shows its own
        // line and no 同意 button.
        assertFalse(shows(direct, "同意"));
        assertTrue(shows(row(message("refusePhone", false)).itemView, "对方暂时不想交换电话，可以继续留言沟通"));
        assertTrue(shows(row(message("agreePhone", false)).itemView, "我已留下电话，方便时请直接电话联系我！"));
        assertTrue(shows(row(message("agreePhone", true)).itemView, "您已同意交换电话"));
        // WeChat: the user's own refusal and agreement, the other side's answer as its text
        TextView refused = row(message("refuseWechat", true)).itemView.findViewById(R.id.tv_text);
        assertEquals("您已拒绝对方交换微信的请求", refused.getText().toString());
        TextView agreed = row(message("agreeWechat", true)).itemView.findViewById(R.id.tv_text);
        // An own agreeWechat row leaves tv_text empty, while an own refusal gets fixed text.
        assertEquals("", agreed.getText().toString());
        MessageBean answer = message("refuseWechat", false);
        answer.setMsg_text("对方拒绝了您交换微信的请求");
        // From the partner, the refusal row shows msg_text as given.
        assertEquals("对方拒绝了您交换微信的请求", ((TextView) row(answer).itemView.findViewById(R.id.tv_text)).getText().toString());
        // a request already answered keeps its buttons, dimmed and off
        MessageBean wechat = message("exchangeWechat", false);
        // is_agree 2 is what a refused request carries on the server in NewMsgListenerTest; with
        // is_agree left unset, the request below keeps 同意 enabled.
        wechat.setIs_agree(2);
        View answered = row(wechat).itemView;
        assertFalse(answered.findViewById(R.id.tv_agree).isEnabled());
        assertTrue(row(message("exchangeWechat", false)).itemView.findViewById(R.id.tv_agree).isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void kindsSentThroughTheServerShowTheirRowsInTheChat() throws Exception {
        // to is an open JSON prefix addressed to the user; each send appends its kind and fields,
        // with nested JSON passed as escaped strings.
        String to = "{\"group_id\":\"" + me.get("uid").getAsString() + "\",\"class_type\":\"singleChat\",";
        String token = other.get("token").getAsString();
        session.call("POST", "v2/message/send", to + "\"msg_type\":\"exchangeWechat\",\"msg_text\":\"我想和您交换微信，您是否同意？\"}", token);
        session.call("POST", "v2/message/send", to + "\"msg_type\":\"location\",\"msg_text\":\"{\\\"title\\\":\\\"万达广场工地\\\","
                + "\\\"sub_title\\\":\\\"朝阳区建国路93号\\\",\\\"long_lat\\\":\\\"116.47,39.91\\\"}\"}", token);
        // The sign-in row joins msg_title and msg_text with a space, as checked below.
        session.call("POST", "v2/message/send", to + "\"msg_type\":\"signIn\",\"msg_title\":\"北京市朝阳区\",\"msg_text\":\"万达广场工地\",\"sign_id\":7}", token);
        session.call("POST", "v2/message/send", to + "\"msg_type\":\"community\",\"msg_prodetails\":\"{\\\"title\\\":\\\"木工找活\\\","
                + "\\\"tag\\\":\\\"找活\\\",\\\"content\\\":\\\"十年木工，求长期活\\\",\\\"type\\\":\\\"4\\\"}\"}", token);
        // The recruitment title comes from msg_title inside msg_text_other; the checks look for
        // 急招木工 from it and for the msg_text line.
        session.call("POST", "v2/message/send", to + "\"msg_type\":\"recruitment\",\"msg_text\":\"招木工两名，日结\","
                + "\"msg_text_other\":\"{\\\"msg_title\\\":\\\"我的招工信息: 急招木工\\\",\\\"push_cate\\\":3}\"}", token);

        NewMsgActivity opened = openChat();
        RecyclerView rows = opened.findViewById(R.id.listView);
        // Five items, with the recruitment title on screen, mean every sent kind has been loaded
        // and bound.
        FinderTestSession.await(() -> rows.getAdapter().getItemCount() == 5 && FinderTestSession.withText(rows, "急招木工") != null);
        View decor = opened.getWindow().getDecorView();
        // The whole window is measured and laid out at 1080 by 1920, so all five rows have bounds
        // before visibility is checked and the screen is drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        for (String text : new String[]{"我想和您交换微信，您是否同意？", "同意", "万达广场工地", "朝阳区建国路93号", "北京市朝阳区 万达广场工地",
                "木工找活", "十年木工，求长期活", "急招木工", "招木工两名，日结"}) {
            // With the list as root, every ancestor between each text and the list must be
            // VISIBLE.
            assertTrue(text, shows(rows, text));
        }
        assertNull(FinderTestSession.withText(rows, NOT_SUPPORTED));

        // No assertion reads the PNG. The parent directory is created first because
        // FileOutputStream does not create missing directories.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/chat-rows.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void ownWechatCardShowsWhetherItWasRead() {
        MessageBean delivered = message("showWechat", true);
        // One unread member gives 送达 on the user's card; with the count left unset the card reads
        // 已读.
        delivered.setUnread_members_num(1);
        assertTrue(shows(row(delivered).itemView, "送达"));
        assertTrue(shows(row(message("showWechat", true)).itemView, "已读"));
    }

    @Test
    public void recallWithoutTextShowsTheRecallNotice() {
        MessageBean recalled = message("recall", true);
        // With the text emptied, the own recall row falls back to its fixed notice.
        recalled.setMsg_text("");
        assertTrue(shows(row(recalled).itemView, "你撤回一条消息"));
    }

    @Test
    public void rowsOfASenderWithoutUserInfoShowAndItsAvatarOpensNothing() {
        MessageBean wechat = message("showWechat", false);
        // Without user_info the row still shows msg_text.
        wechat.setUser_info(null);
        wechat.setMsg_text("laowang_1988");
        assertTrue(shows(row(wechat).itemView, "laowang_1988"));

        MessageBean recruit = message("recruitment", false);
        recruit.setUser_info(null);
        View avatar = row(recruit).itemView.findViewById(R.id.img_head_left);
        // Intents started earlier in the chat are cleared, so the null below comes from the avatar
        // click alone.
        shadowOf(chat).clearNextStartedActivities();
        avatar.performClick();
        assertNull(shadowOf(chat).getNextStartedActivity());
    }
}
