/*
 * Keeps at most one delayed job on the main thread. Each call first cancels whatever is still
 * waiting, so passing a null task only cancels. The class lock keeps the cancel-then-post pair
 * together when calls come from different threads.
 */
package com.torlanex.jlongg.main.util.job;

import android.os.Handler;
import android.os.Looper;

/**
 * 发布招工的延时任务：同一时间只保留一个，新的任务取代还未执行的旧任务
 */
public class PublishRecruitTools {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Runnable pending;

    /**
     * 取消还未执行的延时任务；task 不为空时在 delayMillis 毫秒后于主线程执行它
     */
    public static synchronized void delayPublishTimer(Runnable task, long delayMillis) {
        if (pending != null) {
            HANDLER.removeCallbacks(pending);
            pending = null;
        }
        if (task != null) {
            pending = task;
            // A negative delay is raised to 0, so the task runs on the next turn of the main loop.
            HANDLER.postDelayed(task, Math.max(delayMillis, 0));
        }
    }
}
