/*
 * Keeps a static handle to the single Application object, set in its constructor, and removes a
 * stored token from the app's private preferences.
 */
package com.torlanex.library.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application. The instance is kept from construction on, so library code can
 * reach it before onCreate of the subclass has run.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public BaseApplication() {
        // Assigned in the constructor rather than in onCreate, so getInstance returns null only
        // before the platform has constructed the Application.
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Removes the stored login token (SharedPreferences file "jlongg", key "TOKEN").
     */
    public void clearToken() {
        // apply writes to disk asynchronously, but a later read through the same preferences
        // already sees the key removed.
        getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().remove("TOKEN").apply();
    }
}
