/*
 * Holds plain values read across the app: colour resource ids, preference keys and one mutable
 * flag.
 */
package com.torlanex.jlongg.main.util;

import com.torlanex.jlongg.R;

/**
 * App-wide constants: status/navigation bar colours, SharedPreferences keys of the login state and
 * flags shared between screens.
 */
public class Constance {

    /** Colour resources handed to ImmersionBar for the status and navigation bars. */
    public static final int STATUS_BAR_BG_COLOR_CUSTOM_white = R.color.main_bar_white;
    public static final int STATUS_BAR_BG_COLOR_CUSTOM_fafafa = R.color.main_bar_fafafa;
    public static final int STATUS_BAR_BG_COLOR_CUSTOM_blue = R.color.main_bar_blue;

    /** SharedPreferences key (with the uid) of the novel pop-up configuration. */
    public static final String KEY_NOVEL_POPUP_CONFIG_INFO = "key_novel_popup_config_info";

    /** Whether the user has a published find-worker card (workStatus present and not -1). */
    public static boolean IS_PUBLISH_FIND_WORKER = false;

    /** SharedPreferences keys (file "jlongg"); the key is the constant's name. */
    public enum enum_parameter {
        /**
         * Only the names matter, since TOKEN.name() gives the key "TOKEN"; renaming a constant
         * changes which stored value is read. ROLETYPE is also written as a literal string in
         * AppPermissionDialogUtil, so the two must stay the same.
         */
        TOKEN, ROLETYPE, IS_INFO
    }
}
