/*
 * Never returns null: it gives linkmanName when non-empty, else fmName, else an empty string, so
 * ("", null) gives "".
 */
package com.torlanex.jlongg.work.utils;

import android.text.TextUtils;

/**
 * 找活/找工人名片上的名字
 */
public class FindJobWorkerUtil {

    /**
     * 优先用联系人名字，没有时用班组长名字
     */
    public static String getName(String linkmanName, String fmName, Object gender) {
        return !TextUtils.isEmpty(linkmanName) ? linkmanName : (fmName == null ? "" : fmName);
    }
}
