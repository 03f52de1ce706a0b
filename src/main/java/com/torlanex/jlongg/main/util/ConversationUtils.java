/*
 * Zeroes the application's recommend_today field, and skips it when no application instance is
 * available.
 */
package com.torlanex.jlongg.main.util;

import com.torlanex.jlongg.main.application.UclientApplication;

/** Conversation-list counters kept for the session. */
public class ConversationUtils {
    /** Clears today's recommendation count taken from the last push. */
    public static void resetRecommendCount() {
        if (UclientApplication.getInstance() != null) {
            UclientApplication.getInstance().recommend_today = 0;
        }
    }
}
