/*
 * onBind returns null, so no client gets a binder, and no other lifecycle method is overridden.
 */
package com.torlanex.jlongg.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * socket 心跳服务：心跳由 WebSocketManager 的连接自己维持，首页关闭时停止本服务
 */
public class WebSocketHeartRateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
