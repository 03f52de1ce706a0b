/*
 * Binds the work_fragment_perfect_work_label_child layout, a LinearLayout holding one
 * RecyclerView, either by inflating it or by wrapping an existing tree through bind, which fails
 * if the list view is absent.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkFragmentPerfectWorkLabelChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWorkLabel;

  private WorkFragmentPerfectWorkLabelChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWorkLabel) {
    this.rootView = rootView;
    this.rvWorkLabel = rvWorkLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentPerfectWorkLabelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentPerfectWorkLabelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.work_fragment_perfect_work_label_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentPerfectWorkLabelChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is searched for among the root's descendants. If it is absent, the break skips
      // construction and the exception reports this id.
      id = R.id.rv_work_label;
      RecyclerView rvWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose outermost view is not a
      // LinearLayout throws a ClassCastException here.
      return new WorkFragmentPerfectWorkLabelChildBinding((LinearLayout) rootView, rvWorkLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
