/*
 * Runs runtime permission requests and builds the dialog texts for them. It checks location state
 * (the GPS provider plus the coarse and fine permissions) and drives PermissionX requests that
 * show a rationale dialog and a go-to-settings dialog. It also builds PermissionBean objects that
 * hold each dialog's texts and icon. Callers take the shared instance from getInstance, build a
 * bean with one of the info builders, then pass it with a PermissionResultListener to
 * getPermission or getLoactionPermission. Two flags persist across calls: isBoss selects the
 * location wording, and isFirst limits the rationale dialog to one showing per getPermission call.
 */
package com.jz.basic.tools.permissionx;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jz.basic.R;
import com.jz.basic.log.LogProxy;
import com.jz.basic.tools.permissionx.bean.PermissionBean;
import com.jz.basic.tools.permissionx.dialog.ContentAndTitleDialog;
import com.jz.basic.tools.permissionx.dialog.DeniedPermissionXDialog;
import com.jz.basic.tools.permissionx.dialog.GrantedPermissionXDialog;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.dialog.RationaleDialog;

/**
 * A single lazily created instance is shared by all callers, so the flags below carry over from
 * one request to the next.
 */
public class XPermissionUtils {

    private final String TAG = "XPermissionUtils";
    //单例模式控制 XPermissionUtils
    private static volatile XPermissionUtils xPermissionUtils;

    //首次进入说明回调时显示说明弹窗，之后视为拒绝
    private boolean isFirst;

    //老板端 定位权限文案标记
    private boolean isBoss;

    private ContentAndTitleDialog dialog;

    private XPermissionUtils() {
    }

    /**
     * Double-checked locking. The first null test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one; the
     * volatile field makes the finished object visible to other threads.
     */
    public static XPermissionUtils getInstance() {
        if (xPermissionUtils == null) {
            synchronized (XPermissionUtils.class) {
                if (xPermissionUtils == null) {
                    xPermissionUtils = new XPermissionUtils();
                }
            }
        }
        return xPermissionUtils;
    }

    /**
     * 切换定位权限文案的角色
     * @param isBoss 传入true 定位权限文案就要走老板端文案
     */
    public void setCurrentWorkUserRole(boolean isBoss) {
        // Only getLocationInfoWithCustomText reads this flag, so it must be set before that bean
        // is built, and it keeps its value for every later caller of the shared instance.
        this.isBoss = isBoss;
    }

    /**
     * 只检查GPS服务和定位权限，不弹窗申请
     * @param listener 已授权回调GrantedPermission，否则回调DeniedPermission
     */
    public void userPassiveGpsApplyPermission(Activity activity, final PermissionResultListener listener) {

        // Location counts as usable only when the GPS provider is enabled and both coarse and fine
        // are granted; a null LocationManager counts as GPS off. There is no null check on
        // activity here.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean isHaveGPS = locationManager != null ? locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) : false;
        // checkSelfPermission returns 0 for granted and -1 for denied, so != -1 means granted.
        boolean isHavePermitionCoarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != -1;
        boolean isHavePermitionAccess = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != -1;

        // No UI is shown. Exactly one listener method fires, or none when listener is null.
        if (isHaveGPS && isHavePermitionCoarse && isHavePermitionAccess) {
            //权限已经申请了
            LogProxy.instance().d(TAG, "PermissionX:权限已经授权过");
            if (listener != null) {
                listener.GrantedPermission();
            }
        } else {
            //未开启GPS或未授权
            if (listener != null) {
                listener.DeniedPermission();
            }
        }
    }

    /**
     * 判断有GPS权限 这个必须启动GPS 和申请权限
     *
     * @return
     */
    public boolean isHaveGpsPermission(Activity activity) {
        // Same test as userPassiveGpsApplyPermission, returned as a boolean; a null activity gives
        // false instead of reaching getSystemService.
        if (activity == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean isHave = locationManager != null ? locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) : false;

        boolean isHavePermitionCoarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == 0;
        boolean isHavePermitionAccess = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == 0;
        if (isHave && isHavePermitionCoarse && isHavePermitionAccess) {
            return true;
        }
        return false;
    }

    /**
     * 获取定位权限
     * 定位需要先启动GPS服务,在弹出窗口申请权限
     */
    public void getLoactionPermission(Activity activity, PermissionBean permissionBean, PermissionResultListener permissonIntetcface) {

        // With GPS off, only the enable-GPS dialog is shown and no permission request is made in
        // this call, even if the user then turns GPS on.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            //没有启动GPS服务
            noGpsService(activity, permissionBean, permissonIntetcface);
        } else {
            // The same two location permissions feed both the rationale dialog and the request,
            // and the bean supplies the text for the rationale and settings dialogs.
            getPermission(activity, permissonIntetcface, permissionBean, new GrantedPermissionXDialog(activity, permissionBean, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * 申请定位权限 不显示申请说明弹窗
     *
     * @param activity
     * @param permissonIntetcface 已有定位权限时不回调
     */
    public void getLocationPermissionNotShowReasonDialog(Activity activity, PermissionResultListener permissonIntetcface) {
        // PermissionX.init needs a FragmentActivity, so any other activity returns here without
        // calling the listener.
        if (!(activity instanceof FragmentActivity)){
            return;
        }
        // Uses the role-dependent wording, so the last setCurrentWorkUserRole call decides which
        // text appears.
        PermissionBean permissionBean = XPermissionUtils.getInstance().getLocationInfoWithCustomText();
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            //没有启动GPS服务
            noGpsService(activity, permissionBean, permissonIntetcface);
        } else {
            //已有权限 不需要再次申请
            if (isHaveGpsPermission(activity)){
                return;
            }
            // There is no explainReasonBeforeRequest or onExplainRequestReason here, so the system
            // prompt appears without a rationale dialog; only onForwardToSettings can show a
            // dialog of this class.
            PermissionX.init((FragmentActivity) activity)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    .onForwardToSettings((scope, deniedList) -> {
                        LogProxy.instance().d(TAG, "----PermissionX--区设置弹窗-" + deniedList);
                        scope.showForwardToSettingsDialog(new DeniedPermissionXDialog(activity, permissionBean, Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION));
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // With a null listener the request still runs, but its outcome is dropped.
                        if (permissonIntetcface == null) {
                            return;
                        }
                        if (allGranted) {
                            permissonIntetcface.GrantedPermission();
                        } else {
                            permissonIntetcface.DeniedPermission();
                        }
                    });
        }
    }

    //没有GPS服务
    public void noGpsService(Activity activity, PermissionBean permissionBean, PermissionResultListener permissonIntetcface) {
        // A local dialog is used here, not the field. Confirm opens the system location-source
        // settings with request code 0, and cancel reports DeniedPermission. Nothing in this class
        // receives the result from settings, so the confirm path never calls the listener.
        ContentAndTitleDialog dialog = new ContentAndTitleDialog(activity, permissionBean, new ContentAndTitleDialog.PermissonIntetcface() {
            @Override
            public void PermissonSuccess() {
                //跳转GPS服务
                activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
            }

            @Override
            public void PermissonFail() {
                if (permissonIntetcface != null) {
                    permissonIntetcface.DeniedPermission();
                }
            }
        });
        dialog.show();
    }

    /**
     * @param permissonIntetcface 授权结果回调
     * @param permissions 需要申请的权限
     */
    public void getPermission(final Activity activity, final PermissionResultListener permissonIntetcface, final PermissionBean permissionBean, RationaleDialog rationaleDialog, final String... permissions) {
        // Reset on every call. Because the instance is shared, a second getPermission started
        // before the first finishes resets the flag that the first request's callback reads.
        isFirst = true;
        //6.0以下或没有权限需要申请时 直接回调授权
        if (permissions.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (permissonIntetcface != null) {
                permissonIntetcface.GrantedPermission();
            }
        } else {
            // The activity must be a FragmentActivity or this cast throws ClassCastException; this
            // method, unlike the location variant above, does not test that first.
            PermissionX.init((FragmentActivity) activity)
                    .permissions(permissions)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((scope, deniedList) -> {
                        LogProxy.instance().d(TAG, isFirst + "----PermissionX--申请权限弹窗-" + deniedList);
                        //第一次显示说明弹窗 再次进入视为拒绝
                        if (isFirst) {
                            LogProxy.instance().d(TAG, isFirst + "----PermissionX-1111-申请权限弹窗-");
                            isFirst = false;
                            scope.showRequestReasonDialog(rationaleDialog);
                        } else {
                            if (permissonIntetcface != null) {
                                permissonIntetcface.DeniedPermission();
                            }
                            LogProxy.instance().d(TAG, isFirst + "----PermissionX-22222-申请权限弹窗-");
                        }
                    }).onForwardToSettings((scope, deniedList) -> {
                        LogProxy.instance().d(TAG, "----PermissionX--区设置弹窗-" + deniedList);
                        // The settings dialog is built from the same bean and permission list as
                        // the rationale, so both dialogs use the same texts.
                        scope.showForwardToSettingsDialog(new DeniedPermissionXDialog(activity, permissionBean, permissions));
                    }).request((allGranted, grantedList, deniedList) -> {
                        LogProxy.instance().d(TAG, "----PermissionX--GrantedPermission-CC");
                        // allGranted is false if any one permission in the list was denied, and
                        // then the whole set is reported as denied.
                        if (allGranted) {
                            LogProxy.instance().d(TAG, "----PermissionX--GrantedPermission-AA");
                            if (permissonIntetcface != null) {
                                LogProxy.instance().d(TAG, "----PermissionX--GrantedPermission-BB");
                                permissonIntetcface.GrantedPermission();
                            }
                        } else {
                            if (permissonIntetcface != null) {
                                permissonIntetcface.DeniedPermission();
                            }
                        }
                    });
        }
    }

    public void getPermission(final Activity activity, final PermissionResultListener permissonIntetcface, final PermissionBean permissionBean, final String... permissions) {
        // Convenience overload that builds the default GrantedPermissionXDialog from the bean and
        // uses it as the rationale dialog.
        getPermission(activity, permissonIntetcface, permissionBean, new GrantedPermissionXDialog(activity, permissionBean, permissions), permissions);
    }

    //获取相册权限申请信息
    public PermissionBean getAlbumInfo(final Context context) {
        // Fixed album (storage) texts; the context argument is not read.
        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("需要使用存储权限，才能使用“相册”功能，请开启权限");
        permissionBean.setOpenPermContent("开启存储权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_sdcard);
        permissionBean.setDeniedPermistitle("存储服务已关闭");
        permissionBean.setDeniedPermisContent("开启存储服务，才能使用“相册”功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }

    /**
     * 获取相机和存储卡权限
     * @param context
     * @param isScan true 使用二维码文案
     * @return
     */
    public PermissionBean getCameraAndExternalStorageInfo(final Context context, boolean isScan) {

        // Each helper returns its label only for a permission that is still missing, so the texts
        // name only what the user still has to grant. Example: camera granted and both storage
        // permissions denied gives an empty cameraInfo and a storage label in externalStorageInfo,
        // so the third branch moves that label into cameraInfo and picks the sdcard icon.
        String cameraInfo = getCameraInfoText(context);
        String externalStorageInfo = getExternalStorageInfoText(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int resource = R.drawable.basic_icon_permission_camera_sdcard;
        // Both missing joins the two labels with the joining character and uses the combined
        // camera-and-sdcard icon.
        if (!TextUtils.isEmpty(cameraInfo) && !TextUtils.isEmpty(externalStorageInfo)) {
            cameraInfo = cameraInfo + "和" + externalStorageInfo;
            resource = R.drawable.basic_icon_permission_camera_sdcard;
        } else if (!TextUtils.isEmpty(cameraInfo)) {
            resource = R.drawable.basic_icon_permission_camera;
        } else if (!TextUtils.isEmpty(externalStorageInfo)) {
            cameraInfo = externalStorageInfo;
            resource = R.drawable.basic_icon_permission_sdcard;
        } else {
            // When everything is already granted, the label is empty and the sentences below read
            // with no permission named, while the icon falls back to the combined one.
            cameraInfo = "";
            resource = R.drawable.basic_icon_permission_camera_sdcard;
        }
        PermissionBean permissionBean = new PermissionBean();
        // isScan chooses the QR-code and album wording over the photo-taking wording, here and
        // again in the denied content.
        permissionBean.setGrantedPermContent(isScan?("需要使用手机" + cameraInfo + "权限，才能使用“二维码、相册”功能，请开启权限"):("需要使用手机" + cameraInfo + "权限，才能使用“拍照”等功能，请开启权限"));
        permissionBean.setOpenPermContent("开启" + cameraInfo + "权限");
        permissionBean.setOpenPermDrawable(resource);
        permissionBean.setDeniedPermistitle(cameraInfo + "服务已关闭");
        permissionBean.setDeniedPermisContent("开启" + cameraInfo + "服务，才能使用“"+(isScan?"二维码":"拍照")+"”等功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }

    //扫一扫 相机权限文案
    public PermissionBean getScanCameraInfo(){
        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("需要使用手机相机权限，才能使用“扫一扫”功能，请开启权限");
        permissionBean.setOpenPermContent("开启相机权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_camera);
        permissionBean.setDeniedPermistitle("相机服务已关闭");
        permissionBean.setDeniedPermisContent("开启相机服务，才能使用“扫一扫”等功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }

    //获取相机和存储卡权限
    public PermissionBean getCameraAndExternalStorageInfo(final Context context) {
        // Defaults to the photo-taking wording (isScan false).
        return getCameraAndExternalStorageInfo(context,false);
    }


    /**
     * Counts the permissions that realCheck reports as missing and returns true unless every one
     * is missing, so it is true when at least one is granted. Example: three permissions with one
     * granted gives count 2, and 2 != 3 returns true; an empty list returns false because 0 equals
     * 0.
     */
    public boolean checkPermissions(final Context context, final String... permissions) {
        int permission_count = 0;
        for (String permission : permissions) {
            if (realCheck(context, permission)) {
                permission_count++;
            }
        }
        return permission_count != permissions.length;
    }

    /**
     * Returns false at the first missing permission, and true only when every listed permission is
     * granted; an empty list returns true.
     */
    public boolean checkPermissions2(final Context context, final String... permissions) {
        for (String permission : permissions) {
            if (realCheck(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True means missing. A null context counts as missing, so the label builders then name that
     * permission in their text.
     */
    private boolean realCheck(Context context, String permission) {
        if (context == null)
            return true;
        boolean isHavePermission = ContextCompat.checkSelfPermission(context, permission) != -1;
        return !isHavePermission;
    }

    /**
     * Returns an empty string when all given storage permissions are granted, otherwise the
     * storage label; callers test the result with TextUtils.isEmpty.
     */
    private String getExternalStorageInfoText(Context context, final String... permissions) {
        boolean isHavePermission = checkPermissions2(context, permissions);
        return isHavePermission ? "" : "存储";
    }

    private String getCameraInfoText(Context context) {
        boolean isHavePermission = checkPermissions2(context, Manifest.permission.CAMERA);
        // Same rule for the single CAMERA permission: empty when granted, otherwise the camera
        // label.
        return isHavePermission ? "" : "相机";
    }

    //获取相机权限  拍照或者实名认证
    public PermissionBean getCameraInfo(boolean isRealName) {
        String info = "拍照";
        // isRealName swaps the feature name inside both content sentences; the title, icon and
        // button stay the same.
        if (isRealName) {
            info = "实名认证";
        }
        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("需要使用手机相机权限，才能使用“" + info + "”等功能，请开启权限");
        permissionBean.setOpenPermContent("开启相机权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_camera);
        permissionBean.setDeniedPermistitle("相机服务已关闭");
        permissionBean.setDeniedPermisContent("开启相机服务，才能使用“" + info + "”等功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }

    //获取相机和存储卡权限
    public PermissionBean getCameraAndWriteExternalStorageInfo(final Context context) {

        // Same branching as getCameraAndExternalStorageInfo, but storage checks only the write
        // permission, so a missing read permission alone does not add the storage label.
        String cameraInfo = getCameraInfoText(context);
        String externalStorageInfo = getExternalStorageInfoText(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resource = R.drawable.basic_icon_permission_camera_sdcard;
        // Example: camera denied and write storage granted gives cameraInfo as the camera label
        // and an empty storage label, so the second branch keeps the camera label and picks the
        // camera-only icon.
        if (!TextUtils.isEmpty(cameraInfo) && !TextUtils.isEmpty(externalStorageInfo)) {
            cameraInfo = cameraInfo + "和" + externalStorageInfo;
            resource = R.drawable.basic_icon_permission_camera_sdcard;
        } else if (!TextUtils.isEmpty(cameraInfo)) {
            resource = R.drawable.basic_icon_permission_camera;
        } else if (!TextUtils.isEmpty(externalStorageInfo)) {
            cameraInfo = externalStorageInfo;
            resource = R.drawable.basic_icon_permission_sdcard;
        } else {
            cameraInfo = "";
            resource = R.drawable.basic_icon_permission_camera_sdcard;
        }
        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("需要使用手机" + cameraInfo + "权限，才能使用“拍照”等功能，请开启权限");
        permissionBean.setOpenPermContent("开启" + cameraInfo + "权限");
        permissionBean.setOpenPermDrawable(resource);
        permissionBean.setDeniedPermistitle(cameraInfo + "服务已关闭");
        permissionBean.setDeniedPermisContent("开启" + cameraInfo + "服务，才能使用“拍照”等功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }


    //获取录音和存储卡权限
    public PermissionBean getVoiceAndExternalStorageInfo(final Context context) {
        // The microphone permission itself is not checked and is always named. Storage is appended
        // with the joining character, and the icon switches to audio-plus-sdcard, only when
        // storage is still missing.
        int resource = R.drawable.basic_icon_permission_audio;
        // Both write and read storage must be granted for the storage label to be left out.
        String externalStorageInfo = getExternalStorageInfoText(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!TextUtils.isEmpty(externalStorageInfo)) {
            resource = R.drawable.basic_icon_permission_audio_sdcard;
            externalStorageInfo = "和" + externalStorageInfo;
        }

        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("需要使用手机麦克风" + externalStorageInfo + "权限，才能使用“语音聊天”等功能，请开启权限");
        permissionBean.setOpenPermContent("开启麦克风" + externalStorageInfo + "权限");
        permissionBean.setOpenPermDrawable(resource);
        permissionBean.setDeniedPermistitle("麦克风服务已关闭");
        permissionBean.setDeniedPermisContent("开启麦克风" + externalStorageInfo + "服务，才能使用“语音聊天”等功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        return permissionBean;
    }

    //获取录音和存储卡权限 存储只检查写权限
    public PermissionBean getVoiceInfo(final Context context) {
        int resource = R.drawable.basic_icon_permission_audio;
        // Checks only write storage, unlike getVoiceAndExternalStorageInfo, and uses
        // speech-recognition wording instead of voice-chat wording.
        String externalStorageInfo = getExternalStorageInfoText(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!TextUtils.isEmpty(externalStorageInfo)) {
            resource = R.drawable.basic_icon_permission_audio_sdcard;
            externalStorageInfo = "和" + externalStorageInfo;
        }

        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("需要使用手机麦克风" + externalStorageInfo + "权限，才能使用“语音识别”等功能，请开启权限");
        permissionBean.setOpenPermContent("开启麦克风" + externalStorageInfo + "权限");
        permissionBean.setOpenPermDrawable(resource);
        permissionBean.setDeniedPermistitle("麦克风服务已关闭");
        permissionBean.setDeniedPermisContent("开启麦克风" + externalStorageInfo + "服务，才能使用“语音识别”等功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }


    /**
     * 获取通讯录 权限申请
     *
     * @return
     */
    public PermissionBean getContactsInfo() {
        // Fixed contacts texts that query no grant state, so no context is needed.
        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("需要开启手机通讯录权限，才能使 用“手机通讯录”和“快速添加班组 成员”等功能，请开启权限");
        permissionBean.setOpenPermContent("开启通讯录权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_contact);
        permissionBean.setDeniedPermistitle("通讯录服务已关闭");
        permissionBean.setDeniedPermisContent("开启手机通讯录服务，才能使 用“通讯录”和“从手机联系人选择 班组长”等功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        return permissionBean;
    }

    /**
     * 获取通讯录 权限申请
     *
     * @return
     */
    public PermissionBean getContactsInfoV2() {
        PermissionBean permissionBean = new PermissionBean();
        // Same settings-side texts as getContactsInfo; only the rationale sentence differs.
        permissionBean.setGrantedPermContent("由于使用\"快速添加班组成员\"等功能需要用到手机通讯录，请开启权限");
        permissionBean.setOpenPermContent("开启通讯录权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_contact);
        permissionBean.setDeniedPermistitle("通讯录服务已关闭");
        permissionBean.setDeniedPermisContent("开启手机通讯录服务，才能使 用“通讯录”和“从手机联系人选择 班组长”等功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        return permissionBean;
    }

    /**
     * 获取定位 权限申请等
     *
     * @return
     */
    public PermissionBean getLocationInfo() {
        // Generic location texts, as opposed to the role-based ones in
        // getLocationInfoWithCustomText.
        PermissionBean permissionBean = new PermissionBean();

        permissionBean.setGrantedPermContent("需要使用定位权限，才能获取到地址信息，请先开启权限。");
        permissionBean.setOpenPermContent("开启定位权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_location);
        permissionBean.setDeniedPermistitle("定位服务已关闭");
        permissionBean.setDeniedPermisContent("开启定位权限，才能使用该功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }
    /**
     * 获取定位 权限申请等 老板端定位文案需要
     *
     * @return
     *isBoss==true boss端
     */
    public PermissionBean getLocationInfoWithCustomText() {
        PermissionBean permissionBean = new PermissionBean();

        // isBoss picks between two location-purpose sentences. This builder also sets the right
        // button text, which the generic location builder leaves unset.
        permissionBean.setGrantedPermContent(isBoss?"为了更精准向您推荐附近的牛人信息，提高您的效率，需要获取您的位置信息。":"为了更精准向您推荐附近的招聘信息，提高您的效率，需要获取您的位置信息。");
        permissionBean.setOpenPermContent("开启定位权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_location);
        permissionBean.setDeniedPermistitle("定位服务已关闭");
        permissionBean.setDeniedPermisContent("开启定位权限，才能使用该功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setGrantRightText("好的");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }
    /**
     * 获取存储权限
     * @return
     */
    public PermissionBean getExternalStorageInfo() {
        // Fixed storage texts that do not check whether storage is already granted.
        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("需使用手机存储权限，才能使用该功能，请开启权限");
        permissionBean.setOpenPermContent("开启存储权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_sdcard);
        permissionBean.setDeniedPermistitle("存储服务已关闭");
        permissionBean.setDeniedPermisContent("开启存储权限，才能使用该功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        return permissionBean;
    }


    /**
     * Names camera, storage and location together whatever is already granted, and uses the camera
     * icon for all three.
     */
    public PermissionBean getCameraAndStorageAndGpsInfoForWatermark() {
        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("需要使用手机相机、存储和定位权限，才能使用水印相机功能，请开启权限");
        permissionBean.setOpenPermContent("开启相机、存储和定位权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_camera);
        permissionBean.setDeniedPermistitle("水印相机服务已关闭");
        permissionBean.setDeniedPermisContent("开启相机、存储和定位权限，才能使用水印相机功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }

    /**
     * 获取水印相机的相机和存储权限
     *
     * @param context
     * @return
     */
    public PermissionBean getWatermarkCameraInfo(final Context context) {

        // Same missing-permission branching as the camera builders, with storage checking only the
        // write permission; the title stays fixed whichever labels remain.
        String cameraInfo = getCameraInfoText(context);
        String externalStorageInfo = getExternalStorageInfoText(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resource = R.drawable.basic_icon_permission_camera_sdcard;
        if (!TextUtils.isEmpty(cameraInfo) && !TextUtils.isEmpty(externalStorageInfo)) {
            cameraInfo = cameraInfo + "和" + externalStorageInfo;
            resource = R.drawable.basic_icon_permission_camera_sdcard;
        } else if (!TextUtils.isEmpty(cameraInfo)) {
            resource = R.drawable.basic_icon_permission_camera;
        } else if (!TextUtils.isEmpty(externalStorageInfo)) {
            cameraInfo = externalStorageInfo;
            resource = R.drawable.basic_icon_permission_sdcard;
        } else {
            cameraInfo = "";
            resource = R.drawable.basic_icon_permission_camera_sdcard;
        }
        PermissionBean permissionBean = new PermissionBean();
        // When nothing is missing, cameraInfo is empty and these sentences name no permission.
        permissionBean.setGrantedPermContent("需要使用手机" + cameraInfo + "权限，才能使用水印相机功能，请开启权限");
        permissionBean.setOpenPermContent("开启" + cameraInfo + "权限");
        permissionBean.setOpenPermDrawable(resource);
        permissionBean.setDeniedPermistitle("水印相机服务已关闭");
        permissionBean.setDeniedPermisContent("开启" + cameraInfo + "权限，才能使用水印相机功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        permissionBean.setDeniedLeftText("残忍拒绝");
        return permissionBean;
    }


    /**
     * 读取短信权限申请
     * @return
     */
    public PermissionBean getReadSMSPermission(){
        // Fixed SMS-reading texts; it reuses the sdcard icon because no SMS icon is set.
        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setGrantedPermContent("允许读取短信，可自动填入内容，是否允许");
        permissionBean.setOpenPermContent("开启读取短信权限");
        permissionBean.setOpenPermDrawable(R.drawable.basic_icon_permission_sdcard);
        permissionBean.setDeniedPermistitle("读取短信已关闭");
        permissionBean.setDeniedPermisContent("开启读取短信权限，才能使用该功能。请到设置 > 应用管理 > 吉工家 > 权限管理中开启。");
        return permissionBean;
    }
}
