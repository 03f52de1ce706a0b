/*
 * Inflates or wraps the browse-worker tip banner layout and exposes its FrameLayout root plus one
 * LinearLayout and two TextViews as final fields. inflate only produces a root View and hands it
 * to bind. bind does every lookup and alone calls the private constructor, so every field is set
 * and non-null, or no instance exists at all.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jz.workimpl.R;

/** Views of work_tips_banner_browse_worker_view, found by id. */
public final class WorkTipsBannerBrowseWorkerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout llParentBrowseWorker;
  @NonNull
  public final TextView tvBrowseWorker;
  @NonNull
  public final TextView tvReceiveAward;

  private WorkTipsBannerBrowseWorkerViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llParentBrowseWorker, @NonNull TextView tvBrowseWorker, @NonNull TextView tvReceiveAward) {
    this.rootView = rootView;
    this.llParentBrowseWorker = llParentBrowseWorker;
    this.tvBrowseWorker = tvBrowseWorker;
    this.tvReceiveAward = tvReceiveAward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTipsBannerBrowseWorkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching, leaving the caller to place
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTipsBannerBrowseWorkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout root itself. The optional
    // addView below then attaches it, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.work_tips_banner_browse_worker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTipsBannerBrowseWorkerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: ll_parent_browse_worker, tv_browse_worker, tv_receive_award.
    // The first one that yields null leaves the block with id set to that entry, and later ids are
    // never checked.
    missingId: {
      id = R.id.ll_parent_browse_worker;
      LinearLayout llParentBrowseWorker = ViewBindings.findChildViewById(rootView, id);
      if (llParentBrowseWorker == null) {
        break missingId;
      }
      id = R.id.tv_browse_worker;
      TextView tvBrowseWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseWorker == null) {
        break missingId;
      }
      id = R.id.tv_receive_award;
      TextView tvReceiveAward = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAward == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed. The cast fails with ClassCastException when
      // the root is not a FrameLayout.
      return new WorkTipsBannerBrowseWorkerViewBinding((FrameLayout) rootView, llParentBrowseWorker, tvBrowseWorker, tvReceiveAward);
    }
    // id still holds the entry that broke out of the block, and getResourceName renders it as
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
