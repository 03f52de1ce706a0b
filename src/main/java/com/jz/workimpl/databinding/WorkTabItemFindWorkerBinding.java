/*
 * Binds the find-worker tab item layout. inflate builds the tree and hands the root to bind, which
 * looks up three required children by id and throws with the name of the first one absent. The
 * root must be a ConstraintLayout, and the binding holds only final view references once built.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkTabItemFindWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imStatus;

  @NonNull
  public final AppCompatTextView tvTabCity;

  @NonNull
  public final AppCompatTextView tvTabName;

  private WorkTabItemFindWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imStatus, @NonNull AppCompatTextView tvTabCity,
      @NonNull AppCompatTextView tvTabName) {
    this.rootView = rootView;
    this.imStatus = imStatus;
    this.tvTabCity = tvTabCity;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTabItemFindWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTabItemFindWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.work_tab_item_find_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTabItemFindWorkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in field order. If im_status exists but tv_tab_city does not, id still holds
      // tv_tab_city when the block is left, so the error names it and tv_tab_name is never
      // checked.
      id = R.id.im_status;
      AppCompatImageView imStatus = ViewBindings.findChildViewById(rootView, id);
      if (imStatus == null) {
        break missingId;
      }

      id = R.id.tv_tab_city;
      AppCompatTextView tvTabCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCity == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      AppCompatTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three lookups succeed.
      return new WorkTabItemFindWorkerBinding((ConstraintLayout) rootView, imStatus, tvTabCity,
          tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
