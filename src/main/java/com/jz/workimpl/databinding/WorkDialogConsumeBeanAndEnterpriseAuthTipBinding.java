/*
 * Exposes the close icon, the left and right actions, and the title and tip texts of the
 * work_dialog_consume_bean_and_enterprise_auth_tip layout as typed fields on a LinearLayout root.
 * Construction goes through bind, which checks eight ids one after another. It aborts at the first
 * absent id and reports it by resource name, so a returned instance always has every field set.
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

/**
 * Immutable holder; the constructor is private, so inflate and bind are the only ways to obtain
 * one.
 */
public final class WorkDialogConsumeBeanAndEnterpriseAuthTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEnterpriseRights;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvUseBeanTips;

  @NonNull
  public final TextView tvUseBeanTitle;

  @NonNull
  public final TextView tvUseVipTips;

  @NonNull
  public final TextView tvUseVipTitle;

  /**
   * After ivClose every parameter is a TextView, so swapping two at the call in bind would compile
   * yet wire the wrong views; the order matches the field order.
   */
  private WorkDialogConsumeBeanAndEnterpriseAuthTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvEnterpriseRights, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvUseBeanTips, @NonNull TextView tvUseBeanTitle, @NonNull TextView tvUseVipTips, @NonNull TextView tvUseVipTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvEnterpriseRights = tvEnterpriseRights;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvUseBeanTips = tvUseBeanTips;
    this.tvUseBeanTitle = tvUseBeanTitle;
    this.tvUseVipTips = tvUseVipTips;
    this.tvUseVipTitle = tvUseVipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogConsumeBeanAndEnterpriseAuthTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for detached use, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogConsumeBeanAndEnterpriseAuthTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false means root is the inflated layout itself, never the parent.
    View root = inflater.inflate(R.layout.work_dialog_consume_bean_and_enterprise_auth_tip, parent, false);
    // True with a null parent ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogConsumeBeanAndEnterpriseAuthTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_rights;
      TextView tvEnterpriseRights = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseRights == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Bean tips are checked before the bean title; if both are missing the message names
      // tv_use_bean_tips.
      id = R.id.tv_use_bean_tips;
      TextView tvUseBeanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBeanTips == null) {
        break missingId;
      }

      id = R.id.tv_use_bean_title;
      TextView tvUseBeanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBeanTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_vip_tips;
      TextView tvUseVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseVipTips == null) {
        break missingId;
      }

      id = R.id.tv_use_vip_title;
      TextView tvUseVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseVipTitle == null) {
        break missingId;
      }

      // Every lookup succeeded to reach here; a root that is not a LinearLayout fails the cast.
      return new WorkDialogConsumeBeanAndEnterpriseAuthTipBinding((LinearLayout) rootView, ivClose, tvEnterpriseRights, tvLeft, tvRight, tvUseBeanTips, tvUseBeanTitle, tvUseVipTips, tvUseVipTitle);
    }
    // Reached only by a break; the message text is fixed apart from the resource name appended by
    // concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
