/*
 * Wraps text in font-colour tags or big-bold tags by plain string concatenation, inserting the
 * arguments verbatim.
 */
package com.jz.basic.tools;

/**
 * 拼接供 Html.fromHtml 使用的文字
 */
public final class HtmlTextUtils {
    private HtmlTextUtils() {
    }

    public static String getHtml(String color, String text) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    public static String getBoldBigHtml(String text) {
        return "<big><b>" + text + "</b></big>";
    }
}
