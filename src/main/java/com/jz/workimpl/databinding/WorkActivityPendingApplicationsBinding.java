/*
 * Wraps the view tree of R.layout.work_activity_pending_applications and exposes its eight
 * required child views as final fields. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind directly on an existing tree. bind resolves the
 * ids in a fixed order and calls the constructor only once every lookup has succeeded, so each
 * view field of a returned instance was checked for null first.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jz.scaffold.databinding.ScaffoldViewEmptyBinding;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

public final class WorkActivityPendingApplicationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaffoldViewEmptyBinding emptyView;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final NavbarView titleLayout;

  @NonNull
  public final AppCompatTextView tvAccept;

  @NonNull
  public final AppCompatTextView tvRefuse;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final ViewPager2 viewPager;

  private WorkActivityPendingApplicationsBinding(@NonNull FrameLayout rootView,
      @NonNull ScaffoldViewEmptyBinding emptyView, @NonNull LinearLayout llBottomBtn,
      @NonNull NavbarView titleLayout, @NonNull AppCompatTextView tvAccept,
      @NonNull AppCompatTextView tvRefuse, @NonNull View viewBg, @NonNull View viewBg2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llBottomBtn = llBottomBtn;
    this.titleLayout = titleLayout;
    this.tvAccept = tvAccept;
    this.tvRefuse = tvRefuse;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityPendingApplicationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have nothing to build LayoutParams from,
    // so they are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityPendingApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is done by hand below so that the inflater returns the layout root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.work_activity_pending_applications, parent, false);
    // attachToParent may be true only when parent is non-null, since the next line calls addView
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityPendingApplicationsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.empty_view;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The field keeps the ScaffoldViewEmptyBinding built from the found view rather than the raw
      // view.
      ScaffoldViewEmptyBinding binding_emptyView = ScaffoldViewEmptyBinding.bind(emptyView);

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      NavbarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      AppCompatTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      AppCompatTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout: any other root type throws ClassCastException here,
      // even when all eight children were found.
      return new WorkActivityPendingApplicationsBinding((FrameLayout) rootView, binding_emptyView,
          llBottomBtn, titleLayout, tvAccept, tvRefuse, viewBg, viewBg2, viewPager);
    }
    // Example: if tv_accept is absent, the break leaves id equal to R.id.tv_accept, and
    // getResourceName returns a package-qualified name ending in id/tv_accept for the message.
    // When several views are missing, the one checked first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
