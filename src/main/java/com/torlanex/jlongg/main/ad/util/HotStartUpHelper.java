/*
 * Counts how often the app comes to the foreground and tracks whether the main page is alive,
 * using one shared instance fed by activity lifecycle callbacks.
 * registerActivityLifecycleCallbacks must run on the Application before anything is counted, and
 * others then read the counters through the getters. stopCountDown lets one return to the
 * foreground pass without being counted.
 */
package com.torlanex.jlongg.main.ad.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 热启动：记录应用进入前台的次数，以及首页是否存在
 */
public class HotStartUpHelper {

    private static final HotStartUpHelper INSTANCE = new HotStartUpHelper();

    /** 首页(AppMainV2Activity)是否存在 */
    private final AtomicBoolean isExitMain = new AtomicBoolean(false);
    /** 进入前台的次数 */
    private final AtomicInteger activeCount = new AtomicInteger(0);
    /**
     * Number of activities started and not yet stopped; 0 means none of the app's activities is
     * visible.
     */
    private int startedCount;
    /** 为 true 时，下一次回到前台不计数(如登录时跳转到其它应用再回来) */
    private volatile boolean countDownStopped;

    public static HotStartUpHelper get() {
        return INSTANCE;
    }

    public AtomicBoolean getIsExitMain() {
        return isExitMain;
    }

    public AtomicInteger getActiveCount() {
        return activeCount;
    }

    public void stopCountDown() {
        countDownStopped = true;
    }

    private static boolean isMain(Activity activity) {
        // Matches on the simple class name, so a class named AppMainV2Activity in any package
        // counts as the main page.
        return "AppMainV2Activity".equals(activity.getClass().getSimpleName());
    }

    public void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (isMain(activity)) {
                    isExitMain.set(true);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the step from 0 to 1 started activities counts as coming to the foreground.
                // Moving from page A to page B starts B before A stops, so the count goes 1, 2, 1
                // and nothing is counted. The flag is cleared in both cases, so one stopCountDown
                // skips only one return.
                if (startedCount++ == 0) {
                    if (!countDownStopped) {
                        activeCount.incrementAndGet();
                    }
                    countDownStopped = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The clamp at 0 keeps a stop without a matching start, such as an activity
                // started before registration, from pushing the count negative.
                startedCount = Math.max(startedCount - 1, 0);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (isMain(activity)) {
                    isExitMain.set(false);
                }
            }
        });
    }
}
