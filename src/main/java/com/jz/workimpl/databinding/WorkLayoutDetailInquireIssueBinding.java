/*
 * Binds a LinearLayout whose single required child is a RecyclerView. inflate creates the layout,
 * attaches it to a parent only when asked, and passes the root to bind. bind finds the list by id
 * and then casts the root.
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

/** Binding for work_layout_detail_inquire_issue. */
public final class WorkLayoutDetailInquireIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInquireIssue;

  private WorkLayoutDetailInquireIssueBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvInquireIssue) {
    this.rootView = rootView;
    this.rvInquireIssue = rvInquireIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutDetailInquireIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkLayoutDetailInquireIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; addView is called when attachToParent is true,
    // which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.work_layout_detail_inquire_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkLayoutDetailInquireIssueBinding bind(@NonNull View rootView) {
    int id;
    // There is just one lookup, so any failure names rv_inquire_issue; the labeled block keeps the
    // same shape as in bindings with several children.
    missingId: {
      id = R.id.rv_inquire_issue;
      RecyclerView rvInquireIssue = ViewBindings.findChildViewById(rootView, id);
      if (rvInquireIssue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the list has been
      // found.
      return new WorkLayoutDetailInquireIssueBinding((LinearLayout) rootView, rvInquireIssue);
    }
    // Converts the id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
