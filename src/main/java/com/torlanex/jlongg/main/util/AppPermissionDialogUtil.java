package com.torlanex.jlongg.main.util;

import android.content.Context;

import com.jz.common.mamanger.UserManager;
import com.user.UserARouteNavigationUtil;

/**
 * Gates of actions that need a signed-in user.
 */
public class AppPermissionDialogUtil {

    /**
     * True when a user is signed in; otherwise opens the login screen and answers false.
     *
     * @param from where the gate is asked (1 find work, 2 bookkeeping, 3 mine/messages)
     */
    public static boolean accessLogin(Context context, int from) {
        if (UserManager.isLogin(context)) {
            return true;
        }
        UserARouteNavigationUtil.startLoginActivity();
        return false;
    }
}
