/*
 * Wraps a layout whose root LinearLayout has no children the binding needs, so the binding holds
 * only the root. The inflate forms create the layout, attach it on request, and call bind, which
 * checks for null and casts.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_recycle_item_worker_list_perfect_card. */
public final class WorkRecycleItemWorkerListPerfectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WorkRecycleItemWorkerListPerfectCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkRecycleItemWorkerListPerfectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkRecycleItemWorkerListPerfectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.work_recycle_item_worker_list_perfect_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkRecycleItemWorkerListPerfectCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // With no child lookups, the only failures are a null view or a root that is not a
    // LinearLayout, which raises ClassCastException.
    return new WorkRecycleItemWorkerListPerfectCardBinding((LinearLayout) rootView);
  }
}
