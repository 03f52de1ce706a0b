/*
 * Builds app subdirectory paths under a base directory resolved once in initBaseDir. Every getter
 * creates its directory on demand. initBaseDir must run before any getter, or the getter throws
 * IllegalStateException.
 */
package com.jz.basic.tools.file;

import android.content.Context;

import java.io.File;

/**
 * 应用文件目录：优先外部私有目录，不可用时用内部 files 目录
 */
public final class FileDirUtils {
    private static volatile String baseDir;

    private FileDirUtils() {
    }

    public static void initBaseDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (dir == null) dir = context.getFilesDir();
        baseDir = dir.getAbsolutePath();
    }

    public static String getDownloadDir() {
        return dir("download");
    }

    public static String getDownloadDir(String child) {
        // The child is nested under download, so "apk" gives base/download/apk.
        return dir("download" + File.separator + child);
    }

    public static String getImageDir() {
        return dir("image");
    }

    private static String dir(String child) {
        if (baseDir == null) {
            throw new IllegalStateException("FileDirUtils.initBaseDir not called");
        }
        File dir = new File(baseDir, child);
        // mkdirs also creates any missing parents, such as download itself.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
