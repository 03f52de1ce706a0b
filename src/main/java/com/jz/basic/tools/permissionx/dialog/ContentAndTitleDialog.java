/*
 * Dialog telling the user a system service is off. It takes its icon and denied-state texts from a
 * PermissionBean and reports the user's choice through PermissonIntetcface after closing itself.
 */
package com.jz.basic.tools.permissionx.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jz.basic.tools.permissionx.bean.PermissionBean;

/**
 * 系统服务(如 GPS)未开启时的提示弹窗
 */
public class ContentAndTitleDialog extends Dialog {

    public interface PermissonIntetcface {
        /** 点击去开启 */
        void PermissonSuccess();

        /** 点击取消 */
        void PermissonFail();
    }

    public ContentAndTitleDialog(@NonNull Context context, PermissionBean bean, final PermissonIntetcface callback) {
        super(context);
        // The layout is inflated and the dialog made non-cancelable by the helper, so only these
        // two buttons close it.
        PermissionDialogViews views = new PermissionDialogViews(this, bean.getOpenPermDrawable(),
                bean.getDeniedPermistitle(), bean.getDeniedPermisContent(), bean.getDeniedLeftText(), "去开启");
        views.positive.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback can safely open
            // another dialog or screen.
            dismiss();
            if (callback != null) callback.PermissonSuccess();
        });
        views.negative.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.PermissonFail();
        });
    }
}
