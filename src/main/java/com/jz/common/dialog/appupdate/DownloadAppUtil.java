/*
 * Downloads an APK over HTTP on a background thread, writes it to a versioned file in the download
 * folder, and then either offers it or launches its installation. The worker thread only updates
 * the shared progress and interceptFlag fields and posts what-codes to mHandler; all notification,
 * dialog and listener work happens in the handler's callback. forceUpdate picks the feedback
 * channel: progress in the update dialog and the listener when true, system notifications when
 * false. forceUpdate and the listener must be set through showDownloadDialog or the two-argument
 * downloadApk before the transfer starts, because the no-argument downloadApk reads them as they
 * are.
 */
package com.jz.common.dialog.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jz.basic.tools.file.FileDirUtils;
import com.jz.basic.tools.thread.JgjExecutorFactory;
import com.jz.basic.tools.thread.JgjThreadFactory;
import com.jz.common.mamanger.AppConfigManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAppUtil {
    private Activity context;
    /**
     * What-codes posted from the download thread to mHandler.
     */
    private final int DOWNLOADING_UPDATE = 1;
    private final int DOWNLOAD_OVER = 2;
    private final int DOWNLOAD_FAILED = 3;
    private String updateContent;
    /**
     * Percent of the reported content length written so far; written on the download thread and
     * read in mHandler's callback.
     */
    private int progress;
    private String downLoadUrl;
    /**
     * When true, the loop posts no progress messages, and completion shows the notice dialog
     * instead of installing.
     */
    private boolean hideDownLoad;
    /**
     * Static folder shared by all instances; getDownLoadPath appends the file name to it with no
     * separator added.
     */
    private static final String DOWNLOAD_FOLDER = FileDirUtils.getDownloadDir("jgj_apks");
    private UpdateAppNoticeDialog updateAppNoticeDialog;
    private boolean forceUpdate;
    private DownloadingListener downloadingListener;
    /**
     * Last percent shown in the progress notification; each downloadApk call resets it to 0.
     */
    private int notificationProgress;
    /**
     * Continue condition of the copy loop; set to true when DOWNLOAD_OVER is handled.
     */
    private boolean interceptFlag = false;
    private boolean isUpgradeVersion;

    private String upVersion;
    /**
     * Full APK path fixed in the constructor; the download, the done notification, the install and
     * the notice dialog all use this one file.
     */
    private String DOWNLOAD_PATH;


    /**
     * A Handler built from only a Callback binds to the Looper of the constructing thread, so
     * instances must be created on a thread with a Looper, normally the main thread, where this UI
     * work then runs.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING_UPDATE:
                    if (!forceUpdate) {
                        // For example, with 40 shown, progress 41 is skipped and 42 updates the
                        // notification.
                        if (progress - notificationProgress >= 2) {//进度每增加2才更新通知栏进度
                            notificationProgress = progress;
                            // 100 is held at 99 so the progress notification never reads complete;
                            // completion is reported separately through DOWNLOAD_OVER.
                            if (notificationProgress == 100) {
                                notificationProgress = 99;
                            }
                            DownloadAppNotificationUtil.Companion.showProgressNotification("正在下载新版本", notificationProgress +
                                    "%", 100, notificationProgress);
                        }
                    } else {
                        if (updateAppNoticeDialog != null && updateAppNoticeDialog.isShowing()) {
                            // The progress group is made visible on the first update and left
                            // visible after that.
                            if (updateAppNoticeDialog.getViewBinding().groupPbDownload.getVisibility() == View.GONE) {
                                updateAppNoticeDialog.getViewBinding().groupPbDownload.setVisibility(View.VISIBLE);
                            }
                            updateAppNoticeDialog.getViewBinding().pbDownload.setProgress(progress);
                            updateAppNoticeDialog.getViewBinding().tvDownloadProgress.setText("更新中(" + progress + "%)");
                        }
                        if (downloadingListener != null) {
                            downloadingListener.onDownloading(progress);
                        }
                    }
                    break;
                case DOWNLOAD_OVER:
                    interceptFlag = true;
                    // For a hidden download, a non-forced notice dialog is shown and
                    // AppUpdateHelper records that an APK is ready, instead of starting
                    // installation.
                    if (hideDownLoad) {
                        getUpdateAppNoticeDialog(false).show();
                        AppUpdateHelper.INSTANCE.updateDownloadApkFlag(true);
                    } else {
                        if (!forceUpdate) {
                            DownloadAppNotificationUtil.Companion
                                    .showDoneNotification("下载完成", "点击进行安装", new File(DOWNLOAD_PATH));
                        }
                        // Any exception from installation, such as from FileProvider or
                        // startActivity, is swallowed so the handler keeps running.
                        try {
                            installApk();
                        } catch (Exception ignore) {
                        }
                    }
                    break;
                case DOWNLOAD_FAILED:
                    if (!forceUpdate) {
                        DownloadAppNotificationUtil.Companion.showNotification("下载失败", "请稍后重试");
                    } else if (updateAppNoticeDialog != null && updateAppNoticeDialog.isShowing()) {
                        updateAppNoticeDialog.getViewBinding().groupPbDownload.setVisibility(View.GONE);
                    }
                    if (downloadingListener != null) {
                        downloadingListener.onDownloadFailed();
                    }
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    /**
     * @param context       上下文
     * @param downPath      下载地址
     * @param updateContent 更新日志
     * @param upVersion 更新版本
     * @param hideDownLoad  是否隐藏下载内容
     * @param isUpgradeVersion 是否是升级版本
     * @param manualVersion    更新方式是否是引导手动更新
     */
    public DownloadAppUtil(Activity context, String downPath, String updateContent, String upVersion, boolean hideDownLoad,
                           boolean isUpgradeVersion,boolean manualVersion) {
        this.context = context;
        downLoadUrl = downPath;
        this.updateContent = updateContent;
        this.hideDownLoad = hideDownLoad;
        this.isUpgradeVersion=isUpgradeVersion;
        this.upVersion = upVersion;
        // Computed once, so this instance always writes to and installs from the same file.
        this.DOWNLOAD_PATH = getDownLoadPath(context,upVersion,manualVersion);
    }

    /**
     * 下载安装包（AppUpdateHelper 校验权限后调用）
     */
    public static void download(Activity context, String downPath, String upVersion, boolean forceUpdate,
                                boolean manualUpdate, DownloadingListener downloadingListener) {
        // Builds an instance with empty update content, visible progress and version logging
        // enabled, then starts the download at once.
        new DownloadAppUtil(context, downPath, "", upVersion, false, true, manualUpdate)
                .downloadApk(forceUpdate, downloadingListener);
    }

    /**
     * For example, upVersion 5.2.0 gives DOWNLOAD_FOLDER + jgj_5.2.0.apk, or manual_jgj_5.2.0.apk
     * for a manual update; a null or empty version falls back to the installed version name.
     */
    public static String getDownLoadPath(Context context, String upVersion, boolean manualVersion){
        if (TextUtils.isEmpty(upVersion)) {
            upVersion = AppConfigManager.INSTANCE.getVersionName(context);
        }
        return manualVersion?DOWNLOAD_FOLDER + "manual_jgj_" + upVersion + ".apk":DOWNLOAD_FOLDER + "jgj_" + upVersion + ".apk";
    }

    /**
     * Builds the notice dialog through AppUpdateHelper from this instance's content, version, URL
     * and install path; the forceUpdate argument is independent of the field.
     */
    private UpdateAppNoticeDialog getUpdateAppNoticeDialog(boolean forceUpdate) {
        AppUpdateInfo appUpdateInfo = new AppUpdateInfo();
        appUpdateInfo.setForceUpdate(forceUpdate);
        appUpdateInfo.setUpdateContent(updateContent);
        appUpdateInfo.setUpdateVersion(upVersion);
        appUpdateInfo.setDownloadUrl(downLoadUrl);
        appUpdateInfo.setInstallPath(DOWNLOAD_PATH);
        return AppUpdateHelper.getUpdateAppNoticeDialog(context, appUpdateInfo);
    }

    public void showDownloadDialog(boolean forciblyUpgrade) {
        this.forceUpdate = forciblyUpgrade;
        // The dialog is created once per instance and reused on later calls.
        if (updateAppNoticeDialog == null) {
            updateAppNoticeDialog = getUpdateAppNoticeDialog(forciblyUpgrade);
        }
        updateAppNoticeDialog.show();
        // The dialog is shown before the transfer starts, so the first progress message already
        // finds it showing.
        downloadApk();
    }

   public void downloadApk(boolean forceUpdate, DownloadingListener downloadingListener) {
        this.forceUpdate = forceUpdate;
        this.downloadingListener = downloadingListener;
        downloadApk();
    }

    /**
     * 开启新的线程下载文件
     */
    public void downloadApk() {
        notificationProgress = 0;
        if (!forceUpdate) {
            DownloadAppNotificationUtil.Companion.showNotification("开始下载", "可稍后查看下载进度");
        }
        // A new single-thread executor is made for every call, and the Runnable keeps this
        // instance alive until the transfer ends.
        JgjExecutorFactory.newSingleThreadExecutor(new JgjThreadFactory("download_app")).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(downLoadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.connect();
                    // Total size used as the divisor for progress.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();

                    // 判断文件夹是否存在，如果不存在则创建文件夹
                    File file = new File(DOWNLOAD_FOLDER);
                    if (!file.exists()) {
                        file.mkdirs();// 创建文件夹
                    }
                    File ApkFile = new File(DOWNLOAD_PATH);
                    //下载apk

                    try (FileOutputStream fos = new FileOutputStream(ApkFile);) {
                        int count = 0;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        // For example, 1024000 bytes read of 2048000 gives (int)(0.5 * 100) = 50.
                        do {
                            len = is.read(buf);
                            // 计数器
                            count += len;
                            // 进度条
                            progress = (int) (((float) count / length) * 100);

                            // 更新进度
                            if (!hideDownLoad) {
                                mHandler.sendEmptyMessage(DOWNLOADING_UPDATE);
                            }
                            // 下载完成
                            if (len <= 0) {
                                // read returns -1 at end of stream, which ends the loop with
                                // DOWNLOAD_OVER before the write below.
                                mHandler.sendEmptyMessage(DOWNLOAD_OVER);
                                break;
                            }

                            // 将缓存区的数据写入到输出流
                            fos.write(buf, 0, len);
                        } while (!interceptFlag);
                    }
                } catch (Exception e) {
                    // On any failure the partial file is deleted, so installApk's existence check
                    // never finds an incomplete APK, and then DOWNLOAD_FAILED is posted.
                    e.printStackTrace();
                    new File(DOWNLOAD_PATH).delete();
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                } finally {
                    // Runs after both success and failure on the download thread, so the static
                    // listener is called off the main thread.
                    if (isUpgradeVersion) {
                       recordVersionLog();
                    }
                }
            }
        });
    }

    /**
     * 下载完成后自动安装apk
     */
    private void installApk() {
        File file = new File(DOWNLOAD_PATH);// 下载的apk包路径
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets the installer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 适配Android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file URI cannot be passed to another app, so a content URI is
            // made through the FileProvider registered under the package name plus .fileProvider,
            // and the read grant lets the installer open it.
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider",
                    file);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        if (downloadingListener != null) {
            downloadingListener.onInstallingApk();
        }
        // The dialog of a forced update stays open, and the dialog is touched only while the
        // Activity is still alive.
        if (!context.isDestroyed() && !context.isFinishing()) {
            if (updateAppNoticeDialog != null && !forceUpdate) {
                updateAppNoticeDialog.dismiss();
            }
        }
    }

    /**
     * onDownloading is called only when forceUpdate is true, with a 0 to 100 percent;
     * onInstallingApk follows startActivity, and onDownloadFailed runs in both modes.
     */
    public interface DownloadingListener {
        void onDownloading(int progress);

        void onInstallingApk();

        /**
         * Default empty body, so implementers may ignore failures.
         */
        default void onDownloadFailed() {
        }
    }

    /**
     * Static, so one listener serves every instance and each set replaces the previous one.
     */
    private static RecordVersionLogListener recordVersionLogListener;

    public interface RecordVersionLogListener {
        void onRecordVersionLog();
    }

    public static void setOnRecordVersionLogListener(RecordVersionLogListener onRecordVersionLogListener) {
        recordVersionLogListener = onRecordVersionLogListener;
    }

    private void recordVersionLog() {
        if (recordVersionLogListener != null) {
            recordVersionLogListener.onRecordVersionLog();
        }
    }
}
