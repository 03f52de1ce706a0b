/*
 * Process-wide fast-click settings: a shared interval and a list of callbacks that run whenever a
 * fast click is reported through executeFastClickNextAction.
 */
package com.jz.basic.tools.fastclick;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 快速点击的间隔配置(毫秒，0 表示不限制)及发生快速点击后的处理
 */
public final class FastClickConfig {
    private static volatile long intervals;
    /**
     * Copy-on-write storage lets listeners be added from any thread while notification iterates
     * over a stable snapshot.
     */
    private static final CopyOnWriteArrayList<Function0<Unit>> LISTENERS = new CopyOnWriteArrayList<>();

    private FastClickConfig() {
    }

    public static void setIntervals(long value) {
        intervals = value;
    }

    public static long getIntervals() {
        return intervals;
    }

    public static void addOnFastClickListener(Function0<Unit> listener) {
        if (listener != null) LISTENERS.add(listener);
    }

    /**
     * 通知发生了快速点击
     */
    public static void executeFastClickNextAction() {
        // Listeners run in registration order on the caller's thread; a throwing listener stops
        // the ones after it.
        for (Function0<Unit> listener : LISTENERS) {
            listener.invoke();
        }
    }
}
