package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.main.util.CommonMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Quick forward of a bill or share into a conversation. Extras: source_type, bill_type, share (Share).
 * source_type "pic" forwards the picture in share.getShareFile() (a screenshot), "link" the shared link; any other
 * type is a message type that goes with the bill id in bill_type (the web page's expTransfer). The page lists the
 * user's conversations as the chat list keeps them; a pick sends the item there as the chat screen sends its
 * messages (v2/message/send) and closes the page once it is sent.
 */
public class ForwardMessageActivity extends PlainPageActivity {

    public static final String EXTRA_SOURCE_TYPE = "source_type";
    public static final String EXTRA_BILL_TYPE = "bill_type";
    public static final String EXTRA_SHARE = "share";

    /** The conversation rows, clickable until a send is under way. */
    private final List<TextView> rows = new ArrayList<>();

    /** Forwards without a bill type (a link, or a picture in share.getShareFile()). */
    public static void actionStart(Activity activity, String sourceType, Share share) {
        actionStart(activity, sourceType, null, share);
    }

    public static void actionStart(Activity activity, String sourceType, String billType, Share share) {
        Intent intent = new Intent(activity, ForwardMessageActivity.class);
        intent.putExtra(EXTRA_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_BILL_TYPE, billType);
        intent.putExtra(EXTRA_SHARE, share);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("发送给");
        String sourceType = getIntent().getStringExtra(EXTRA_SOURCE_TYPE);
        Share share = (Share) getIntent().getSerializableExtra(EXTRA_SHARE);
        String text = share == null ? null : "pic".equals(sourceType) ? (share.getShareFile() == null ? null : "[图片]")
                : firstNotEmpty(share.getTitle(), share.getDescribe(), share.getUrl());
        if (TextUtils.isEmpty(sourceType) || TextUtils.isEmpty(text)) {
            addLine("没有要发送的内容");
            return;
        }
        addLine("发送：" + text).setTextColor(0xFF666666);
        List<GroupDiscussionInfo> chats = DBFactory.getGroupDiscussionDbHelper().loadConvrsForMassTexting(0);
        if (chats.isEmpty()) {
            addLine("还没有聊天，先到消息里和工友聊几句吧");
            return;
        }
        addLine("最近聊天");
        for (GroupDiscussionInfo chat : chats) {
            TextView row = addLine(TextUtils.isEmpty(chat.getGroup_name()) ? chat.getGroup_id() : chat.getGroup_name());
            row.setBackgroundColor(0xFFFFFFFF);
            row.setPadding(dp(12), dp(12), dp(12), dp(12));
            row.setOnClickListener(v -> send(message(chat, sourceType, text, share)));
            rows.add(row);
        }
    }

    /** The shared item as a message into chat: a picture (its file), or the text with the link and the bill id. */
    private MessageBean message(GroupDiscussionInfo chat, String sourceType, String text, Share share) {
        MessageBean message = NewMsgActivity.newMessage(chat, sourceType);
        message.setMsg_text(text);
        if ("pic".equals(sourceType)) {
            message.setMsg_src(Collections.singletonList(share.getShareFile().getAbsolutePath()));
        } else {
            message.setUrl(share.getUrl());
            message.setBill_id(getIntent().getStringExtra(EXTRA_BILL_TYPE));
        }
        return message;
    }

    private void send(MessageBean message) {
        setRowsEnabled(false);
        NewMsgActivity.sendMessage(this, message, () -> {
            if (message.getMsg_state() == 0) {
                CommonMethod.makeNoticeShort(this, "已发送", true);
                finish();
            } else {
                CommonMethod.makeNoticeShort(this, "发送失败，请重试", false);
                setRowsEnabled(true);
            }
        });
    }

    private void setRowsEnabled(boolean enabled) {
        for (TextView row : rows) {
            row.setEnabled(enabled);
        }
    }

    private static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }
}
