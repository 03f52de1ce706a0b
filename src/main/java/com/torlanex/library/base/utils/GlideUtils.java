/*
 * Guards a Glide load against unusable activities and missing views.
 */
package com.torlanex.library.base.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide loading helpers.
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    /**
     * Loads url into imageView with a placeholder and an error image. Nothing is loaded for a
     * destroyed activity.
     */
    public static void glideImage(Activity activity, String url, ImageView imageView, int placeholder, int error) {
        // Glide rejects a destroyed activity, so these checks run before Glide.with, which then
        // ties the request to that activity's lifecycle.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || imageView == null) {
            return;
        }
        // The placeholder shows while loading and the error image shows when the load fails.
        Glide.with(activity).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
