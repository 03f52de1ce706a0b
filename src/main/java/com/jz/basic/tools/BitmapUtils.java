/*
 * Loads a drawable with its bounds set to its intrinsic size, and shrinks bitmaps whose
 * full-quality JPEG encoding exceeds a size limit.
 */
package com.jz.basic.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Drawable getVectorDrawable(Context context, int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 等比缩小图片直到 JPEG 压缩后不超过 maxSizeKb
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, double maxSizeKb) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        double sizeKb = out.size() / 1024.0;
        if (sizeKb <= maxSizeKb) return bitmap;
        // Encoded size tracks pixel count, so each side scales by the square root of the ratio:
        // 400 KB against a 100 KB limit gives a scale of 2, halving width and height.
        double scale = Math.sqrt(sizeKb / maxSizeKb);
        Matrix matrix = new Matrix();
        matrix.postScale((float) (1 / scale), (float) (1 / scale));
        // Produces a new filtered bitmap and leaves the input untouched; an input already within
        // the limit is returned itself.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
