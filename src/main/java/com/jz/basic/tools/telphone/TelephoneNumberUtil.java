/*
 * Extracts mobile and landline telephone numbers from free text in the order they appear.
 */
package com.jz.basic.tools.telphone;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TelephoneNumberUtil {
    /** 手机号(1 开头 11 位)或带区号的座机号 */
    private static final Pattern TEL = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    private TelephoneNumberUtil() {
    }

    /**
     * 找出文字中的所有电话号码
     */
    public static List<String> readTelNumByPattern(String text) {
        List<String> result = new ArrayList<>();
        if (text == null) return result;
        Matcher m = TEL.matcher(text);
        // Lookarounds reject digits inside longer runs: "tel13812345678" and "0571-1234567" both
        // match, but the 12-digit "138123456789" does not.
        while (m.find()) {
            result.add(m.group());
        }
        return result;
    }
}
