/*
 * Static scene values only. getInvite_code prefers the link's invite code and otherwise falls back
 * to the clipboard code, so it always returns a non-null string.
 */
package com.torlanex.jlongg.listener;

import android.content.Context;

import com.jz.common.compat.util.MobLinkSceneUtil;

/**
 * Scene values handed to pages opened from a scene.
 */
public class SceneListener {
    /** link_uid scene of the MyBank pay page opened from bookkeeping. */
    public static final String link_uid = "link_uid";
    /** Invite code read from the clipboard when the main screen is first shown. */
    public static String clipInvinteCode;

    /** The invite code the user arrived with: from the opening link, else from the clipboard; "" without one. */
    public static String getInvite_code(Context context) {
        String code = MobLinkSceneUtil.INSTANCE.getInviteCode();
        // An empty code from the link counts as none and falls through to the clipboard value.
        if (code != null && !code.isEmpty()) {
            return code;
        }
        return clipInvinteCode == null ? "" : clipInvinteCode;
    }
}
