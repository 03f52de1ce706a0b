/*
 * Wraps a layout made of a single TextView used as the root, with no child lookups. Both inflate
 * forms route through bind, which only checks for null and casts.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.workimpl.R;

/** Binding for work_layout_detail_remainder_time. */
public final class WorkLayoutDetailRemainderTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WorkLayoutDetailRemainderTimeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutDetailRemainderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkLayoutDetailRemainderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; addView attaches on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.work_layout_detail_remainder_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkLayoutDetailRemainderTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The view must be a TextView; any other type raises ClassCastException.
    return new WorkLayoutDetailRemainderTimeBinding((TextView) rootView);
  }
}
