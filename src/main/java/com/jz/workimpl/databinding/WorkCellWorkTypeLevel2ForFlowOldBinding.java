/*
 * Wraps the work_cell_work_type_level2_for_flow_old layout, a FrameLayout with one title, behind a
 * typed field. bind makes a single lookup for tv_title and throws a NullPointerException with that
 * id's name if it is absent. The inflate overloads create the tree and call bind.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/**
 * Binding for work_cell_work_type_level2_for_flow_old.
 */
public final class WorkCellWorkTypeLevel2ForFlowOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private WorkCellWorkTypeLevel2ForFlowOldBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCellWorkTypeLevel2ForFlowOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCellWorkTypeLevel2ForFlowOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the FrameLayout itself; parent, when present, only supplies
    // layout params, and attaching needs it to be non-null.
    View root = inflater.inflate(R.layout.work_cell_work_type_level2_for_flow_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCellWorkTypeLevel2ForFlowOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      // Searches below the FrameLayout only; a tv_title view that is not an AppCompatTextView
      // throws ClassCastException instead of reaching the null check.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new WorkCellWorkTypeLevel2ForFlowOldBinding((FrameLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
