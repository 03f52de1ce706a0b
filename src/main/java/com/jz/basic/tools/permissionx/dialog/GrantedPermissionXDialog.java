/*
 * PermissionX RationaleDialog shown before a permission is requested. It uses the bean's open
 * texts and a configurable confirm label, and hands its buttons and permission list to the
 * PermissionX library, which attaches the button handling.
 */
package com.jz.basic.tools.permissionx.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.basic.tools.permissionx.bean.PermissionBean;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 申请权限前的说明弹窗：确认后发起系统申请
 */
public class GrantedPermissionXDialog extends RationaleDialog {
    private final PermissionDialogViews views;
    private final List<String> permissions;

    public GrantedPermissionXDialog(@NonNull Context context, PermissionBean bean, String... permissions) {
        super(context);
        this.permissions = Arrays.asList(permissions);
        // The title comes from openPermContent and the body from grantedPermContent; the confirm
        // label falls back to "去开启" when grantRightText is empty.
        views = new PermissionDialogViews(this, bean.getOpenPermDrawable(), bean.getOpenPermContent(),
                bean.getGrantedPermContent(), "取消",
                TextUtils.isEmpty(bean.getGrantRightText()) ? "去开启" : bean.getGrantRightText());
    }

    @NonNull
    @Override
    public View getPositiveButton() {
        // The library attaches its own click handling to this view, so no listener is set on it
        // here.
        return views.positive;
    }

    @Nullable
    @Override
    public View getNegativeButton() {
        return views.negative;
    }

    @NonNull
    @Override
    public List<String> getPermissionsToRequest() {
        return permissions;
    }
}
