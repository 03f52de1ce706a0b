/*
 * Binds a list item made of an icon and a title under a LinearLayout root. Either inflate form
 * builds the view tree, optionally adds it to a parent, and passes the root to bind. bind finds
 * both children by id, then casts the root; it throws naming the first child it cannot find.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_item_find_work_home_king_kong. */
public final class WorkItemFindWorkHomeKingKongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemTitle;

  private WorkItemFindWorkHomeKingKongBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemIcon, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemFindWorkHomeKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view without parent layout params, for the caller to add somewhere
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemFindWorkHomeKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only shapes layout params and addView does the
    // attaching when requested. attachToParent true with a null parent cannot proceed.
    View root = inflater.inflate(R.layout.work_item_find_work_home_king_kong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemFindWorkHomeKingKongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icon first, then title, and id tracks the current one. A layout missing both
    // reports iv_item_icon.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // fails with ClassCastException here rather than the missing-view error.
      return new WorkItemFindWorkHomeKingKongBinding((LinearLayout) rootView, ivItemIcon, tvItemTitle);
    }
    // Turns the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
