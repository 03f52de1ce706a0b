/*
 * Binds a LinearLayout holding a labels RecyclerView and a bottom line view. The inflate forms
 * create the layout, attach it when requested, and pass the root to bind. bind resolves both
 * children by id before casting the root, and throws naming the first one it cannot find.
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

/**
 * The line child is typed only as View, so any view class under view_bottom_line is accepted; the
 * list must be a RecyclerView.
 */
public final class WorkLayoutEnterpriseRecruitLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final View viewBottomLine;

  private WorkLayoutEnterpriseRecruitLabelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLabels, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.rvLabels = rvLabels;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutEnterpriseRecruitLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkLayoutEnterpriseRecruitLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only sets layout params; addView runs when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.work_layout_enterprise_recruit_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkLayoutEnterpriseRecruitLabelBinding bind(@NonNull View rootView) {
    int id;
    // rv_labels is looked up before view_bottom_line, and id always holds the current lookup. A
    // layout missing both reports rv_labels.
    missingId: {
      id = R.id.rv_labels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a wrong root type surfaces as ClassCastException
      // only when both children exist.
      return new WorkLayoutEnterpriseRecruitLabelBinding((LinearLayout) rootView, rvLabels, viewBottomLine);
    }
    // Maps the failed id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
