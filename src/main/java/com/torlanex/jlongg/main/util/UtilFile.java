/*
 * Each call rebuilds the path under the application's external files folder. It creates the
 * Pictures folder when missing before returning the absolute path.
 */
package com.torlanex.jlongg.main.util;

import com.torlanex.jlongg.main.application.UclientApplication;

import java.io.File;

/**
 * 应用的文件目录
 */
public class UtilFile {

    /** 图片目录(应用私有的外部存储 Pictures 下)，不存在时创建 */
    public static String picDir() {
        File dir = new File(UclientApplication.getInstance().getExternalFilesDir(null), "Pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
