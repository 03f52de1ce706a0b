/*
 * Joins mapped labels with the 、 separator, skipping null items and null or empty labels so no
 * separators double up; for example, a, null, b mapped by identity gives a、b.
 */
package com.jz.basic.tools;

import androidx.arch.core.util.Function;

import java.util.Collection;

public final class CollectionTools {
    private CollectionTools() {
    }

    /**
     * 以 "、" 连接集合元素经 mapper 转换后的非空文字，集合为空时返回 ""
     */
    public static <T> String joinCollectionToString(Collection<T> collection, Function<T, String> mapper) {
        StringBuilder sb = new StringBuilder();
        if (collection == null) return "";
        for (T item : collection) {
            String text = item == null ? null : mapper.apply(item);
            if (text == null || text.isEmpty()) continue;
            if (sb.length() > 0) sb.append("、");
            sb.append(text);
        }
        return sb.toString();
    }
}
