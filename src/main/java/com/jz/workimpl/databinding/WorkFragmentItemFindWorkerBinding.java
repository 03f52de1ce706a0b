/*
 * Binds work_fragment_item_find_worker to a root LinearLayout and six children: an
 * AppCompatImageView, a RefreshLayout, a RecyclerView, and FilterWorkerEmptyView, FloatBannerView
 * and WorkerTipsBannerView. inflate builds the tree from the layout and hands it to bind. bind
 * resolves each child by id in the order the fields are declared and only then builds the
 * immutable holder. A view of another class under one of these ids fails with ClassCastException
 * at its assignment in bind. A binding is never returned with a missing child.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.jz.common.widget.floatbanner.FloatBannerView;
import com.jz.scaffold.refresh.layout.RefreshLayout;
import com.torlanex.workimpl.ui.findworker.view.FilterWorkerEmptyView;
import com.torlanex.workimpl.ui.findworker.view.WorkerTipsBannerView;
import com.jz.workimpl.R;

/** Views of work_fragment_item_find_worker, found by id. */
public final class WorkFragmentItemFindWorkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final AppCompatImageView ivScrollToTop;
  @NonNull
  public final RefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvWorker;
  @NonNull
  public final FilterWorkerEmptyView viewFilterWorker;
  @NonNull
  public final FloatBannerView viewFloatBanner;
  @NonNull
  public final WorkerTipsBannerView viewWorkerTipsBanner;

  private WorkFragmentItemFindWorkerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivScrollToTop, @NonNull RefreshLayout refreshLayout, @NonNull RecyclerView rvWorker, @NonNull FilterWorkerEmptyView viewFilterWorker, @NonNull FloatBannerView viewFloatBanner, @NonNull WorkerTipsBannerView viewWorkerTipsBanner) {
    this.rootView = rootView;
    this.ivScrollToTop = ivScrollToTop;
    this.refreshLayout = refreshLayout;
    this.rvWorker = rvWorker;
    this.viewFilterWorker = viewFilterWorker;
    this.viewFloatBanner = viewFloatBanner;
    this.viewWorkerTipsBanner = viewWorkerTipsBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentItemFindWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentItemFindWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout params, because attachToRoot is false. The
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.work_fragment_item_find_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentItemFindWorkerBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so a break leaves the id of the first child not found. For
    // example, if refresh_layout is absent, iv_scroll_to_top resolves and the second lookup
    // returns null. The error then names refresh_layout, and rv_worker and the later ids are never
    // searched.
    int id;
    missingId: {
      id = R.id.iv_scroll_to_top;
      AppCompatImageView ivScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollToTop == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_worker;
      RecyclerView rvWorker = ViewBindings.findChildViewById(rootView, id);
      if (rvWorker == null) {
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
      // Reached only when all six lookups succeed, and the root must be a LinearLayout for the
      // cast.
      return new WorkFragmentItemFindWorkerBinding((LinearLayout) rootView, ivScrollToTop, refreshLayout, rvWorker, viewFilterWorker, viewFloatBanner, viewWorkerTipsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
