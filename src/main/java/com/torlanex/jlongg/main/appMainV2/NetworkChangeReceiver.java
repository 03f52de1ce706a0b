/*
 * Forwards every broadcast it receives, with its action string, to the listener given at
 * construction. It does no filtering itself, so which actions arrive depends on the filter it is
 * registered with.
 */
package com.torlanex.jlongg.main.appMainV2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络状态变化(CONNECTIVITY_ACTION)的接收者，交给监听者处理
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface OnNetWorkChangeListener {
        void onNetWorkChange(String connectAction, Intent intent);
    }

    private final OnNetWorkChangeListener listener;

    public NetworkChangeReceiver(OnNetWorkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetWorkChange(intent.getAction(), intent);
        }
    }
}
