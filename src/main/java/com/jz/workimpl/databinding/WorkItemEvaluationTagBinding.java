/*
 * Wraps a layout whose root is itself a single TextView, so there are no child lookups. Both
 * inflate forms end in bind, which only rejects null and casts the view.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_item_evaluation_tag. */
public final class WorkItemEvaluationTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WorkItemEvaluationTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemEvaluationTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the view gets no parent-derived layout params and is left
    // unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemEvaluationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params, while attaching is
    // done separately by addView. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.work_item_evaluation_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemEvaluationTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails here with ClassCastException.
    return new WorkItemEvaluationTagBinding((TextView) rootView);
  }
}
