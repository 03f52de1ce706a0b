/*
 * Binds the work_fragment_find_work_child layout's views to final fields, one per id the code
 * needs. Both inflate overloads build the tree and then go through bind, which resolves ten
 * descendants in a fixed order and builds the binding only when every one exists. If any lookup
 * fails, the first missing id is turned into its resource name and thrown as a
 * NullPointerException. getRoot then returns the layout's top view cast to ConstraintLayout.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torlanex.workimpl.ui.findwork.fragment.view.WorkHomeFilterView;
import com.torlanex.workimpl.ui.findwork.view.NewRecruitTipsView;
import com.torlanex.workimpl.ui.findwork.view.streamer.WorkTipsBannerView;
import com.torlanex.workimpl.widget.porcelainarea.PorcelainAreaView;
import com.torlanex.workimpl.widget.transformers.TransformersView;
import com.jz.common.widget.floatbanner.FloatBannerView;
import com.jz.scaffold.refresh.layout.RefreshLayout;
import com.jz.workimpl.R;

public final class WorkFragmentFindWorkChildBinding implements ViewBinding {
  /**
   * Same object that bind was given; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final WorkHomeFilterView viewFilterWork;

  @NonNull
  public final FloatBannerView viewFloatBanner;

  @NonNull
  public final NewRecruitTipsView viewNewRecruit;

  @NonNull
  public final PorcelainAreaView viewPorcelainArea;

  @NonNull
  public final TransformersView viewTransformer;

  @NonNull
  public final WorkTipsBannerView viewWorkTipsBanner;

  /**
   * Reached only from bind once all ten views are non-null; it copies references and does no
   * lookups or checks.
   */
  private WorkFragmentFindWorkChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull RefreshLayout refreshLayout, @NonNull RecyclerView rvWork,
      @NonNull WorkHomeFilterView viewFilterWork, @NonNull FloatBannerView viewFloatBanner,
      @NonNull NewRecruitTipsView viewNewRecruit, @NonNull PorcelainAreaView viewPorcelainArea,
      @NonNull TransformersView viewTransformer, @NonNull WorkTipsBannerView viewWorkTipsBanner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapseLayout = collapseLayout;
    this.refreshLayout = refreshLayout;
    this.rvWork = rvWork;
    this.viewFilterWork = viewFilterWork;
    this.viewFloatBanner = viewFloatBanner;
    this.viewNewRecruit = viewNewRecruit;
    this.viewPorcelainArea = viewPorcelainArea;
    this.viewTransformer = viewTransformer;
    this.viewWorkTipsBanner = viewWorkTipsBanner;
  }

  /**
   * Returns the ConstraintLayout type instead of View, so the root's constraint features are
   * usable without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, root layout_ attributes cannot become LayoutParams and are dropped; the
   * caller attaches the returned root itself.
   */
  @NonNull
  public static WorkFragmentFindWorkChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentFindWorkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToRoot false gives the root LayoutParams
    // matching that parent's type while still returning the root, not the parent.
    View root = inflater.inflate(R.layout.work_fragment_find_work_child, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentFindWorkChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id naming the view that was absent. When more than one
    // view is missing, only the earliest in this sequence is reported.
    missingId: {
      id = R.id.appbar;
      // Only descendants of rootView are searched, never rootView itself. A view with this id but
      // an incompatible class fails the assignment with ClassCastException rather than returning
      // null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapse_layout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_work;
      RecyclerView rvWork = ViewBindings.findChildViewById(rootView, id);
      if (rvWork == null) {
        break missingId;
      }

      id = R.id.view_filter_work;
      WorkHomeFilterView viewFilterWork = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterWork == null) {
        break missingId;
      }

      id = R.id.view_float_banner;
      FloatBannerView viewFloatBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatBanner == null) {
        break missingId;
      }

      id = R.id.view_new_recruit;
      NewRecruitTipsView viewNewRecruit = ViewBindings.findChildViewById(rootView, id);
      if (viewNewRecruit == null) {
        break missingId;
      }

      id = R.id.view_porcelain_area;
      PorcelainAreaView viewPorcelainArea = ViewBindings.findChildViewById(rootView, id);
      if (viewPorcelainArea == null) {
        break missingId;
      }

      id = R.id.view_transformer;
      TransformersView viewTransformer = ViewBindings.findChildViewById(rootView, id);
      if (viewTransformer == null) {
        break missingId;
      }

      id = R.id.view_work_tips_banner;
      WorkTipsBannerView viewWorkTipsBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkTipsBanner == null) {
        break missingId;
      }

      // Reached only after all ten lookups pass; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new WorkFragmentFindWorkChildBinding((ConstraintLayout) rootView, appbar,
          collapseLayout, refreshLayout, rvWork, viewFilterWork, viewFloatBanner, viewNewRecruit,
          viewPorcelainArea, viewTransformer, viewWorkTipsBanner);
    }
    // Converts the numeric id into a readable package:type/entry string, e.g. one ending in
    // id/rv_work when rvWork is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure as NullPointerException, since the method's return is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
