/*
 * Wraps the work_cell_work_type_level3_for_flow layout, a FrameLayout root with one
 * AppCompatTextView under the id title. Inflating goes through bind, which either returns an
 * instance holding both views or throws a NullPointerException naming title when no such child
 * exists.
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
 * Binding for work_cell_work_type_level3_for_flow.
 */
public final class WorkCellWorkTypeLevel3ForFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null, because bind returns only after finding it.
   */
  @NonNull
  public final AppCompatTextView title;

  private WorkCellWorkTypeLevel3ForFlowBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCellWorkTypeLevel3ForFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCellWorkTypeLevel3ForFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the FrameLayout from the layout, not parent, since the inflater never attaches; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.work_cell_work_type_level3_for_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCellWorkTypeLevel3ForFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // Only descendants of rootView are searched, so the root itself carrying the id title would
      // not count.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WorkCellWorkTypeLevel3ForFlowBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
