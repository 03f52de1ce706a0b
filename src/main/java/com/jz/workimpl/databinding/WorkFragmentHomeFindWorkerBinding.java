/*
 * Binds work_fragment_home_find_worker: a root FrameLayout with a FrameLayout container, two
 * ImageViews and a plain View. inflate builds the tree, and bind finds the four children by id in
 * the order listed before calling the private constructor. The fields are final and non-null for
 * the life of the instance. If a child is absent, bind throws instead of returning.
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
import android.widget.ImageView;
import com.jz.workimpl.R;

/** Views of work_fragment_home_find_worker, found by id. */
public final class WorkFragmentHomeFindWorkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout containerFragment;
  @NonNull
  public final ImageView ivDataTopBg;
  @NonNull
  public final ImageView ivEmptyTopBg;
  /**
   * Typed only as View, so bind accepts any view type for this id.
   */
  @NonNull
  public final View viewStatusBar;

  private WorkFragmentHomeFindWorkerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerFragment, @NonNull ImageView ivDataTopBg, @NonNull ImageView ivEmptyTopBg, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.ivDataTopBg = ivDataTopBg;
    this.ivEmptyTopBg = ivEmptyTopBg;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentHomeFindWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentHomeFindWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without attaching it. Attachment, if wanted, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.work_fragment_home_find_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentHomeFindWorkerBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so the failure path can report which child was
    // missing.
    int id;
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }
      id = R.id.iv_data_top_bg;
      ImageView ivDataTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDataTopBg == null) {
        break missingId;
      }
      id = R.id.iv_empty_top_bg;
      ImageView ivEmptyTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTopBg == null) {
        break missingId;
      }
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      // The cast requires the root to be a FrameLayout.
      return new WorkFragmentHomeFindWorkerBinding((FrameLayout) rootView, containerFragment, ivDataTopBg, ivEmptyTopBg, viewStatusBar);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
