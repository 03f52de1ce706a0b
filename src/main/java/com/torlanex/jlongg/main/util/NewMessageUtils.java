/*
 * Tells whether a chat message came from the signed-in user, and stores received messages in
 * LitePal with one row per message id and account. A repeated message only refreshes its unread
 * count. A static string holds offline message ids for a later read receipt.
 */
package com.torlanex.jlongg.main.util;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jz.common.mamanger.UserManager;
import com.torlanex.jlongg.main.bean.MessageBean;

import org.litepal.LitePal;

/**
 * Helpers of chat messages: who sent a message, and keeping received messages in the local store.
 */
public class NewMessageUtils {

    /** Ids of the messages received while offline, waiting for their read receipt once the socket opens. */
    public static String offline_message_str = "";

    /** True when the signed-in user sent this message. */
    public static boolean isMySendMessage(MessageBean messageBean) {
        // An empty sender never matches, even when the user id is empty too.
        return messageBean != null && !TextUtils.isEmpty(messageBean.getMsg_sender())
                && TextUtils.equals(messageBean.getMsg_sender(), UserManager.getUserId());
    }

    /**
     * Stores the message for the signed-in user (its sender as user_info_json); one stored already (same msg_id) only
     * takes the message's read mark (unread_members_num).
     */
    public static void saveMessage(MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        String uid = UserManager.getUserId();
        // Rows are scoped by message_uid, so the same msg_id can be stored once for each account
        // on the device.
        if (LitePal.isExist(MessageBean.class, "message_uid = ? and msg_id = ?", uid, String.valueOf(messageBean.getMsg_id()))) {
            ContentValues values = new ContentValues();
            values.put("unread_members_num", messageBean.getUnread_members_num());
            LitePal.updateAll(MessageBean.class, values, "message_uid = ? and msg_id = ?", uid, String.valueOf(messageBean.getMsg_id()));
            return;
        }
        if (messageBean.getUser_info() != null) {
            // The nested sender object is kept as JSON text in its own column.
            messageBean.setUser_info_json(new Gson().toJson(messageBean.getUser_info()));
        }
        // Set just before save, so the lookup above finds this row next time.
        messageBean.setMessage_uid(uid);
        messageBean.save();
    }
}
