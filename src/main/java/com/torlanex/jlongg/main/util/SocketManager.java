/*
 * Keeps one process-wide instance bound to the Application, so the Context passed to getInstance
 * is never held itself. init connects the shared WebSocketManager only for a logged-in user and
 * registers a receiver filtered to cmd 2. Each pushed frame is unpacked from its data string into
 * MessageBean objects and broadcast locally as one ArrayList. clearWebSocket closes the same
 * connection through WebSocketManager.init, so it undoes what init set up.
 */
package com.torlanex.jlongg.main.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.common.interfaci.i.OnMsgReceiveOrigin;
import com.jz.common.mamanger.UserManager;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.messageimpl.socket.WebSocketManager;

import java.util.ArrayList;

/**
 * 首页使用的长连接入口：登录用户连接 WebSocketManager 的 socket，离开首页时断开。
 * 长连接推来的聊天消息(cmd 2)以 "receiveMessage" 广播(BEAN：消息列表)交给首页入库、交给打开的聊天页显示
 */
public class SocketManager {
    /** 长连接推送的聊天消息：data 为一条消息或消息数组(json) */
    public static final int CMD_CHAT_MESSAGE = 2;

    private static SocketManager instance;
    private final Application application;

    private final OnMsgReceiveOrigin chatMessageReceiver = new OnMsgReceiveOrigin() {
        @Override
        public void onMessageReceive(String message) {
            ArrayList<MessageBean> list = new ArrayList<>();
            try {
                // The frame's data field is itself a JSON string, so it is parsed a second time: a
                // frame whose data string holds an array of two messages yields two beans, and a
                // string holding one object yields one.
                JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
                JsonElement data = JsonParser.parseString(frame.get("data").getAsString());
                Gson gson = new Gson();
                if (data.isJsonArray()) {
                    for (JsonElement e : data.getAsJsonArray()) {
                        list.add(gson.fromJson(e, MessageBean.class));
                    }
                } else {
                    list.add(gson.fromJson(data, MessageBean.class));
                }
            } catch (RuntimeException e) {
                // Any malformed frame, a missing data field or a data value that is not a string
                // drops the whole frame: no broadcast is sent, not even an empty list.
                return;
            }
            // Sent through the Application's LocalBroadcastManager, so only receivers in this
            // process registered for "receiveMessage" get the list. The ArrayList travels as a
            // Serializable extra.
            LocalBroadcastManager.getInstance(application).sendBroadcast(new Intent("receiveMessage").putExtra("BEAN", list));
        }

        @Override
        public void onSocketOpen(Integer status, String message) {
        }

        @Override
        public void onSocketClose(int code, String reason) {
        }

        @Override
        public void onSocketError(Throwable t) {
        }
    };

    private SocketManager(Application application) {
        this.application = application;
    }

    public static synchronized SocketManager getInstance(Context context) {
        if (instance == null) {
            // The application context is cast to Application, so the singleton outlives any screen
            // that first asked for it.
            instance = new SocketManager((Application) context.getApplicationContext());
        }
        return instance;
    }

    /** 已登录时连接 socket 并接收聊天消息；未登录不连接 */
    public void init() {
        if (UserManager.isLogin(application)) {
            WebSocketManager manager = WebSocketManager.init(application);
            // The filter admits only cmd 2 and treats a null cmd as no match, so other pushes on
            // the socket never reach chatMessageReceiver.
            manager.registerReceiver(chatMessageReceiver, cmd -> cmd != null && cmd == CMD_CHAT_MESSAGE);
            manager.connect();
        }
    }

    /** 断开 socket */
    public void clearWebSocket() {
        WebSocketManager.init(application).disconnect();
    }
}
