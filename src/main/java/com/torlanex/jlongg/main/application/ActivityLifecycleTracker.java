/*
 * Keeps the application's activity list and its two top-activity references in step with lifecycle
 * callbacks: creation appends the activity and marks it top, resume sets both references, and
 * destruction removes the activity and resets any reference still pointing to it.
 */
package com.torlanex.jlongg.main.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity 生命周期追踪：维护 {@link UclientApplication} 的 Activity 列表、栈顶 Activity 与埋点页面。
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        UclientApplication app = UclientApplication.getInstance();
        app.getActivityList().add(activity);
        app.setTopActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        UclientApplication app = UclientApplication.getInstance();
        app.setTopActivity(activity);
        app.setMarkTopActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        UclientApplication app = UclientApplication.getInstance();
        app.getActivityList().remove(activity);
        if (app.getTopActivity() == activity) {
            int size = app.getActivityList().size();
            // When the destroyed activity was top, the newest created survivor takes its place,
            // e.g. list [A, B] after C is destroyed gives B; an empty list leaves null.
            app.setTopActivity(size > 0 ? app.getActivityList().get(size - 1) : null);
        }
        if (app.getMarkTopActivity() == activity) {
            // The marked reference is only cleared here, not replaced; it gets a new value at the
            // next resume.
            app.setMarkTopActivity(null);
        }
    }
}
