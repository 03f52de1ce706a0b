/*
 * Holds help-center identifiers and opens a help page by handing its URL to
 * ActionStartUtils.actionStartToWeb.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;

/**
 * Opens help-center pages.
 */
public class HelpCenterUtil {

    /** Help-center article id of the rules for a complete profile. */
    public static final String PERFECT_RULE_CODE = "perfect_rule";

    /** Help on bookkeeping. */
    public static final String RECORD_HELP_ACCOUNT = "https://h5.example/help/record/account";

    /**
     * Takes any URL, such as RECORD_HELP_ACCOUNT; PERFECT_RULE_CODE is an id, not a URL.
     */
    public static void actionStartRecordWorkHelpActivity(Activity activity, String url) {
        ActionStartUtils.actionStartToWeb(activity, url);
    }
}
