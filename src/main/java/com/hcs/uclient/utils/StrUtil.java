/*
 * Provides string checks for blank-like text and mobile numbers, plus a fast-click check that
 * delegates to the same helper as Utils.isFastDoubleClick.
 */
package com.hcs.uclient.utils;

import android.text.TextUtils;

import com.jz.basic.tools.AvoidFastDoubleClickUtil;

import java.util.regex.Pattern;

public final class StrUtil {
    /** 1 开头的 11 位手机号 */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private StrUtil() {
    }

    public static boolean isFastDoubleClick() {
        return AvoidFastDoubleClickUtil.isFastDoubleClick();
    }

    /**
     * 空、全空白或 "null" 视为空
     */
    public static boolean isNull(String s) {
        return s == null || TextUtils.isEmpty(s.trim()) || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isMobileNum(String s) {
        // Surrounding spaces are trimmed before matching, and null returns false.
        return s != null && MOBILE.matcher(s.trim()).matches();
    }
}
