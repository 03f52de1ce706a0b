/*
 * Reads and updates the stored chat messages through LitePal. Every query is scoped by message_uid
 * to the signed-in user's id, so accounts on one device see only their own rows. Paged reads fetch
 * the newest rows below a msg_id in descending order and then reverse them, so callers get pages
 * oldest first and pass the smallest msg_id of a page to load the page before it. The open
 * conversation's group_id and class_type are kept on the shared instance and reset by
 * clearEnterMessageInfo.
 */
package com.torlanex.jlongg.main.util;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jz.common.mamanger.UserManager;
import com.torlanex.jlongg.main.bean.MessageBean;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's stored messages (LitePal table of MessageBean, message_uid = uid), and the
 * conversation that is open on screen.
 */
public class DBMsgUtil {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile DBMsgUtil instance;

    /** group_id and class_type of the conversation that is open, or null. */
    public String currentEnterGroupId;
    public String currentEnterClassType;

    public static DBMsgUtil getInstance() {
        if (instance == null) {
            synchronized (DBMsgUtil.class) {
                if (instance == null) {
                    instance = new DBMsgUtil();
                }
            }
        }
        return instance;
    }

    private static String uid() {
        // Read on every call, so queries follow a change of user without resetting the instance.
        return UserManager.getUserId();
    }

    public void clearEnterMessageInfo() {
        currentEnterGroupId = null;
        currentEnterClassType = null;
    }

    /** Stores the message's extend (as extend_json) on its stored row. */
    public void updateMessageExtend(MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        // A present extend object is serialized with Gson and takes priority over the bean's
        // extend_json text. Otherwise the existing extend_json is what gets stored.
        String extendJson = messageBean.getExtend() != null ? new Gson().toJson(messageBean.getExtend()) : messageBean.getExtend_json();
        // The bean is updated as well, so the caller's copy matches the stored row.
        messageBean.setExtend_json(extendJson);
        ContentValues values = new ContentValues();
        values.put("extend_json", extendJson);
        // Rows are matched by both user and msg_id; when the message isn't stored, no row changes.
        LitePal.updateAll(MessageBean.class, values, "message_uid = ? and msg_id = ?", uid(), String.valueOf(messageBean.getMsg_id()));
    }

    /** Stores the text and state of a message whose answer came back (matched by msg_id). */
    public void updateWorkMessageInfo(MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        ContentValues values = LitePal.toValues(messageBean);
        // The owner column is left out of the update, so only the bean's other values replace
        // those of the matched row.
        values.remove("message_uid");
        LitePal.updateAll(MessageBean.class, values, "message_uid = ? and msg_id = ?", uid(), String.valueOf(messageBean.getMsg_id()));
    }

    /** The newest invitation (applyInvite) or job application (applyJob) of the conversation, newest first. */
    public static List<MessageBean> queryLastRecommendOrInvitationMessage(String groupId) {
        // msg_type matches either kind. Ties on send_time go to the larger msg_id, and limit(1)
        // returns a list of at most one message.
        return LitePal.where("message_uid = ? and group_id = ? and (msg_type = ? or msg_type = ?)", uid(), groupId, "applyInvite", "applyJob")
                .order("send_time desc, msg_id desc")
                .limit(1)
                .find(MessageBean.class);
    }

    /** The newest stored message of the conversation, or null. */
    public MessageBean selectLastMessage(String groupId, String classType) {
        // findFirst after the descending order gives the newest row, or null when the conversation
        // has none.
        return LitePal.where("message_uid = ? and group_id = ? and class_type = ?", uid(), groupId, classType)
                .order("send_time desc, msg_id desc")
                .findFirst(MessageBean.class);
    }

    /** One page (20) of system messages of this kind older than msgId ("0": the newest page), oldest first. */
    public ArrayList<MessageBean> selecteMessageBySysMsgType(String msgId, String sysMsgType) {
        // An empty msgId or "0" asks for the first page. For example, with ids 1..50 stored this
        // returns 31..50; passing "31" next returns 11..30.
        List<MessageBean> list = TextUtils.isEmpty(msgId) || "0".equals(msgId)
                ? LitePal.where("message_uid = ? and sys_msg_type = ?", uid(), sysMsgType).order("msg_id desc").limit(20).find(MessageBean.class)
                : LitePal.where("message_uid = ? and sys_msg_type = ? and msg_id < ?", uid(), sysMsgType, msgId).order("msg_id desc").limit(20).find(MessageBean.class);
        ArrayList<MessageBean> result = new ArrayList<>(list);
        // Reversed because the query reads newest first to take the latest 20, while the list is
        // handed back oldest first.
        java.util.Collections.reverse(result);
        return result;
    }

    /** Like selecteMessageBySysMsgType, for the system conversation (group_id, class_type). */
    public ArrayList<MessageBean> selecteMessageBySysMsgTypeForSystem(String minMsgId, String classType, String groupId) {
        // Same paging as above, filtered by conversation instead of by sys_msg_type.
        List<MessageBean> list = TextUtils.isEmpty(minMsgId) || "0".equals(minMsgId)
                ? LitePal.where("message_uid = ? and group_id = ? and class_type = ?", uid(), groupId, classType).order("msg_id desc").limit(20).find(MessageBean.class)
                : LitePal.where("message_uid = ? and group_id = ? and class_type = ? and msg_id < ?", uid(), groupId, classType, minMsgId).order("msg_id desc").limit(20).find(MessageBean.class);
        ArrayList<MessageBean> result = new ArrayList<>(list);
        java.util.Collections.reverse(result);
        return result;
    }

    /** Largest stored msg_id of the conversation, "0" when none is stored. */
    public String selectMaxId(String groupId, String classType) {
        List<MessageBean> list = LitePal.where("message_uid = ? and group_id = ? and class_type = ?", uid(), groupId, classType)
                .order("msg_id desc").limit(1).find(MessageBean.class);
        // A conversation with nothing stored yields "0", the same value the two system-message
        // reads treat as the newest page.
        return list.isEmpty() ? "0" : String.valueOf(list.get(0).getMsg_id());
    }

    /**
     * Up to size stored messages of the conversation older than msgId, oldest first, handed to the
     * listener (an empty list when none is stored).
     */
    public void selectNewMessageList(String groupId, String classType, String msgId, int size,
                                     com.torlanex.jlongg.main.msg.SelectNewsMsgListener listener) {
        // There is no "0" shortcut here: msgId is always used as an upper bound, so the caller
        // passes the oldest msg_id it has loaded, and size sets the page length.
        List<MessageBean> list = LitePal.where("message_uid = ? and group_id = ? and class_type = ? and msg_id < ?",
                uid(), groupId, classType, msgId).order("msg_id desc").limit(size).find(MessageBean.class);
        ArrayList<MessageBean> result = new ArrayList<>(list);
        java.util.Collections.reverse(result);
        // The result is delivered synchronously on the calling thread; with a null listener it is
        // dropped.
        if (listener != null) {
            listener.selectNewsListener(result);
        }
    }

    /** Deletes the stored messages of the conversation. */
    public void clearMessage(Context context, String groupId, String classType) {
        LitePal.deleteAll(MessageBean.class, "message_uid = ? and group_id = ? and class_type = ?", uid(), groupId, classType);
    }

    /** Deletes the own messages of the conversation that never got a server id (msg_id 0). */
    public void deleteSelfSendFakeMessage(String groupId) {
        // Only rows both owned and sent by the current user are deleted, across every class_type
        // of the group, so other members' messages in the group stay.
        LitePal.deleteAll(MessageBean.class, "message_uid = ? and group_id = ? and msg_sender = ? and msg_id = 0", uid(), groupId, uid());
    }
}
