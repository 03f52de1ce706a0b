/*
 * Wraps the work_layout_detail_inquire_issue_item layout, whose root is itself the only bound
 * view. bind does no child lookup: it casts the root to AppCompatTextView and exposes it both
 * through getRoot() and as tvItemTitle.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jz.workimpl.R;

public final class WorkLayoutDetailInquireIssueItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private WorkLayoutDetailInquireIssueItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutDetailInquireIssueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkLayoutDetailInquireIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_layout_detail_inquire_issue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to search, a null root is the only failure this method reports itself, and
   * its message is just "rootView".
   */
  @NonNull
  public static WorkLayoutDetailInquireIssueItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItemTitle and rootView end up as the same object; a root of any other type throws
    // ClassCastException at this cast.
    AppCompatTextView tvItemTitle = (AppCompatTextView) rootView;

    return new WorkLayoutDetailInquireIssueItemBinding((AppCompatTextView) rootView, tvItemTitle);
  }
}
