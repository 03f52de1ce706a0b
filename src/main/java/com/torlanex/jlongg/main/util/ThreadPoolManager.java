/*
 * Persists incoming chat messages on one background thread, so batches are handled strictly in
 * submission order and never at the same time as each other. Each message is saved and then
 * written as the last message of its conversation row. When the row is missing, the conversation
 * is fetched from the server instead. Notifications are posted back to the main thread. The list
 * is copied before queuing, so the caller may reuse or clear its own list right away.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.adpter.util.ChatQueryHelper;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 收到的聊天消息在单独的线程中按到达顺序入库
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private final ExecutorService receiveExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * 保存收到的消息，并把它写成所在会话的最后一条消息；别人发来的消息给会话加一条未读，
     * 本地还没有的会话从服务端取来；没有打开的聊天页时，别人发来的消息弹出应用内通知。
     * isRefresh 为 true 时通知首页与消息列表刷新。
     */
    public void executeReceiveMessage(List<MessageBean> messages, Context context, boolean isRefresh) {
        List<MessageBean> list = new ArrayList<>(messages);
        Context appContext = context.getApplicationContext();
        receiveExecutor.execute(() -> {
            for (MessageBean bean : list) {
                NewMessageUtils.saveMessage(bean);
                GroupDiscussionInfo info = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(bean.getGroup_id(), bean.getClass_type(), false);
                if (info != null) {
                    // Unread grows by one only for messages not sent by the user. A row with 3
                    // unread becomes 4 for an incoming message and stays 3 for the user's own
                    // message coming back.
                    int unread = info.getUnread_msg_count() + (NewMessageUtils.isMySendMessage(bean) ? 0 : 1);
                    DBFactory.getGroupDiscussionDbHelper().updateGroupChatLastMessageInfo(info.getGroup_name(), unread,
                            bean.getGroup_id(), bean.getClass_type(), bean);
                    // A null currentEnterGroupId is taken as no chat screen being open. The
                    // notification call is posted to the main thread through mainHandler.
                    if (!NewMessageUtils.isMySendMessage(bean) && DBMsgUtil.getInstance().currentEnterGroupId == null) {
                        mainHandler.post(() -> ChatQueryHelper.INSTANCE.messageToNotification(bean));
                    }
                } else {
                    // 本地还没有这个会话：向服务端取来入库(带最后一条消息与未读数)
                    GroupHttpRequest.getSingleChatListData(appContext, bean.getGroup_id(), bean.getClass_type(), 0, "");
                }
            }
            // The refresh broadcast goes out once per batch, after every message in it has been
            // written. A server fetch started for a missing conversation may still be in flight at
            // that point.
            if (isRefresh) {
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("refresh_local_database_main_index_and_chat_list"));
            }
        });
    }
}
