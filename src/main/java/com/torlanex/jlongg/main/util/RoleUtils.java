/*
 * Sets the stored role to foreman by writing the string "2" under the same key and in the same
 * form that DataUtil.putUserLoginInfo uses.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;

import com.hcs.uclient.utils.SPUtils;

/**
 * Role changes of the bookkeeping.
 */
public class RoleUtils {

    /** Makes the user a foreman (role "2"). */
    public static void switchFmRole(Context context) {
        SPUtils.put(context, Constance.enum_parameter.ROLETYPE.toString(), "2", SPUtils.FILE_NAME);
    }
}
