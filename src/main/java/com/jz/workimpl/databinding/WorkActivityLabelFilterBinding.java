/*
 * Wraps the work_activity_label_filter layout in an object that holds its navbar, label list and
 * two text actions as fields, so callers never look them up by ID again. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds every required child and then builds
 * the holder in one step, so a holder exists only when all four children were found. The object
 * keeps no state other than these final references.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

/** Holds the views of work_activity_label_filter. */
public final class WorkActivityLabelFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvDone;

  private WorkActivityLabelFilterBinding(@NonNull LinearLayout rootView, @NonNull NavbarView navbarView, @NonNull RecyclerView rvLabels, @NonNull TextView tvReset, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.navbarView = navbarView;
    this.rvLabels = rvLabels;
    this.tvReset = tvReset;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityLabelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout parameters from
    // parent without being added to it. The addView below attaches the root only on request. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.work_activity_label_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityLabelFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break out of this block leaves id on the first
    // missing view in this order. For example, if tv_reset is absent, navbar_view and rv_labels
    // pass, and id stays R.id.tv_reset for the error below.
    missingId: {
      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.rv_labels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-ID error.
      return new WorkActivityLabelFilterBinding((LinearLayout) rootView, navbarView, rvLabels, tvReset, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
