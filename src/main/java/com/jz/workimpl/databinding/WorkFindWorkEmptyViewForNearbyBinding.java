/*
 * Pairs the root LinearLayout of this layout with its two TextViews, tvEmptyText and tvGoOpen.
 * inflate builds the tree, and bind checks both ids in turn before constructing the instance, so a
 * returned binding always carries both children.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_find_work_empty_view_for_nearby. */
public final class WorkFindWorkEmptyViewForNearbyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the views bound below are descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvGoOpen;

  private WorkFindWorkEmptyViewForNearbyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyText, @NonNull TextView tvGoOpen) {
    this.rootView = rootView;
    this.tvEmptyText = tvEmptyText;
    this.tvGoOpen = tvGoOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFindWorkEmptyViewForNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFindWorkEmptyViewForNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The following
    // addView attaches the root when asked and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.work_find_work_empty_view_for_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFindWorkEmptyViewForNearbyBinding bind(@NonNull View rootView) {
    int id;
    // If tv_empty_text is missing, the block is left at once with id equal to that id, and
    // tv_go_open is never looked up.
    missingId: {
      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_go_open;
      TextView tvGoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOpen == null) {
        break missingId;
      }

      return new WorkFindWorkEmptyViewForNearbyBinding((LinearLayout) rootView, tvEmptyText, tvGoOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
