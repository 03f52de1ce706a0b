/*
 * Fills the shared permission layout inside the given dialog and exposes its two buttons. The
 * callers then attach behavior to those buttons.
 */
package com.jz.basic.tools.permissionx.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.basic.R;

/**
 * 权限弹窗共用的视图(basic_dialog_permission)
 */
final class PermissionDialogViews {
    final TextView positive;
    final TextView negative;

    PermissionDialogViews(Dialog dialog, int icon, String title, String content, String negativeText, String positiveText) {
        // The content view must be set first; the findViewById calls below return null without it.
        dialog.setContentView(R.layout.basic_dialog_permission);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView iconView = dialog.findViewById(R.id.basic_permission_icon);
        if (icon != 0) iconView.setImageResource(icon);
        else iconView.setVisibility(View.GONE);
        TextView titleView = dialog.findViewById(R.id.basic_permission_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.basic_permission_content)).setText(content);
        negative = dialog.findViewById(R.id.basic_permission_negative);
        negative.setText(TextUtils.isEmpty(negativeText) ? "取消" : negativeText);
        positive = dialog.findViewById(R.id.basic_permission_positive);
        positive.setText(positiveText);
        // Non-cancelable means back presses and outside touches do not close the dialog, so the
        // user has to press a button.
        dialog.setCancelable(false);
    }
}
