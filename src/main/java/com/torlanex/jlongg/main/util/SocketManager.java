package com.torlanex.jlongg.main.util;

import android.app.Application;
import android.content.Context;

import com.jz.common.mamanger.UserManager;
import com.torlanex.messageimpl.socket.WebSocketManager;

/**
 * 首页使用的长连接入口：登录用户连接 WebSocketManager 的 socket，离开首页时断开
 */
public class SocketManager {
    private static SocketManager instance;
    private final Application application;

    private SocketManager(Application application) {
        this.application = application;
    }

    public static synchronized SocketManager getInstance(Context context) {
        if (instance == null) {
            instance = new SocketManager((Application) context.getApplicationContext());
        }
        return instance;
    }

    /** 已登录时连接 socket；未登录不连接 */
    public void init() {
        if (UserManager.isLogin(application)) {
            WebSocketManager.init(application).connect();
        }
    }

    /** 断开 socket */
    public void clearWebSocket() {
        WebSocketManager.init(application).disconnect();
    }
}
