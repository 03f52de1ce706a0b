/*
 * Receives the events of an image load started with ImageLoaderProxy.load, one method for each
 * target event.
 */
package com.jz.basic.imageloader;

import android.graphics.drawable.Drawable;

/**
 * 图片加载过程回调
 */
public interface Callback<T> {
    void onResourceReady(T resource);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Exception e);

    void onLoadCleared(Drawable placeholder);
}
