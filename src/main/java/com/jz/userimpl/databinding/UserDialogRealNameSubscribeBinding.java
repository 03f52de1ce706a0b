/*
 * Binds the real-name subscribe dialog layout, whose root is a JGJUIConstraintLayout, to typed
 * fields for six required child views. Both inflate overloads create the root detached, add it to
 * the parent only on request and hand it to bind. bind looks up the children by id in a fixed
 * order and throws on the first one not found, so a binding object exists only when every view is
 * present.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.basic.widget.TouchAlphaImageView;
import com.jz.common.widget.TextViewTouchChangeAlpha;
import com.jz.scaffold.jgjui.layout.JGJUIConstraintLayout;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.userimpl.R;

public final class UserDialogRealNameSubscribeBinding implements ViewBinding {
  private final JGJUIConstraintLayout rootView;

  public final TouchAlphaImageView ivClose;

  public final LinearLayout llListEquity;

  public final TextView tvAuthenticationReward;

  public final TextView tvTipTitle;

  public final CustomBoldTextView tvTitle;

  public final TextViewTouchChangeAlpha tvVerify;

  private UserDialogRealNameSubscribeBinding(JGJUIConstraintLayout rootView,
      TouchAlphaImageView ivClose, LinearLayout llListEquity, TextView tvAuthenticationReward,
      TextView tvTipTitle, CustomBoldTextView tvTitle, TextViewTouchChangeAlpha tvVerify) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llListEquity = llListEquity;
    this.tvAuthenticationReward = tvAuthenticationReward;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @Override
  public JGJUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout parameters and is not attached.
   */
  public static UserDialogRealNameSubscribeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserDialogRealNameSubscribeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachment off, so inflate returns the
    // layout's own root rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.user_dialog_real_name_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserDialogRealNameSubscribeBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor and jumps to the error path with
    // id still holding the failed lookup. For example, if iv_close and ll_list_equity resolve but
    // tv_authentication_reward does not, the exception names tv_authentication_reward.
    missingId: {
      id = R.id.iv_close;
      TouchAlphaImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_list_equity;
      LinearLayout llListEquity = ViewBindings.findChildViewById(rootView, id);
      if (llListEquity == null) {
        break missingId;
      }

      id = R.id.tv_authentication_reward;
      TextView tvAuthenticationReward = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationReward == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextViewTouchChangeAlpha tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast assumes the root is a JGJUIConstraintLayout; binding any other view type fails
      // here with ClassCastException after all lookups succeed.
      return new UserDialogRealNameSubscribeBinding((JGJUIConstraintLayout) rootView, ivClose,
          llListEquity, tvAuthenticationReward, tvTipTitle, tvTitle, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
