/*
 * Read-only holder filled from JSON; getReplace_arr returns the list itself, or null if it was
 * never set.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 封场(拼图活动)的提示文案：content 为文字，replace_arr 为其中要高亮的部分
 */
public class JgjSawNativeDataBean implements Serializable {
    private String content;
    private List<Integer> replace_arr;

    public String getContent() {
        return content;
    }

    public List<Integer> getReplace_arr() {
        return replace_arr;
    }
}
