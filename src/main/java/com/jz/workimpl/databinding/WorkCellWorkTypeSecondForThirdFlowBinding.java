/*
 * Holds the root LinearLayout, the rv_level3 list and the tv_title text of the
 * work_cell_work_type_second_for_third_flow layout. Inflating goes through bind, which checks each
 * required child in turn and throws at the first missing one, so a returned instance always has
 * all three references.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/**
 * Binding for work_cell_work_type_second_for_third_flow.
 */
public final class WorkCellWorkTypeSecondForThirdFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLevel3;

  @NonNull
  public final AppCompatTextView tvTitle;

  private WorkCellWorkTypeSecondForThirdFlowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLevel3, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvLevel3 = rvLevel3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCellWorkTypeSecondForThirdFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCellWorkTypeSecondForThirdFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the flag below
    // so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.work_cell_work_type_second_for_third_flow, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCellWorkTypeSecondForThirdFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_level3 is checked first, so if both views are absent the message names rv_level3.
      id = R.id.rv_level3;
      RecyclerView rvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new WorkCellWorkTypeSecondForThirdFlowBinding((LinearLayout) rootView, rvLevel3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
