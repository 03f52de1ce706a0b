/*
 * Holds typed references to the work_item_pending_applications_experience layout: a LinearLayout
 * root with three text views and a view_line divider. inflate creates the layout and passes its
 * root to bind, which finds the four children by ID in order and either returns a binding with all
 * of them set or throws, naming the first ID it could not find.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkItemPendingApplicationsExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvExperienceDo;

  @NonNull
  public final AppCompatTextView tvExperienceName;

  @NonNull
  public final AppCompatTextView tvExperienceTime;

  @NonNull
  public final View viewLine;

  private WorkItemPendingApplicationsExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvExperienceDo, @NonNull AppCompatTextView tvExperienceName,
      @NonNull AppCompatTextView tvExperienceTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvExperienceDo = tvExperienceDo;
    this.tvExperienceName = tvExperienceName;
    this.tvExperienceTime = tvExperienceTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemPendingApplicationsExperienceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params to the inflated root; it is attached only when
   * attachToParent is true, and a null parent in that case makes addView throw.
   */
  @NonNull
  public static WorkItemPendingApplicationsExperienceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_item_pending_applications_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, so if both tv_experience_name and view_line are missing, only
   * tv_experience_name appears in the exception message.
   */
  @NonNull
  public static WorkItemPendingApplicationsExperienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_experience_do;
      AppCompatTextView tvExperienceDo = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceDo == null) {
        break missingId;
      }

      id = R.id.tv_experience_name;
      AppCompatTextView tvExperienceName = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceName == null) {
        break missingId;
      }

      id = R.id.tv_experience_time;
      AppCompatTextView tvExperienceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is typed as plain View, so a view of any type with that ID passes this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view error.
      return new WorkItemPendingApplicationsExperienceBinding((LinearLayout) rootView, tvExperienceDo,
          tvExperienceName, tvExperienceTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
