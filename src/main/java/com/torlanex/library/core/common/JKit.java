/*
 * Both getters read the Application registered with utilcode's Utils; getmContext returns its
 * application context, never an activity context.
 */
package com.torlanex.library.core.common;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Access to the running Application.
 */
public final class JKit {

    private JKit() {
    }

    public static Application getmApplication() {
        return Utils.getApp();
    }

    public static Context getmContext() {
        return Utils.getApp().getApplicationContext();
    }
}
