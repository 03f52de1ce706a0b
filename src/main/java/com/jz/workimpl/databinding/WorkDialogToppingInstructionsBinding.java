/*
 * Wraps the layout work_dialog_topping_instructions, whose root is a JGJUIRelativeLayout, and
 * exposes seven child views: two image views and five text views. Inflation goes through bind,
 * which resolves each child id in order and builds the binding only when all seven exist, so the
 * public fields are never null. A missing view ends binding with an exception naming its resource
 * id.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.jgjui.layout.JGJUIRelativeLayout;
import com.jz.workimpl.R;

public final class WorkDialogToppingInstructionsBinding implements ViewBinding {
  @NonNull
  private final JGJUIRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ibClose;

  @NonNull
  public final AppCompatImageView ivDetail;

  @NonNull
  public final TextView tvExposure;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  private WorkDialogToppingInstructionsBinding(@NonNull JGJUIRelativeLayout rootView,
      @NonNull AppCompatImageView ibClose, @NonNull AppCompatImageView ivDetail,
      @NonNull TextView tvExposure, @NonNull TextView tvMsg, @NonNull TextView tvRecommend,
      @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivDetail = ivDetail;
    this.tvExposure = tvExposure;
    this.tvMsg = tvMsg;
    this.tvRecommend = tvRecommend;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public JGJUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogToppingInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment; the root
    // is then left detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogToppingInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; when attachToParent is
    // set, the root is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.work_dialog_topping_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogToppingInstructionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below stores its id first, so breaking out of this block carries the id of the
    // first missing view to the error path, and the later lookups are skipped.
    missingId: {
      id = R.id.ib_close;
      AppCompatImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      AppCompatImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_exposure;
      TextView tvExposure = ViewBindings.findChildViewById(rootView, id);
      if (tvExposure == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the bound view to JGJUIRelativeLayout; binding a view of another type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new WorkDialogToppingInstructionsBinding((JGJUIRelativeLayout) rootView, ibClose,
          ivDetail, tvExposure, tvMsg, tvRecommend, tvStyle, tvTitle);
    }
    // Reached only through a break; for example, a layout lacking tv_style stops at that lookup,
    // tv_title is never checked, and the message reports tv_style's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
