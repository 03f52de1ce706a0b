/*
 * Process-wide logging facade over android.util.Log whose output can be switched off at runtime
 * through the shared singleton.
 */
package com.jz.basic.log;

import android.util.Log;

/**
 * 日志代理，关闭开关后不再输出
 */
public class LogProxy {
    private static final LogProxy INSTANCE = new LogProxy();
    /**
     * Volatile so that a switch flipped on one thread is seen by loggers on other threads; it
     * defaults to on.
     */
    private volatile boolean logSwitch = true;

    private LogProxy() {
    }

    public static LogProxy instance() {
        return INSTANCE;
    }

    public void setLogSwitch(boolean logSwitch) {
        this.logSwitch = logSwitch;
    }

    public void d(String tag, String msg) {
        // String.valueOf turns a null message into the literal text null before it reaches Log.
        if (logSwitch) Log.d(tag, String.valueOf(msg));
    }

    public void i(String tag, String msg) {
        if (logSwitch) Log.i(tag, String.valueOf(msg));
    }

    public void w(String tag, String msg) {
        if (logSwitch) Log.w(tag, String.valueOf(msg));
    }

    public void e(String tag, String msg) {
        if (logSwitch) Log.e(tag, String.valueOf(msg));
    }
}
