/*
 * Keeps the login session and profile in SharedPreferences through SPUtils, and reacts to the
 * server's error codes. After a login, putUserLoginInfo writes the token, uid, telephone and role,
 * then the private UpdateLoginver overload writes the display fields. showErrOrMsg checks a code
 * with loginInvalid; for an ended session it calls removeToken and then broadcasts "login_out".
 * The token is stored with an "A " prefix, and RequestParamsToken sends that stored value
 * unchanged as the "token" header.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.main.bean.LoginStatu;

/**
 * The stored login state (SharedPreferences file "jlongg"): writing it after a login, clearing it,
 * and showing the server's error answers.
 */
public class DataUtil {

    /** Business codes that mean the session is no longer valid. */
    private static final String[] LOGIN_INVALID_CODES = {"10006", "10007", "10020", "10032", "10035"};

    /** Shows the server's message of a failed request; an invalid session also ends the login. */
    public static void showErrOrMsg(Context context, String errno, String errmsg) {
        if (loginInvalid(errno)) {
            // The token is cleared before "login_out" goes out, so receivers already see no
            // session.
            removeToken(context);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("login_out"));
        }
        // The notice is shown even when the session was ended, so the user still reads the
        // server's reason.
        if (!TextUtils.isEmpty(errmsg)) {
            CommonMethod.makeNoticeShort(context, errmsg, false);
        }
    }

    /** True when the code tells that the session is no longer valid. */
    public static boolean loginInvalid(String code) {
        for (String c : LOGIN_INVALID_CODES) {
            // equals is called on the constant, so a null code gives false instead of throwing.
            if (c.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Stores the session and the profile of a successful login. */
    public static void putUserLoginInfo(Context context, LoginStatu loginStatu) {
        if (loginStatu == null) {
            return;
        }
        if (!TextUtils.isEmpty(loginStatu.getToken())) {
            // Stored as "A " plus the token, so "xyz" becomes "A xyz". An empty token is skipped,
            // which leaves any older stored token in place.
            SPUtils.put(context, Constance.enum_parameter.TOKEN.toString(), "A " + loginStatu.getToken(), SPUtils.FILE_NAME);
        }
        if (!TextUtils.isEmpty(loginStatu.getUid())) {
            SPUtils.put(context, "uid", loginStatu.getUid(), SPUtils.FILE_NAME);
        }
        if (!TextUtils.isEmpty(loginStatu.getTelph())) {
            SPUtils.put(context, "TELEPHONE", loginStatu.getTelph(), SPUtils.FILE_NAME);
        }
        // Role 0 is not written, so the previous role stays.
        if (loginStatu.getRole() != 0) {
            SPUtils.put(context, Constance.enum_parameter.ROLETYPE.toString(), String.valueOf(loginStatu.getRole()), SPUtils.FILE_NAME);
        }
        // Resolves to the private two-argument overload, which stores names and picture but sends
        // no "MODIFT_PERSON_INFO" broadcast.
        UpdateLoginver(context, loginStatu);
    }

    /** Clears the stored session. */
    public static void removeToken(Context context) {
        SPUtils.remove(context, Constance.enum_parameter.TOKEN.toString(), SPUtils.FILE_NAME);
        // Telephone, role, names and picture stay in the file; only the token and uid are removed.
        SPUtils.remove(context, "uid", SPUtils.FILE_NAME);
    }

    /** Tells the open screens that the profile has changed. */
    public static void UpdateLoginver(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("MODIFT_PERSON_INFO"));
    }

    private static void UpdateLoginver(Context context, LoginStatu loginStatu) {
        if (loginStatu.getUsername() != null) {
            // The real name wins over the username, but either is written only when a username is
            // present.
            SPUtils.put(context, "USERNAME", loginStatu.getReal_name() != null ? loginStatu.getReal_name() : loginStatu.getUsername(), SPUtils.FILE_NAME);
        }
        if (loginStatu.getNickname() != null) {
            SPUtils.put(context, "NICKNAME", loginStatu.getNickname(), SPUtils.FILE_NAME);
        }
        if (loginStatu.getHead_pic() != null) {
            SPUtils.put(context, "HEAD_IMAGE", loginStatu.getHead_pic(), SPUtils.FILE_NAME);
        }
    }
}
