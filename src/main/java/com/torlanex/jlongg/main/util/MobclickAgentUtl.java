/*
 * A static helper that forwards a custom event id to MobclickAgent.onEvent for analytics counting.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class MobclickAgentUtl {
    /**
     * 统计自定义事件
     */
    public static void Event(Context mContext, String event_id) {
        MobclickAgent.onEvent(mContext, event_id);
    }
}
