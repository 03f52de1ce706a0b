/*
 * Offers static helpers that write a Bitmap to a fixed PNG file in the image directory and send a
 * file through an ACTION_SEND chooser aimed at the com.tencent.mm package. bitmap2File returns a
 * File that can be passed directly to shareFileToWechatFriends. That method builds a shareable Uri
 * for the file and uses getVersionCode to decide whether to set the action and stream extra a
 * second time. Both entry points catch exceptions and print the stack trace. Callers therefore get
 * no error signal except the toast shown when starting the share fails.
 */
package com.jz.common.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.jz.basic.tools.file.FileDirUtils;
import com.jz.scaffold.popup.toast.JgjCommonToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ShareUtil {

    /**
     * Compresses the bitmap into memory first, then copies those bytes into temp.png in 100 KB
     * chunks. The path is the same on every call, so each call overwrites the previous image, and
     * the File is returned even if writing failed.
     */
    public static File bitmap2File(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 50, output);

        File fileImg = new File(FileDirUtils.getImageDir() + "/temp.png");
        // Deletes any earlier copy so that createNewFile starts from an empty file.
        if (fileImg.exists()) {
            fileImg.delete();
        }
        try {
            fileImg.createNewFile();
            FileOutputStream outStream = new FileOutputStream(fileImg);
            InputStream in = new ByteArrayInputStream(output.toByteArray());
            int size = 1024 * 100; //缓冲区大小
            byte[] buffer = new byte[size];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileImg;
    }

    /**
     * 分享文件给微信好友
     *
     * @param context
     * @param picFile 不需要可以传null
     */
    public static void shareFileToWechatFriends(Context context, File picFile) {
        if (context == null) {
            return;
        }
        try {
            Intent scanIntent = new Intent(Intent.ACTION_SEND);
            // Targets one activity of com.tencent.mm explicitly. If that package or activity is
            // absent, startActivity throws and the catch block below shows the not-installed
            // toast.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            scanIntent.setComponent(comp);
            scanIntent.setPackage("com.tencent.mm");
            scanIntent.setType("*/*");
            Uri imageUri = null;
            if (picFile != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", picFile);
                    } else {
                        imageUri = Uri.fromFile(picFile);
                    }
                    scanIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A version code above 1380 sets the action and stream extra again. getVersionCode
                // returns 0 when the package is missing, so the check is then false.
                boolean isWechat800 = getVersionCode(context, "com.tencent.mm") > 1380;
                if (isWechat800) {
                    scanIntent.setAction(Intent.ACTION_SEND);
                    scanIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                }
            }
            Intent chooser = Intent.createChooser(scanIntent, "分享文件");
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
            JgjCommonToast.instance().showShortToast(context, "检查到您手机没有安装微信，请安装后使用该功能", -2);
        }
    }

    /**
     * Reads versionCode of the installed package. Any failure, including a package that is not
     * installed, yields 0.
     */
    private static int getVersionCode(Context ctx, String packageName) {
        PackageInfo info = null;
        try {
            PackageManager manager = ctx.getPackageManager();
            info = manager.getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
