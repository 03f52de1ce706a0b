/*
 * Gives typed access to the navbar and the work-info list of the work_activity_new_work_message
 * layout. The two inflate overloads funnel into bind, which checks both children in a fixed order.
 * bind either returns a fully filled holder or throws, naming the first child it could not find.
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
import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

/** Holds the views of work_activity_new_work_message. */
public final class WorkActivityNewWorkMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final RecyclerView rvWorkInfo;

  private WorkActivityNewWorkMessageBinding(@NonNull LinearLayout rootView, @NonNull NavbarView navbarView, @NonNull RecyclerView rvWorkInfo) {
    this.rootView = rootView;
    this.navbarView = navbarView;
    this.rvWorkInfo = rvWorkInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityNewWorkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityNewWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false returns a detached root, which is what the
    // one-argument overload asks for. Passing true with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.work_activity_new_work_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityNewWorkMessageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched. If rv_work_info is missing after navbar_view was
    // found, the break leaves id equal to R.id.rv_work_info.
    missingId: {
      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.rv_work_info;
      RecyclerView rvWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkInfo == null) {
        break missingId;
      }

      return new WorkActivityNewWorkMessageBinding((LinearLayout) rootView, navbarView, rvWorkInfo);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, so the message
    // shows the layout's ID name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
