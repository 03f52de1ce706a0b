/*
 * A lazily created singleton over the application context that builds per-user, per-role
 * preference keys for the last record and removes them.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;

import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.main.application.UclientApplication;

/**
 * The last record's settings kept per role, so the record page can start from them.
 */
public class LastAccountUtil {

    private static LastAccountUtil instance;
    private final Context context;

    private LastAccountUtil(Context context) {
        // Keeps the application context, so the singleton holds no Activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized LastAccountUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LastAccountUtil(context);
        }
        return instance;
    }

    private String key(int role) {
        // The uid is read on every call, so the keys follow a change of user; uid "123" and role 2
        // give "key_last_account_123_2".
        return "key_last_account_" + UclientApplication.getUid() + "_" + role;
    }

    /** Forgets the last record of role. */
    public void clearCache(int role) {
        SPUtils.remove(context, key(role), SPUtils.FILE_NAME);
    }
}
