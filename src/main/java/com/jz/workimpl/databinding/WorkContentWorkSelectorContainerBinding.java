/*
 * Wraps the work_content_work_selector_container layout, whose root is itself the only view
 * exposed. bind performs no id lookups; it just casts the root, so both fields point to one
 * FrameLayout.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.workimpl.R;

/** Binding for work_content_work_selector_container. */
public final class WorkContentWorkSelectorContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private WorkContentWorkSelectorContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkContentWorkSelectorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkContentWorkSelectorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below so the returned view is the inflated FrameLayout, not
    // parent.
    View root = inflater.inflate(R.layout.work_content_work_selector_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkContentWorkSelectorContainerBinding bind(@NonNull View rootView) {
    // Null is rejected with an exception naming the argument, since the cast below would otherwise
    // pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root doubles as the container, so flContainer and rootView are the same object; a
    // non-FrameLayout root throws ClassCastException here.
    FrameLayout flContainer = (FrameLayout) rootView;
    return new WorkContentWorkSelectorContainerBinding((FrameLayout) rootView, flContainer);
  }
}
