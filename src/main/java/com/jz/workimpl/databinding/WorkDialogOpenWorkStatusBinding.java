/*
 * Binds the work_dialog_open_work_status layout to final fields: a ConstraintLayout holding a
 * close ImageView, an AppCompatTextView and a DrawableTextView. inflate creates the tree and
 * forwards it to bind, which resolves each child by id and throws if any is absent. Once
 * construction returns, every public field is non-null.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

public final class WorkDialogOpenWorkStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final DrawableTextView tvOpen;

  private WorkDialogOpenWorkStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull AppCompatTextView tvContent,
      @NonNull DrawableTextView tvOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogOpenWorkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot create layout parameters for the root, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogOpenWorkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_dialog_open_work_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogOpenWorkStatusBinding bind(@NonNull View rootView) {
    int id;
    // The search order is iv_close, tv_content, tv_open, and the first missing one stops the
    // search. If only tv_open is absent, the message names tv_open after the two earlier views
    // were found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_open;
      DrawableTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; a root of any other type passed to bind
      // throws ClassCastException.
      return new WorkDialogOpenWorkStatusBinding((ConstraintLayout) rootView, ivClose, tvContent,
          tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
