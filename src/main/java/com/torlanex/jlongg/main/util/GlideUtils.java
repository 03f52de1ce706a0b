/*
 * Loads remote images into ImageViews with Glide, either plain with placeholder and error
 * drawables, or centre-cropped with rounded corners sized in dp.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading of the app module through Glide.
 */
public class GlideUtils {

    /** Loads url into imageView with its corners rounded by radius dp; placeholder/error are drawable ids (0: none). */
    public void loadRoundCornerImage(Context context, ImageView imageView, String url, int radius, int placeholder, int error) {
        // Converts dp to px by screen density, so 8 dp at density 3 gives 24 px; the cast
        // truncates.
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs first so the corners are rounded on the cropped shape. Math.max keeps
        // the radius at least 1 px because RoundedCorners rejects 0.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, px)))
                .placeholder(placeholder).error(error).into(imageView);
    }

    /** Loads url into imageView with a placeholder and an error drawable. */
    public static void glideImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
