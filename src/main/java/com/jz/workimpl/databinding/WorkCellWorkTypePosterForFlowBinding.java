/*
 * Wraps the work_cell_work_type_poster_for_flow layout, a FrameLayout root holding an
 * EnhancedFrameLayout and an AppCompatImageView, behind typed fields. bind looks up efl_poster and
 * then iv_poster, and throws a NullPointerException naming whichever is missing first. The inflate
 * overloads create the tree and pass its root to bind.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;
import com.torlanex.workimpl.widget.worktypeselector.EnhancedFrameLayout;

/**
 * Binding for work_cell_work_type_poster_for_flow.
 */
public final class WorkCellWorkTypePosterForFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under efl_poster must be an EnhancedFrameLayout or a subclass; any other class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final EnhancedFrameLayout eflPoster;

  @NonNull
  public final AppCompatImageView ivPoster;

  private WorkCellWorkTypePosterForFlowBinding(@NonNull FrameLayout rootView, @NonNull EnhancedFrameLayout eflPoster, @NonNull AppCompatImageView ivPoster) {
    this.rootView = rootView;
    this.eflPoster = eflPoster;
    this.ivPoster = ivPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCellWorkTypePosterForFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCellWorkTypePosterForFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the FrameLayout root is what bind receives; parent only
    // contributes layout params, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.work_cell_work_type_poster_for_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCellWorkTypePosterForFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.efl_poster;
      EnhancedFrameLayout eflPoster = ViewBindings.findChildViewById(rootView, id);
      if (eflPoster == null) {
        break missingId;
      }

      // Only reached once efl_poster has been found; if both are missing, the message names
      // efl_poster.
      id = R.id.iv_poster;
      AppCompatImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new WorkCellWorkTypePosterForFlowBinding((FrameLayout) rootView, eflPoster, ivPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
