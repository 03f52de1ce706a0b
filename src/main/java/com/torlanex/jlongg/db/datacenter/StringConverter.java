/*
 * Maps a string list to one comma-joined column and back.
 */
package com.torlanex.jlongg.db.datacenter;

import android.text.TextUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串集合与数据库文本列之间的转换，以逗号分隔保存
 */
public class StringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // split would give a single empty element, so empty text maps to an empty list.
        if (databaseValue.isEmpty()) {
            return new ArrayList<>();
        }
        // Trailing empty parts are dropped: "a,b," reads back as [a, b], and an element holding a
        // comma comes back as two.
        return new ArrayList<>(Arrays.asList(databaseValue.split(",")));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return TextUtils.join(",", entityProperty);
    }
}
