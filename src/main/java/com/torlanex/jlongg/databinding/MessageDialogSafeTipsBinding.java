/*
 * Binds the message_dialog_safe_tips layout's views to typed fields. inflate produces the layout
 * root, and bind looks up each required child by id in a fixed order. The private constructor runs
 * only when all lookups succeed; a missing child exits the labeled block and ends in a
 * NullPointerException carrying that id's resource name. The root ConstraintLayout is exposed
 * twice, through getRoot and through rootLayout.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.jz.scaffold.jgjui.layout.JGJUITextView;

public final class MessageDialogSafeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTipView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTips;

  /**
   * Same object as rootView; bind obtains it by casting the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView slContent;

  @NonNull
  public final JGJUITextView tvCall;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSafeTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters of the same type (four ConstraintLayout, three AppCompatTextView) are told apart
   * only by position, so a reordered call compiles but binds the wrong views.
   */
  private MessageDialogSafeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTipView,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivTips,
      @NonNull ConstraintLayout rootLayout, @NonNull NestedScrollView slContent,
      @NonNull JGJUITextView tvCall, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvSafeTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTipView = clTipView;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.rootLayout = rootLayout;
    this.slContent = slContent;
    this.tvCall = tvCall;
    this.tvContent = tvContent;
    this.tvSafeTip = tvSafeTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogSafeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogSafeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog layout's own root, given layout
    // params from parent when parent is non-null.
    View root = inflater.inflate(R.layout.message_dialog_safe_tips, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogSafeTipsBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block early on the first null lookup, with id naming that view; falling
    // through to the return means all nine children resolved.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_tip_view;
      ConstraintLayout clTipView = ViewBindings.findChildViewById(rootView, id);
      if (clTipView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here only after the first four lookups have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sl_content;
      NestedScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_call;
      JGJUITextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_safe_tip;
      AppCompatTextView tvSafeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MessageDialogSafeTipsBinding((ConstraintLayout) rootView, clBottom, clTipView,
          ivClose, ivTips, rootLayout, slContent, tvCall, tvContent, tvSafeTip, tvTitle);
    }
    // Reached only through break; getResourceName converts the failing id to its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
