/*
 * Bridges the image selector's permission callback to XPermissionUtils. It requests the camera
 * permission and maps the grant or the denial onto the listener's onGranted or onDenied.
 */
package com.torlanex.jlongg.main.util;

import android.Manifest;
import android.app.Activity;

import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;

import me.nereo.multi_image_selector.MultiImageSelectorPermissionListenerHelper;

/**
 * 拍照前申请相机权限
 */
public class CameraPop {

    public static void applyCameraPermission(Activity activity, MultiImageSelectorPermissionListenerHelper.PermissionResultListener listener) {
        XPermissionUtils.getInstance().getPermission(activity, new PermissionResultListener() {
            @Override
            public void GrantedPermission() {
                listener.onGranted();
            }

            @Override
            public void DeniedPermission() {
                listener.onDenied();
            }
        }, XPermissionUtils.getInstance().getCameraInfo(false), Manifest.permission.CAMERA);
    }
}
