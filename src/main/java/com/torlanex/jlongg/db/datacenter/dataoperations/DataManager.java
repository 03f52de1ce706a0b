/*
 * Stores each device's change record through the change-total helper and signals other components
 * by in-process broadcasts. It sends next_pull to continue with the next device and REFRESH_ACTION
 * once pulling is done.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl.CommonDbHelperImpl;
import com.torlanex.jlongg.db.datacenter.entity.JgjChangeTotal;
import com.torlanex.jlongg.main.application.UclientApplication;

/**
 * 记工数据按设备同步：一台设备拉完再发 next_pull 取下一台，全部拉完后通知页面刷新。
 * 没有变更拉取的接口，拉取只把该设备的变更记录记到本地。
 */
public class DataManager {

    private static DataManager instance;

    private DataManager() {
    }

    /**
     * Double-checked creation under the class lock; later calls skip the lock.
     */
    public static DataManager initialize() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /** 拉取一台设备的变更；isNext 时接着发 next_pull 取下一台 */
    public void pullAll(JgjChangeTotal changeTotal, boolean isNext) {
        // A null record is skipped but next_pull is still sent when isNext, so the chain keeps
        // going.
        if (changeTotal != null) {
            DBFactory.getChangeTotalDbHelper().replaceChangeTotal(changeTotal);
        }
        if (isNext) {
            LocalBroadcastManager.getInstance(UclientApplication.getInstance()).sendBroadcast(new Intent("next_pull"));
        }
    }

    /** 推送本地的变更：没有上传接口，本地库即为最新，首页与聊天列表按本地库刷新 */
    public void pushAll() {
        pullComplete();
    }

    /** 全部拉完：首页与聊天列表按本地库刷新 */
    public static void pullComplete() {
        // Static so it can be called without an instance; receivers must be registered with
        // LocalBroadcastManager to get it.
        LocalBroadcastManager.getInstance(UclientApplication.getInstance())
                .sendBroadcast(new Intent(CommonDbHelperImpl.REFRESH_ACTION));
    }
}
