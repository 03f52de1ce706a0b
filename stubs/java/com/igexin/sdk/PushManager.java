// Stand-in for the Getui push SDK: no push channel is registered, so there is no client id (null).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return null;
    }

    /** Receipt of a push message action; nothing is sent without a push channel. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return false;
    }

    /** Launcher badge number; no badge without a push channel. */
    public boolean setBadgeNum(Context context, int badgeNum) {
        return false;
    }

    /** Huawei launcher badge number. */
    public boolean setHwBadgeNum(Context context, int badgeNum) {
        return false;
    }
}
