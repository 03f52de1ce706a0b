/*
 * Filters a list by looking up public no-argument getters by name through reflection. It keeps
 * items whose name, phone or pinyin text contains the input, ignoring case. A getter the class
 * lacks never matches.
 */
package com.torlanex.jlongg.main.util;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 人员列表搜索：姓名、手机号或姓名拼音(大小写不限)含有输入内容的项，按原顺序。
 */
public class SearchMatchingUtil {

    /** clazz 的 getReal_name / getTelephone / getPinYin(有则用)；输入为空时返回全部 */
    public static <T> List<T> match(Class<T> clazz, List<T> list, String matchString) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        if (TextUtils.isEmpty(matchString)) {
            result.addAll(list);
            return result;
        }
        // contains upper-cases both sides again, so all three fields match regardless of case;
        // "san" matches the pinyin "ZhangSan".
        String upper = matchString.toUpperCase(Locale.ROOT);
        Method name = getter(clazz, "getReal_name");
        Method telephone = getter(clazz, "getTelephone");
        Method pinYin = getter(clazz, "getPinYin");
        for (T item : list) {
            if (contains(item, name, matchString) || contains(item, telephone, matchString)
                    || contains(item, pinYin, upper)) {
                result.add(item);
            }
        }
        return result;
    }

    private static Method getter(Class<?> clazz, String name) {
        try {
            // getMethod finds only public methods, including inherited ones.
            return clazz.getMethod(name);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static boolean contains(Object item, Method getter, String value) {
        if (item == null || getter == null) {
            return false;
        }
        try {
            Object text = getter.invoke(item);
            // Locale.ROOT keeps case mapping independent of the device language. Any exception
            // from the getter counts as no match.
            return text != null && text.toString().toUpperCase(Locale.ROOT).contains(value.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            return false;
        }
    }
}
