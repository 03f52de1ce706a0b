/*
 * Holds typed references to the views of one inflated banner layout: the root LinearLayout, two
 * image views and a DrawableTextView. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each required child once and fails as soon as one is absent. The binding
 * never looks views up again, so it is valid only for the tree it was built from.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

public final class WorkTipsBannerGpsNotOpenViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGpsNotOpenClose;

  @NonNull
  public final AppCompatImageView ivText;

  @NonNull
  public final LinearLayout llParentGpsNotOpen;

  @NonNull
  public final DrawableTextView tvGoOpenGps;

  private WorkTipsBannerGpsNotOpenViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGpsNotOpenClose, @NonNull AppCompatImageView ivText,
      @NonNull LinearLayout llParentGpsNotOpen, @NonNull DrawableTextView tvGoOpenGps) {
    this.rootView = rootView;
    this.ivGpsNotOpenClose = ivGpsNotOpenClose;
    this.ivText = ivText;
    this.llParentGpsNotOpen = llParentGpsNotOpen;
    this.tvGoOpenGps = tvGoOpenGps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTipsBannerGpsNotOpenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTipsBannerGpsNotOpenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root, but attaching is then done by hand, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.work_tips_banner_gps_not_open_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTipsBannerGpsNotOpenViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null, so only one view is named even if
    // several are missing.
    missingId: {
      id = R.id.iv_gps_not_open_close;
      AppCompatImageView ivGpsNotOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsNotOpenClose == null) {
        break missingId;
      }

      id = R.id.iv_text;
      AppCompatImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      // The root itself is used for this field, so llParentGpsNotOpen and getRoot() return the
      // same LinearLayout. A root of any other class fails here with ClassCastException.
      LinearLayout llParentGpsNotOpen = (LinearLayout) rootView;

      id = R.id.tv_go_open_gps;
      DrawableTextView tvGoOpenGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOpenGps == null) {
        break missingId;
      }

      return new WorkTipsBannerGpsNotOpenViewBinding((LinearLayout) rootView, ivGpsNotOpenClose,
          ivText, llParentGpsNotOpen, tvGoOpenGps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
