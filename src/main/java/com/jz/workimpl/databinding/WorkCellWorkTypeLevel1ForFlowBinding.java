/*
 * Wraps the work_cell_work_type_level1_for_flow layout, a ConstraintLayout holding a title text
 * and two marker views, behind typed fields. The inflate overloads create the tree and call bind.
 * bind checks tv_title, v_active_flag and v_selected_flag in that order and throws on the first
 * one that is absent.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/**
 * Binding for work_cell_work_type_level1_for_flow.
 */
public final class WorkCellWorkTypeLevel1ForFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any widget with the id v_active_flag passes bind; callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View vActiveFlag;

  @NonNull
  public final View vSelectedFlag;

  private WorkCellWorkTypeLevel1ForFlowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull View vActiveFlag, @NonNull View vSelectedFlag) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vActiveFlag = vActiveFlag;
    this.vSelectedFlag = vSelectedFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCellWorkTypeLevel1ForFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCellWorkTypeLevel1ForFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the ConstraintLayout itself and parent only supplies
    // layout params; attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.work_cell_work_type_level1_for_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCellWorkTypeLevel1ForFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two View-typed lookups cannot fail on a type cast, only when nothing below rootView
      // has the id.
      id = R.id.v_active_flag;
      View vActiveFlag = ViewBindings.findChildViewById(rootView, id);
      if (vActiveFlag == null) {
        break missingId;
      }

      id = R.id.v_selected_flag;
      View vSelectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedFlag == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new WorkCellWorkTypeLevel1ForFlowBinding((ConstraintLayout) rootView, tvTitle, vActiveFlag, vSelectedFlag);
    }
    // Turns the id from the failed check into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
