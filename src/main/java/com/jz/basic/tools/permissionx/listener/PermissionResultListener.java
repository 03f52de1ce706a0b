/*
 * Callback that reports whether a permission request was granted or denied.
 */
package com.jz.basic.tools.permissionx.listener;

/**
 * 权限申请结果
 */
public interface PermissionResultListener {
    void GrantedPermission();

    void DeniedPermission();
}
