/*
 * Collects the close icon, content text and two button texts of the
 * work_dialog_complement_work_type layout behind final fields. inflate feeds the inflated root to
 * bind. bind looks the four children up in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that carries the resource name.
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

/** Holds the views of work_dialog_complement_work_type. */
public final class WorkDialogComplementWorkTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Declared as TextView, so the layout only needs a view assignable to TextView under btn_left.
   */
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  private WorkDialogComplementWorkTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView btnLeft, @NonNull TextView btnRight) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogComplementWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogComplementWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params only; with attach false the inflater hands back
    // the layout's own root.
    View root = inflater.inflate(R.layout.work_dialog_complement_work_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogComplementWorkTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run iv_close, tv_content, btn_left, btn_right; with btn_left and btn_right both
      // missing, the break at btn_left leaves id on it, so the message names btn_left.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new WorkDialogComplementWorkTypeBinding((LinearLayout) rootView, ivClose, tvContent, btnLeft, btnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
