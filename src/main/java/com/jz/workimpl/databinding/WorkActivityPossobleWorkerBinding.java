/*
 * Binds the work_activity_possoble_worker layout: a navbar above a CommonRefreshLayoutContainer
 * named rcWorkList. Callers inflate through either overload or bind an existing root. bind looks
 * up each child once, in order, and stores both in a holder whose fields never change. A missing
 * child makes bind throw instead of returning a partial holder.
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
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;

/** Holds the views of work_activity_possoble_worker. */
public final class WorkActivityPossobleWorkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView navbarView;

  /**
   * Declared as CommonRefreshLayoutContainer, so the view with ID rc_worker_list must be that
   * class or a subclass. Otherwise the checked cast on the lookup result throws before the null
   * check runs.
   */
  @NonNull
  public final CommonRefreshLayoutContainer rcWorkerList;

  private WorkActivityPossobleWorkerBinding(@NonNull LinearLayout rootView, @NonNull NavbarView navbarView, @NonNull CommonRefreshLayoutContainer rcWorkerList) {
    this.rootView = rootView;
    this.navbarView = navbarView;
    this.rcWorkerList = rcWorkerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityPossobleWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityPossobleWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attaching is done in one place, the addView call
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.work_activity_possoble_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityPossobleWorkerBinding bind(@NonNull View rootView) {
    int id;
    // navbar_view is searched first. If both children are absent, only navbar_view is reported,
    // because the break happens on the first null.
    missingId: {
      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.rc_worker_list;
      CommonRefreshLayoutContainer rcWorkerList = ViewBindings.findChildViewById(rootView, id);
      if (rcWorkerList == null) {
        break missingId;
      }

      return new WorkActivityPossobleWorkerBinding((LinearLayout) rootView, navbarView, rcWorkerList);
    }
    // This line runs only after a break, never after the return, so id here is always the ID that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
