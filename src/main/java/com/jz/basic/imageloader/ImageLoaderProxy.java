/*
 * Front for Glide image loading: callers pass a model, a target view or a Callback, and an
 * ImageLoaderOption, which options() turns into Glide request options. Loads meant for a finishing
 * or destroyed activity are dropped before Glide is reached, and drawables already in hand skip
 * Glide entirely.
 */
package com.jz.basic.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载代理(Glide)
 */
public class ImageLoaderProxy {
    private static final ImageLoaderProxy INSTANCE = new ImageLoaderProxy();

    private ImageLoaderProxy() {
    }

    public static ImageLoaderProxy instance() {
        return INSTANCE;
    }

    public void loadInto(String url, ImageView imageView, ImageLoaderOption option) {
        // Uses the view's own context, so the load follows that context's lifecycle.
        loadInto(imageView.getContext(), url, imageView, option);
    }

    public void loadInto(int resId, ImageView imageView, ImageLoaderOption option) {
        loadInto(imageView.getContext(), resId, imageView, option);
    }

    /**
     * @param model 地址、资源 id 等 Glide 支持的来源
     */
    public void loadInto(Context context, Object model, ImageView imageView, ImageLoaderOption option) {
        // Checked before Glide.with, which refuses a destroyed activity; a null view makes the
        // call a no-op.
        if (imageView == null || isDestroyed(context)) return;
        // A null context falls back to the view's context.
        Glide.with(context != null ? context : imageView.getContext()).load(model).apply(options(option)).into(imageView);
    }

    public void loadVectorDrawable(Drawable drawable, ImageView imageView, ImageLoaderOption option) {
        if (imageView == null) return;
        // A null drawable shows the fail image when one is set and otherwise leaves the view
        // unchanged; placeholder and rounding are not applied here.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else if (option != null && option.getResFail() != 0) {
            imageView.setImageResource(option.getResFail());
        }
    }

    public void load(Context context, String url, ImageLoaderOption option, final Callback<Drawable> callback) {
        if (isDestroyed(context)) return;
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).apply(options(option));
        // An anonymous target hands the caller the drawable itself rather than filling a view, and
        // with no view to size it the image loads at its original size.
        builder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) callback.onResourceReady(resource);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) callback.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Glide's error drawable is dropped; the callback gets an exception naming the url
                // instead.
                if (callback != null) callback.onLoadFailed(new Exception("load failed: " + url));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (callback != null) callback.onLoadCleared(placeholder);
            }
        });
    }

    private static RequestOptions options(ImageLoaderOption option) {
        RequestOptions options = new RequestOptions();
        // With no option Glide's defaults apply.
        if (option == null) return options;
        if (option.getResPlaceHolder() != 0) options = options.placeholder(option.getResPlaceHolder());
        if (option.getResFail() != 0) options = options.error(option.getResFail());
        // Crop and rounding go into one transform call, crop first, because a second transform
        // call would replace the first. For example, radius 12 with center crop gives a cropped
        // image with 12 px corners.
        if (option.getRoundingRadius() > 0) {
            options = option.isCenterCrop()
                    ? options.transform(new CenterCrop(), new RoundedCorners(option.getRoundingRadius()))
                    : options.transform(new RoundedCorners(option.getRoundingRadius()));
        } else if (option.isCenterCrop()) {
            options = options.centerCrop();
        }
        return options;
    }

    private static boolean isDestroyed(Context context) {
        // Only an activity can be finishing or destroyed; any other context, the application's
        // included, counts as alive.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
