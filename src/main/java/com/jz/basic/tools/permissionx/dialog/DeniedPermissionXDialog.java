/*
 * PermissionX RationaleDialog shown after a permission is refused. It uses the bean's denied texts
 * with a "去设置" button, and hands its buttons and permission list to the PermissionX library, which
 * attaches the button handling.
 */
package com.jz.basic.tools.permissionx.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.basic.tools.permissionx.bean.PermissionBean;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 权限被永久拒绝后的弹窗：确认后跳转应用设置页
 */
public class DeniedPermissionXDialog extends RationaleDialog {
    private final PermissionDialogViews views;
    private final List<String> permissions;

    public DeniedPermissionXDialog(@NonNull Context context, PermissionBean bean, String... permissions) {
        super(context);
        // Arrays.asList wraps the varargs array in a fixed-size list, which the library reads
        // through getPermissionsToRequest.
        this.permissions = Arrays.asList(permissions);
        views = new PermissionDialogViews(this, bean.getOpenPermDrawable(), bean.getDeniedPermistitle(),
                bean.getDeniedPermisContent(), bean.getDeniedLeftText(), "去设置");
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
        // Never null here, although the contract allows a dialog without a negative button.
        return views.negative;
    }

    @NonNull
    @Override
    public List<String> getPermissionsToRequest() {
        return permissions;
    }
}
