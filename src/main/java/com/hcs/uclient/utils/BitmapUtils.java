/*
 * Shrinks a bitmap in 80% steps until its JPEG encoding at quality 85 fits MAX_THUMB_BYTES, using
 * jpegSize to measure each candidate by compressing it into memory.
 */
package com.hcs.uclient.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {
    /** 微信分享缩略图上限 32KB */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    private BitmapUtils() {
    }

    /**
     * 等比缩小到 JPEG 大小不超过 32KB(分享缩略图)
     */
    public static Bitmap imageZoom(Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap result = bitmap;
        // Stops once either side reaches 1 px, even if the image is still too large. For example
        // 1000×800 becomes 800×640, then 640×512. An input that already fits is returned as the
        // same object.
        while (jpegSize(result) > MAX_THUMB_BYTES && result.getWidth() > 1 && result.getHeight() > 1) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, (int) (result.getWidth() * 0.8f)),
                    Math.max(1, (int) (result.getHeight() * 0.8f)), true);
        }
        return result;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.size();
    }
}
