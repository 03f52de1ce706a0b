/*
 * Binds the views of the work_fragment_empty_find_worker layout to typed final fields. inflate
 * builds the view tree from that layout resource and passes its root to bind. bind looks up twelve
 * descendants by id and hands them, with the root cast to ConstraintLayout, to the private
 * constructor. A binding is therefore either created with every field non-null or not created at
 * all. Callers can also call bind directly on a tree already inflated from the same layout, and
 * getRoot returns that cast root.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torlanex.workimpl.ui.findworker.view.FilterWorkerEmptyView;
import com.torlanex.workimpl.ui.findworker.view.WorkerTipsBannerView;
import com.torlanex.workimpl.ui.findworker.view.published.WorkerTopTipPublishView;
import com.jz.common.widget.floatbanner.FloatBannerView;
import com.jz.scaffold.refresh.layout.RefreshLayout;
import com.jz.workimpl.R;

public final class WorkFragmentEmptyFindWorkerBinding implements ViewBinding {
  /**
   * The top view of the tree, the same object bind received; it is reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView barPublishJob;

  @NonNull
  public final AppCompatTextView barToMyJobs;

  @NonNull
  public final AppCompatTextView barToNext;

  @NonNull
  public final WorkerTopTipPublishView clPublishTipView;

  @NonNull
  public final LinearLayoutCompat llExpendTitle;

  @NonNull
  public final RefreshLayout refreshEmpty;

  @NonNull
  public final RecyclerView rvListEmptyView;

  @NonNull
  public final View viewBgFilter;

  @NonNull
  public final FilterWorkerEmptyView viewFilterWorker;

  @NonNull
  public final FloatBannerView viewFloatBanner;

  @NonNull
  public final WorkerTipsBannerView viewWorkerTipsBanner;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores references and makes no checks of its own.
   */
  private WorkFragmentEmptyFindWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatTextView barPublishJob,
      @NonNull AppCompatTextView barToMyJobs, @NonNull AppCompatTextView barToNext,
      @NonNull WorkerTopTipPublishView clPublishTipView,
      @NonNull LinearLayoutCompat llExpendTitle, @NonNull RefreshLayout refreshEmpty,
      @NonNull RecyclerView rvListEmptyView, @NonNull View viewBgFilter,
      @NonNull FilterWorkerEmptyView viewFilterWorker, @NonNull FloatBannerView viewFloatBanner,
      @NonNull WorkerTipsBannerView viewWorkerTipsBanner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barPublishJob = barPublishJob;
    this.barToMyJobs = barToMyJobs;
    this.barToNext = barToNext;
    this.clPublishTipView = clPublishTipView;
    this.llExpendTitle = llExpendTitle;
    this.refreshEmpty = refreshEmpty;
    this.rvListEmptyView = rvListEmptyView;
    this.viewBgFilter = viewBgFilter;
    this.viewFilterWorker = viewFilterWorker;
    this.viewFloatBanner = viewFloatBanner;
    this.viewWorkerTipsBanner = viewWorkerTipsBanner;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent LayoutParams can be built and layout_ attributes on the
   * layout's root are not applied to it.
   */
  @NonNull
  public static WorkFragmentEmptyFindWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentEmptyFindWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams of its type can be built from the root's layout_
    // attributes; attachToRoot is false here and attaching is done below, so inflate returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.work_fragment_empty_find_worker, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException; adding
    // before bind does not change the result because bind searches only inside root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentEmptyFindWorkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id, skipping
    // the return; only a pass in which all twelve views are found reaches the constructor. The
    // lookups run in a fixed order, so when several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if the root is not a ViewGroup; assigning its generic result checks the type, so a view of
      // another class under this id throws ClassCastException instead of giving null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bar_publish_job;
      AppCompatTextView barPublishJob = ViewBindings.findChildViewById(rootView, id);
      if (barPublishJob == null) {
        break missingId;
      }

      id = R.id.bar_to_my_jobs;
      AppCompatTextView barToMyJobs = ViewBindings.findChildViewById(rootView, id);
      if (barToMyJobs == null) {
        break missingId;
      }

      id = R.id.bar_to_next;
      AppCompatTextView barToNext = ViewBindings.findChildViewById(rootView, id);
      if (barToNext == null) {
        break missingId;
      }

      id = R.id.cl_publish_tip_view;
      WorkerTopTipPublishView clPublishTipView = ViewBindings.findChildViewById(rootView, id);
      if (clPublishTipView == null) {
        break missingId;
      }

      id = R.id.ll_expend_title;
      LinearLayoutCompat llExpendTitle = ViewBindings.findChildViewById(rootView, id);
      if (llExpendTitle == null) {
        break missingId;
      }

      id = R.id.refresh_empty;
      RefreshLayout refreshEmpty = ViewBindings.findChildViewById(rootView, id);
      if (refreshEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list_empty_view;
      RecyclerView rvListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rvListEmptyView == null) {
        break missingId;
      }

      id = R.id.view_bg_filter;
      View viewBgFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewBgFilter == null) {
        break missingId;
      }

      id = R.id.view_filter_worker;
      FilterWorkerEmptyView viewFilterWorker = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterWorker == null) {
        break missingId;
      }

      id = R.id.view_float_banner;
      FloatBannerView viewFloatBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatBanner == null) {
        break missingId;
      }

      id = R.id.view_worker_tips_banner;
      WorkerTipsBannerView viewWorkerTipsBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkerTipsBanner == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new WorkFragmentEmptyFindWorkerBinding((ConstraintLayout) rootView, appbar,
          barPublishJob, barToMyJobs, barToNext, clPublishTipView, llExpendTitle, refreshEmpty,
          rvListEmptyView, viewBgFilter, viewFilterWorker, viewFloatBanner, viewWorkerTipsBanner);
    }
    // getResourceName yields the full package:type/entry form, so a missing R.id.appbar gives a
    // name ending in id/appbar; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, because bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
