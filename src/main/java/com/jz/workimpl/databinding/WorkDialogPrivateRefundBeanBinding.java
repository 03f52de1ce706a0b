/*
 * Binds the work_dialog_private_refund_bean layout to a root LinearLayout plus three TextViews and
 * a close ImageView. Control runs from inflate to bind to the private constructor. bind returns an
 * instance only when every child id resolves, so each field is non-null after construction and is
 * never reassigned.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

public final class WorkDialogPrivateRefundBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRealGet;

  @NonNull
  public final TextView btnRefundBean;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTipsContent;

  private WorkDialogPrivateRefundBeanBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRealGet, @NonNull TextView btnRefundBean, @NonNull ImageView ivClose, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.btnRealGet = btnRealGet;
    this.btnRefundBean = btnRefundBean;
    this.ivClose = ivClose;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogPrivateRefundBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogPrivateRefundBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the view is added by the
    // explicit addView call, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.work_dialog_private_refund_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogPrivateRefundBeanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block with id still set to that view's id. The code
    // after the block converts the id to its resource name for the NullPointerException message.
    // For example, if btn_refund_bean is absent, btn_real_get is found first and the break then
    // reports btn_refund_bean.
    missingId: {
      id = R.id.btn_real_get;
      TextView btnRealGet = ViewBindings.findChildViewById(rootView, id);
      if (btnRealGet == null) {
        break missingId;
      }

      id = R.id.btn_refund_bean;
      TextView btnRefundBean = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundBean == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new WorkDialogPrivateRefundBeanBinding((LinearLayout) rootView, btnRealGet, btnRefundBean, ivClose, tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
