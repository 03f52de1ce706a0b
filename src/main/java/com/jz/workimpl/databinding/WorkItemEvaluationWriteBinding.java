/*
 * Wraps a layout that consists of one TextView and nothing else, so the binding holds just that
 * view as its root. The inflate methods create the view and pass it to bind, which checks for null
 * and casts.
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

/** Holds the views of work_item_evaluation_write. */
public final class WorkItemEvaluationWriteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WorkItemEvaluationWriteBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemEvaluationWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemEvaluationWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params during inflation; it is joined by addView
    // afterwards and only when attachToParent is true, so that case must not get a null parent.
    View root = inflater.inflate(R.layout.work_item_evaluation_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemEvaluationWriteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is the only check on the view's type; a non-TextView root raises
    // ClassCastException.
    return new WorkItemEvaluationWriteBinding((TextView) rootView);
  }
}
