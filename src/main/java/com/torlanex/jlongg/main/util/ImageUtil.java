/*
 * Prepares pictures for upload or sharing. Files are decoded at a reduced sample size, scaled to
 * fit 1280 px and written as JPEG copies in the cache directory, and those files are returned or
 * attached to an xUtils upload as numbered "file[i]" fields. A single bitmap can also be saved to
 * a cache file for sharing.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture handling of the app module.
 */
public class ImageUtil {

    /** Longest side of a picture sent for certification. */
    private static final int CA_MAX_SIDE = 1280;

    /**
     * Pictures for certification: each scaled to at most 1280 px on its longest side and saved as
     * JPEG (quality 80) in the cache directory; a picture that can't be read is left out.
     * The compression runs on the calling thread, so showProgress has nothing to show here.
     */
    public static List<File> compressImageForCA(List<String> sourceImageFilePathList, Context context, boolean showProgress) {
        List<File> result = new ArrayList<>();
        if (sourceImageFilePathList == null) {
            return result;
        }
        for (int i = 0; i < sourceImageFilePathList.size(); i++) {
            String path = sourceImageFilePathList.get(i);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Reads only the size and allocates no pixels. For an unreadable file the sizes are
            // -1, so sample stays 1 and the later decode returns null.
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            // Doubles while half the size would still be at least 1280: 4000 px gives sample 2
            // (2000 px), 2600 gives 2 (1300 px), 2400 gives 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= CA_MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                continue;
            }
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longest > CA_MAX_SIDE) {
                // Exact fit after the coarse decode: 2000x1500 becomes 1280x960.
                float scale = CA_MAX_SIDE / (float) longest;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                bitmap.recycle();
                bitmap = scaled;
            }
            // The time plus the source index keeps names distinct within one call. A skipped
            // picture leaves a gap in the names but not in the returned list.
            File file = new File(context.getCacheDir(), "ca_" + System.currentTimeMillis() + "_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                result.add(file);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after compress whether or not the write succeeded, so every decoded bitmap
                // is freed.
                bitmap.recycle();
            }
        }
        return result;
    }

    /** Saves the bitmap as a JPEG (quality 90) in the app's cache directory and returns the file; null if it can't be written. */
    public static File getFile(Bitmap bitmap) {
        // The caller's bitmap is not recycled here.
        File file = new File(com.jz.common.AppGlobal.getInstance().getApplication().getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Compresses the pictures (as {@link #compressImageForCA}) and adds them to the upload as file[0], file[1], ... */
    public static void compressImageSetParams(com.lidroid.xutils.http.RequestParams params, List<String> path, Context context) {
        List<File> files = compressImageForCA(path, context, false);
        for (int i = 0; i < files.size(); i++) {
            // Keys follow the returned list, so they stay 0, 1, 2 even when some pictures were
            // left out.
            params.addBodyParameter("file[" + i + "]", files.get(i));
        }
    }
}
