/*
 * Holds typed references to the views of the work_detail_list_title_layout resource: a FrameLayout
 * root with one image child. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or they call bind on a tree they already have. bind looks up the child, throws
 * at once if it is absent, and stores both views in final fields.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkDetailListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDetailListTitle;

  private WorkDetailListTitleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDetailListTitle) {
    this.rootView = rootView;
    this.ivDetailListTitle = ivDetailListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDetailListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDetailListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters.
    // Attaching happens on the next line, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.work_detail_list_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDetailListTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_detail_list_title;
      AppCompatImageView ivDetailListTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailListTitle == null) {
        break missingId;
      }

      return new WorkDetailListTitleLayoutBinding((FrameLayout) rootView, ivDetailListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
