/*
 * Reports whether the app's notifications are enabled, returning false for a null context.
 */
package com.jz.basic.tools;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationUtils {
    private NotificationUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
