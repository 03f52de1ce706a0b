/*
 * Synchronized registry of page names; each init replaces the whole list, and a null argument
 * clears it.
 */
package com.jz.basic.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 保持系统默认字体缩放的页面(类名)列表
 */
public final class FontScaleUtils {
    private static final List<String> DEFAULT_FONT_SCALE_PAGES = new ArrayList<>();

    private FontScaleUtils() {
    }

    public static synchronized void initDefaultFontScalePages(List<String> pages) {
        DEFAULT_FONT_SCALE_PAGES.clear();
        if (pages != null) DEFAULT_FONT_SCALE_PAGES.addAll(pages);
    }

    public static synchronized boolean isDefaultFontScalePage(String pageName) {
        // Uses an exact, case-sensitive match; before any init the list is empty, so every page
        // returns false.
        return DEFAULT_FONT_SCALE_PAGES.contains(pageName);
    }
}
