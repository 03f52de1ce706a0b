/*
 * Static base for the local-database helpers. Every accessor goes through the UclientApplication
 * singleton, so the context, the DaoSession and the current uid are read again on each call rather
 * than cached.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlanex.jlongg.db.datacenter.greendao.DaoSession;
import com.torlanex.jlongg.main.application.UclientApplication;

/**
 * 本地数据库读写的公共部分：会话(DaoSession)、当前用户、刷新通知
 */
public class CommonDbHelperImpl {

    /** 首页与聊天列表刷新本地数据的广播 */
    public static final String REFRESH_ACTION = "refresh_local_database_main_index_and_chat_list";

    protected static Context getContext() {
        return UclientApplication.getInstance();
    }

    protected static DaoSession getDaoSession() {
        return UclientApplication.getInstance().getDaoSession();
    }

    protected static String getUid() {
        return UclientApplication.getUid();
    }

    /**
     * The broadcast goes through LocalBroadcastManager, so only receivers in this process
     * registered for REFRESH_ACTION get it. The intent carries no extras.
     */
    protected static void sendRefreshTag() {
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(REFRESH_ACTION));
    }
}
