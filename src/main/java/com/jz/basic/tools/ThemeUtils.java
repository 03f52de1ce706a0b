/*
 * Reads colors and drawables through the context's current theme. getThemeColor resolves an
 * attribute and returns either an inline color or the color of the referenced resource, and
 * themeColor2String formats the primary color as a hex string without alpha.
 */
package com.jz.basic.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * 读取当前主题中 attr 对应的颜色
     */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // An attribute the theme does not define gives 0.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // 颜色选择器等资源
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /**
     * 主题色(colorPrimary)的 "#RRGGBB" 形式
     */
    public static String themeColor2String(Context context) {
        // This looks up the app's own colorPrimary attribute by name first and falls back to the
        // framework attribute when none exists.
        int attr = context.getResources().getIdentifier("colorPrimary", "attr", context.getPackageName());
        if (attr == 0) attr = android.R.attr.colorPrimary;
        // The mask drops the alpha byte, so 0xFF336699 formats as "#336699".
        return String.format("#%06X", 0xFFFFFF & getThemeColor(context, attr));
    }

    /**
     * 按主题解析 drawable(支持 vector 及 ?attr 引用)
     */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
