/*
 * Gives typed access to the root and two text views of the work_cell_work_type_search_result
 * layout. Both inflate overloads end in bind. bind finds each child by id and either builds the
 * holder or throws naming the first absent view, so an instance exists only once every lookup has
 * succeeded.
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

/**
 * Binding for work_cell_work_type_search_result.
 */
public final class WorkCellWorkTypeSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvWorkTypeIndex;

  @NonNull
  public final AppCompatTextView tvWorkTypeName;

  private WorkCellWorkTypeSearchResultBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvWorkTypeIndex, @NonNull AppCompatTextView tvWorkTypeName) {
    this.rootView = rootView;
    this.tvWorkTypeIndex = tvWorkTypeIndex;
    this.tvWorkTypeName = tvWorkTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCellWorkTypeSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCellWorkTypeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_cell_work_type_search_result, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCellWorkTypeSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the missing
      // view.
      id = R.id.tv_work_type_index;
      AppCompatTextView tvWorkTypeIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTypeIndex == null) {
        break missingId;
      }

      id = R.id.tv_work_type_name;
      AppCompatTextView tvWorkTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTypeName == null) {
        break missingId;
      }

      return new WorkCellWorkTypeSearchResultBinding((LinearLayout) rootView, tvWorkTypeIndex, tvWorkTypeName);
    }
    // Reached only through a break; turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
