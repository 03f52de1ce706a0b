/*
 * Provides typed handles for the work_dialog_chat_recommend_worker_list layout: a close ImageView
 * and an rv_list of type MaxHeightRecyclerView under a LinearLayout root. Every entry point ends
 * in bind, which verifies both ids and reports the first missing one by resource name.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.basic.widget.MaxHeightRecyclerView;
import com.jz.workimpl.R;

/**
 * Instances come only from inflate or bind, and their references never change after construction.
 */
public final class WorkDialogChatRecommendWorkerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  private WorkDialogChatRecommendWorkerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull MaxHeightRecyclerView rvList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogChatRecommendWorkerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller is responsible for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogChatRecommendWorkerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_dialog_chat_recommend_worker_list, parent, false);
    // addView on a null parent throws, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogChatRecommendWorkerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // A view under rv_list of a different class makes this assignment throw ClassCastException
      // instead of reaching the missing-id path.
      MaxHeightRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new WorkDialogChatRecommendWorkerListBinding((LinearLayout) rootView, ivClose, rvList);
    }
    // The id here is whichever lookup failed, which is always the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
