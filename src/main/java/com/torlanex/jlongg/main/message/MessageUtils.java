/*
 * Static helpers for received messages: building the one-line preview, storing fetched history
 * pages, sending receipts and updating a conversation's last message. Both save methods fill in a
 * conversation key or the box type on each bean and then store it through
 * NewMessageUtils.saveMessage, so callers can pass server pages as they arrive. The receipt path
 * sends over the WebSocket and clears NewMessageUtils.offline_message_str only after a successful
 * send of exactly those ids. The class keeps no state of its own; the shared state lives in
 * NewMessageUtils and the database helpers.
 */
package com.torlanex.jlongg.main.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.jz.common.AppGlobal;
import com.jz.common.bean.socketmsg.SocketSendMessageData;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.messagei.bean.SocketReq;
import com.torlanex.messageimpl.socket.WebSocketManager;
import com.torlanex.jlongg.main.util.NewMessageUtils;

import java.util.List;

/**
 * Helpers of received messages: the one-line preview a conversation row shows, and storing the
 * history pages fetched for the system and partner message boxes.
 */
public class MessageUtils {

    /** The preview text of a message in the conversation list. */
    public static String getMsg_Text(MessageBean messageBean) {
        if (messageBean == null) {
            return "";
        }
        String type = messageBean.getMsg_type();
        // Type checks run before the text check, so a picture that carries text still previews as
        // [图片]. Only the remaining types fall through to text, then title, then empty.
        if ("pic".equals(type)) {
            return "[图片]";
        }
        if ("voice".equals(type)) {
            return "[语音]";
        }
        // Either of these two type values gives the location preview.
        if ("postion".equals(type) || "location".equals(type)) {
            return "[位置]";
        }
        if ("recall".equals(type)) {
            // The wording depends on which side sent the recalled message.
            return NewMessageUtils.isMySendMessage(messageBean) ? "你撤回了一条消息" : "对方撤回了一条消息";
        }
        if (!TextUtils.isEmpty(messageBean.getMsg_text())) {
            return messageBean.getMsg_text();
        }
        return TextUtils.isEmpty(messageBean.getMsg_title()) ? "" : messageBean.getMsg_title();
    }

    /** Stores a fetched page of system messages of the conversation (group_id, class_type). */
    public static void saveSystemMessage(Context context, List<MessageBean> list, String classType, String groupId) {
        if (list == null) {
            return;
        }
        for (MessageBean bean : list) {
            // Only blank keys are filled, so a bean that already carries its own group_id or
            // class_type keeps it.
            if (TextUtils.isEmpty(bean.getGroup_id())) {
                bean.setGroup_id(groupId);
            }
            if (TextUtils.isEmpty(bean.getClass_type())) {
                bean.setClass_type(classType);
            }
            NewMessageUtils.saveMessage(bean);
        }
    }

    /** Stores a fetched page of recruit/partner messages under their box (sys_msg_type). */
    public static void saveWorkRecruitMessage(Context context, List<MessageBean> list, String sysMsgType) {
        if (list == null) {
            return;
        }
        for (MessageBean bean : list) {
            // Unlike saveSystemMessage, the box type always overwrites whatever the bean carried.
            bean.setSys_msg_type(sysMsgType);
            NewMessageUtils.saveMessage(bean);
        }
    }

    /** The sign-in place of a sign-in message: its title and text joined by separator. */
    public static String getSignText(MessageBean messageBean, String separator) {
        // messageBean must not be null. With an empty title the separator is dropped too: title ""
        // with text "A" gives "A", and title "T" with text "" gives "T" followed by the separator.
        if (TextUtils.isEmpty(messageBean.getMsg_title())) {
            return TextUtils.isEmpty(messageBean.getMsg_text()) ? "" : messageBean.getMsg_text();
        }
        return messageBean.getMsg_title() + separator + (TextUtils.isEmpty(messageBean.getMsg_text()) ? "" : messageBean.getMsg_text());
    }

    /**
     * Message receipt over the message socket (business cmd 4): action ("received", ...) for the
     * comma-separated message ids. The offline ids are cleared once the receipt went out.
     */
    public static void getCallBackOperationMessage(Context context, String msgIds, String action) {
        // An empty id list sends nothing at all.
        if (TextUtils.isEmpty(msgIds)) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("action", action);
        data.addProperty("msg_ids", msgIds);
        try {
            // The offline string is cleared only if send returns true and the ids equal it
            // exactly; sending "1,2" while it holds "1,2,3" leaves it as it is.
            if (WebSocketManager.getInstance().send(new SocketReq(SocketSendMessageData.CMD_BUSINESS, data.toString()), null)
                    && TextUtils.equals(msgIds, NewMessageUtils.offline_message_str)) {
                NewMessageUtils.offline_message_str = "";
            }
        } catch (RuntimeException ignore) {
            // the socket manager is not initialised yet
        }
    }

    /**
     * A quality/safety/sign-in message stored locally becomes the last message of its conversation,
     * and the main page and chat list are told to refresh.
     */
    public static void sendQualityAndSafeMessage(MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        GroupDiscussionInfo info = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(messageBean.getGroup_id(), messageBean.getClass_type(), false);
        // The row is updated only when the conversation is already stored; the refresh broadcast
        // below goes out either way.
        if (info != null) {
            DBFactory.getGroupDiscussionDbHelper().updateGroupChatLastMessageInfo(info.getGroup_name(), info.getUnread_msg_count(),
                    messageBean.getGroup_id(), messageBean.getClass_type(), messageBean);
        }
        // Sent through the application context, so no Activity is needed to call this.
        LocalBroadcastManager.getInstance(AppGlobal.getInstance().getApplication())
                .sendBroadcast(new Intent("refresh_local_database_main_index_and_chat_list"));
    }
}
