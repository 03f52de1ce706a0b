/*
 * Binds activity_icons, whose root is a FrameLayout: a nav bar, three RecyclerViews, a Button, two
 * FrameLayouts, and a preview group of a LinearLayout with one image and two text views. inflate
 * hands the root to bind, which checks all eleven IDs in field order. It builds the binding only
 * if every view exists and throws with the first missing ID otherwise.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.torlanex.jlongg.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityIconsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout, which must match the layout's real root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final Button btBackgroundMode;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final FrameLayout flBackgroundMode;

  @NonNull
  public final RecyclerView rvBackgroundMode;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final ImageView ivPreviewIcons;

  @NonNull
  public final TextView tvPreviewName;

  @NonNull
  public final TextView tvPreviewSize;

  /**
   * The eleven view arguments arrive in the same order as the lookups in bind and are stored
   * unchanged.
   */
  private ActivityIconsBinding(@NonNull FrameLayout rootView, @NonNull NavbarView navbarView, @NonNull RecyclerView rvIcons, @NonNull Button btBackgroundMode, @NonNull FrameLayout flFilter, @NonNull RecyclerView rvFilter, @NonNull FrameLayout flBackgroundMode, @NonNull RecyclerView rvBackgroundMode, @NonNull LinearLayout llPreview, @NonNull ImageView ivPreviewIcons, @NonNull TextView tvPreviewName, @NonNull TextView tvPreviewSize) {
    this.rootView = rootView;
    this.navbarView = navbarView;
    this.rvIcons = rvIcons;
    this.btBackgroundMode = btBackgroundMode;
    this.flFilter = flFilter;
    this.rvFilter = rvFilter;
    this.flBackgroundMode = flBackgroundMode;
    this.rvBackgroundMode = rvBackgroundMode;
    this.llPreview = llPreview;
    this.ivPreviewIcons = ivPreviewIcons;
    this.tvPreviewName = tvPreviewName;
    this.tvPreviewSize = tvPreviewSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, then added to parent only when requested. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches the root's descendants. A null result breaks out with id
    // still naming that view, so later views are never checked.
    missingId: {
      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      // This ID must resolve to a Button. Any other view type there would fail at this typed
      // assignment.
      id = R.id.bt_background_mode;
      Button btBackgroundMode = ViewBindings.findChildViewById(rootView, id);
      if (btBackgroundMode == null) {
        break missingId;
      }

      // Example: if fl_filter is absent, the message names R.id.fl_filter, and rv_filter onward
      // are not looked up.
      id = R.id.fl_filter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.fl_background_mode;
      FrameLayout flBackgroundMode = ViewBindings.findChildViewById(rootView, id);
      if (flBackgroundMode == null) {
        break missingId;
      }

      id = R.id.rv_background_mode;
      RecyclerView rvBackgroundMode = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundMode == null) {
        break missingId;
      }

      // From here on the lookups cover the preview views. They are required like the rest, so a
      // layout missing any of them cannot be bound.
      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview_icons;
      ImageView ivPreviewIcons = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcons == null) {
        break missingId;
      }

      id = R.id.tv_preview_name;
      TextView tvPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewName == null) {
        break missingId;
      }

      // Last of the eleven lookups. Passing it means every required view exists.
      id = R.id.tv_preview_size;
      TextView tvPreviewSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewSize == null) {
        break missingId;
      }

      // Only reached when no lookup failed. The root is cast to FrameLayout, matching getRoot.
      return new ActivityIconsBinding((FrameLayout) rootView, navbarView, rvIcons, btBackgroundMode, flFilter, rvFilter, flBackgroundMode, rvBackgroundMode, llPreview, ivPreviewIcons, tvPreviewName, tvPreviewSize);
    }
    // Turns the int saved in id into its resource name, in package:id/name form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
