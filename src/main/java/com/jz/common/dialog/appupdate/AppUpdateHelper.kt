/*
 * Builds the app-update notice dialog, reacts to its close and update buttons, and drives the
 * download or install of the new APK. The dialog comes from getUpdateAppNoticeDialog, which fills
 * default style values into AppUpdateInfo and attaches one click handler for both buttons. An
 * update click either installs an existing file through installApk or asks for storage permission
 * in checkDownloadPermission and hands the download to DownloadAppUtil, whose callbacks update the
 * dialog's progress views. A single shared mCallbackListener gets login, enqueue and dequeue
 * notices, so it should be registered with addOnCallbackListener before dialogs appear.
 * performOnAfterDialogShow is called from the dialog's show and saves state through
 * DataStoreProxy.
 */
package com.jz.common.dialog.appupdate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.core.content.FileProvider
import androidx.core.util.Supplier

import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.popup.TaggedPopup
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.basic.tools.permissionx.listener.PermissionResultListener
import com.jz.common.AppGlobal
import com.jz.common.R
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.net.ApiGrayscaleTester
import com.jz.scaffold.popup.toast.JgjCommonToast

import java.io.File
import java.util.TimeZone

import kotlin.jvm.JvmStatic

/**
 * App更新的助手工具
 *
 */
object AppUpdateHelper {

    /**
     * Key for the downloaded-APK flag, written by updateDownloadApkFlag; installApk sets it back
     * to false once the install screen is launched.
     */
    private const val IS_DOWNAD_APK = "is_downad_apk"//是否已经下载了安装包
    private const val JLONGG = "jlongg"
    /**
     * Key for the end-of-day timestamp saved each time a non-forced dialog is shown.
     */
    private const val VERSION_POP_UP_TIME = "Version_pop_up_time"

    //弹窗的回调监听事件
    var mCallbackListener: CallbackListener? = null
        /**
         * Only addOnCallbackListener writes this, so there is one listener at a time and a later
         * registration replaces the earlier one.
         */
        private set


    //当天最后一毫秒的时间戳
    private val dayZeroStamp: Long
        get() {
            // Milliseconds in one day.
            val day = 86400000L
            // Only the raw offset is used, so daylight saving time is not included.
            val offset = TimeZone.getDefault().rawOffset
            // Rounds down to a UTC day boundary, moves to local midnight, then to the last
            // millisecond of that day; with offset 28,800,000 and now 100,000,000: 86,400,000 −
            // 28,800,000 + 86,400,000 − 1 = 143,999,999.
            return (System.currentTimeMillis() / day * day - offset + day) - 1
        }

    /**
     * 根据app升级数据实体[appUpdateInfo]构造App的升级弹窗，已经设置好相关属性
     *
     */
    @JvmStatic
    fun getUpdateAppNoticeDialog(activity: Activity, appUpdateInfo: AppUpdateInfo?): UpdateAppNoticeDialog {
        // Defaults only fill fields left at 0 or empty, and they are written into the caller's own
        // AppUpdateInfo; a null info gets no defaults and the dialog is built with null.
        appUpdateInfo?.let {
            // Forced and optional updates get a different background, bottom text and text colour.
            if (it.forceUpdate) {
                if (it.viewBgResId == 0) {
                    it.viewBgResId = R.drawable.common_bg_update_app_notice_force
                }
                if (it.bottomNoticeText.isNullOrEmpty()) {
                    it.bottomNoticeText = "若不更新无法继续使用噢"
                }
                if (it.bottomNoticeTextColorResId == 0) {
                    it.bottomNoticeTextColorResId = com.jz.scaffold.R.color.scaffold_fg_dark_4
                }
            } else {
                if (it.viewBgResId == 0) {
                    it.viewBgResId = R.drawable.common_bg_update_app_notice
                }
                if (it.bottomNoticeText.isNullOrEmpty()) {
                    it.bottomNoticeText = "91.8%的工友已升级"
                }
                if (it.bottomNoticeTextColorResId == 0) {
                    it.bottomNoticeTextColorResId = com.jz.scaffold.R.color.scaffold_fg_dark_2
                }
            }
        }

        // The Supplier creates the dialog instance, and the builder's setters then act on it.
        return UpdateAppNoticeDialog.Builder(Supplier {
            UpdateAppNoticeDialog(activity)
        })//
            .setUpdateInfo(appUpdateInfo)//
            .setOnDialogViewClickListener { popup: TaggedPopup, v: View ->
                try {
                    // The builder only creates UpdateAppNoticeDialog, so this cast holds; any
                    // failure here is caught below.
                    val updateDialog = popup as UpdateAppNoticeDialog
                    // The close button is hidden for forced updates, so this branch only runs for
                    // optional ones.
                    if (v.id == R.id.iv_close) {
                        //关闭
                        popup.dismissPopup()

                        //通知登录接口
                        mCallbackListener?.onPostRxBusLogin()
                        // Manual updates are never enqueued in performOnAfterDialogShow, so they
                        // are not dequeued here either.
                        if (appUpdateInfo == null || !appUpdateInfo.manualUpdate) {//手动更新除外
                            mCallbackListener?.onDequeueDialog()
                        }
                    } else if (v.id == R.id.btn_update) {
                        //立即更新
                        val forceUpdate = appUpdateInfo?.let { it.forceUpdate } ?: false
                        // A forced dialog stays open and shows its progress group; an optional one
                        // closes and the download goes on in the background.
                        if (forceUpdate) {
                            //强制更新时，展示进度条，禁止点击事件
                            updateDialog.viewBinding.groupPbDownload?.visibility = View.VISIBLE
                        } else {
                            //非强制更新时，点击后自动关闭弹窗
                            popup.dismissPopup()
                            JgjCommonToast.instance().showShortToast(activity, "后台已开启安装包下载", 0)
                        }
                        //判断安装文件是否存在，存在则直接执行安装包安装
                        val hasInstallFile = !appUpdateInfo?.installPath.isNullOrEmpty()
                        if (hasInstallFile) {
                            updateDialog.viewBinding.groupPbDownload?.visibility = View.GONE
                            // If the file at that path no longer exists, installApk returns and
                            // nothing happens apart from the progress group being hidden.
                            installApk(activity, appUpdateInfo?.installPath)
                        } else {
                            //校验下载权限
                            checkDownloadPermission(appUpdateInfo?.downloadUrl, //
                                appUpdateInfo?.updateVersion, //
                                appUpdateInfo?.manualUpdate ?: false,//
                                appUpdateInfo?.forceUpdate ?: false, false,//
                                object : DownloadAppUtil.DownloadingListener {
                                    // Download callbacks can arrive after the activity is gone, so
                                    // each callback checks it before touching views.
                                    override fun onDownloading(progress: Int) {
                                        // Views are only touched while the activity is alive and
                                        // the dialog is still showing; after an optional dialog
                                        // closes, progress updates are dropped.
                                        if (!checkDestroyed(activity)) {
                                            if (updateDialog.isShowing
                                            ) {
                                                updateDialog.viewBinding.pbDownload.progress = progress
                                                updateDialog.viewBinding.tvDownloadProgress.text = "更新中($progress%)"
                                            }
                                        }
                                    }

                                    override fun onInstallingApk() {
                                        if (!checkDestroyed(activity)) {
                                            if (updateDialog.isShowing) {
                                                // Optional dialogs close when installation starts; a
                                                // forced dialog stays and resets its progress to 0
                                                // and hides it, so the button can be tapped again.
                                                if (appUpdateInfo == null || !appUpdateInfo.forceUpdate) {
                                                    popup.dismissPopup()
                                                } else {
                                                    updateDialog.viewBinding.groupPbDownload?.visibility = View.GONE
                                                    updateDialog.viewBinding.pbDownload.progress = 0
                                                    updateDialog.viewBinding.tvDownloadProgress.text = "更新中(0%)"
                                                }
                                            }
                                        }
                                    }

                                    // On failure only the progress group is hidden, which exposes
                                    // the update button again.
                                    override fun onDownloadFailed() {
                                        if (!checkDestroyed(activity)) {
                                            if (updateDialog.isShowing) {
                                                updateDialog.viewBinding.groupPbDownload?.visibility = View.GONE
                                            }
                                        }
                                    }
                                })
                        }

                        //点击上报
                        AppMarKEventUtil.initialize().clickUpgradeApp(activity.javaClass.name)
                        //执行灰度测试点位请求
                        ApiGrayscaleTester.instance.fixedCache()
                    }
                } catch (e: Exception) {
                    // Any exception from the click handling is printed and swallowed, so a failing
                    // click leaves the dialog as it is.
                    e.printStackTrace()
                }
            }//
            .build() as UpdateAppNoticeDialog
    }

    /**
     * 添加回调监听事件
     *
     * @param callbackListener
     */
    fun addOnCallbackListener(callbackListener: CallbackListener?) {
        // Passing null removes the current listener.
        this.mCallbackListener = callbackListener
    }

    /**
     * 弹窗显示后的执行事件
     */
    fun performOnAfterDialogShow(forceUpdate: Boolean, manualUpdate: Boolean) {
        //保存当前的时间
        if (!forceUpdate) {//强制更新不需要保存时间戳
            // Stores the last millisecond of the current local day, not the current time.
            val value = dayZeroStamp
            DataStoreProxy.instance().putValue(VERSION_POP_UP_TIME, value, JLONGG)
        }
        // Pairs with the dequeue on close: only non-manual dialogs enter the queue.
        if (!manualUpdate) {//非手动更新时，弹出即入队
            mCallbackListener?.onEnqueueDialog()
        }
    }

    /**
     * 检验下载权限，使用权限申请：[android.Manifest.permission.WRITE_EXTERNAL_STORAGE]
     *
     * @param downloadPath     下载地址
     * @param upVersion        更新版本名称
     * @param manualUpdate     是否手动更新
     * @param forceUpdate      是否强制更新，true-强制更新
     * @param requireShowDialog 是否显示“申请权限”弹窗
     * @param downloadingListener    下载或安装事件监听
     */
    fun checkDownloadPermission(
        downloadPath: String?, upVersion: String?, manualUpdate: Boolean,//
        forceUpdate: Boolean, requireShowDialog: Boolean,//
        downloadingListener: DownloadAppUtil.DownloadingListener?
    ) {
        // Permission is requested on, and the download started with, the top activity from
        // AppGlobal, not the activity that showed the dialog.
        val topActivityOfStack = AppGlobal.instance.topActivityOfStack
        XPermissionUtils.getInstance().getPermission(
            topActivityOfStack, //
            object : PermissionResultListener {
                // Only a grant starts the download via DownloadAppUtil.
                override fun GrantedPermission() {
                    //执行安装包下载操作
                    DownloadAppUtil.download(topActivityOfStack, //
                        downloadPath, upVersion, //
                        forceUpdate, //
                        manualUpdate,//
                        downloadingListener //
                    )
                }

                // On denial no download starts and no listener method is called.
                override fun DeniedPermission() {
                }
            },//
            XPermissionUtils.getInstance().externalStorageInfo,//
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * 创建安装APK的Intent，尤其注意不同安卓版本适配
     *
     * @param context
     * @param apkFile 安装包文件
     * @return
     */
    fun createInstallIntent(context: Context?, apkFile: File): Intent? {
        // Without a context no Intent can be built, so the caller gets null.
        if (context == null) return null
        val install = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the install screen start from a non-activity context.
        install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//安卓N及以上的适配
            // This authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            val mAuthority = context.packageName + ".fileProvider"
            val apkUri = FileProvider.getUriForFile(context, mAuthority, apkFile)

            install.addCategory(Intent.CATEGORY_DEFAULT);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before N, a plain file Uri is accepted by the installer.
            val uri: Uri = Uri.fromFile(apkFile)
            install.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        return install
    }

    /**
     * 安装安装包
     *
     * @param context
     * @param installPath 安装包的路径
     */
    fun installApk(context: Context?, installPath: String?) {
        // Missing context or empty path makes this a no-op.
        if (context == null || installPath.isNullOrEmpty()) {
            return
        }
        try {
            //判断安装包文件是否存在
            val file = File(installPath)
            if (!file.exists()) {
                return
            }
            // The context is non-null here, so createInstallIntent returns an Intent; an exception
            // from startActivity skips the flag reset below.
            context.startActivity(createInstallIntent(context, file))
            // The flag is cleared only after the install screen was launched.
            updateDownloadApkFlag(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新是否下载了Apk文件
     *
     * @param downloaded
     */
    fun updateDownloadApkFlag(downloaded: Boolean) {
        DataStoreProxy.instance().putValue(IS_DOWNAD_APK, downloaded, JLONGG)
    }

    /**
     * Null counts as destroyed; a non-Activity context never counts as destroyed; an exception
     * falls through to false.
     */
    internal fun checkDestroyed(context: Context?): Boolean {
        try {
            if (context == null) {
                return true
            }
            // isDestroyed exists from API 17; older versions fall back to isFinishing.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context is Activity) {
                context.isDestroyed
            } else {
                context is Activity && context.isFinishing
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 回调监听事件
     *
     */
    interface CallbackListener {

        /**
         * 通知登录接口
         */
        fun onPostRxBusLogin()

        /**
         * 弹出时，入队
         */
        fun onEnqueueDialog()

        /**
         * 手动取消时，出队，执行关闭页面操作
         */
        fun onDequeueDialog()

    }

}
