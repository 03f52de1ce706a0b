/*
 * Keeps typed references to the six required views of the user_activity_choose_role layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which searches the root for
 * each id in order. bind stops at the first id that is missing and throws NullPointerException
 * naming that id's resource. Otherwise it returns one holder whose fields are all non-null.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.userimpl.R;

public final class UserActivityChooseRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final TextView tvCurrentRole;

  @NonNull
  public final LinearLayout llChangeRole;

  @NonNull
  public final TextView tvChangeRole;

  @NonNull
  public final TextView tvCancel;

  private UserActivityChooseRoleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack, @NonNull ImageView ivRole, @NonNull TextView tvCurrentRole, @NonNull LinearLayout llChangeRole, @NonNull TextView tvChangeRole, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivRole = ivRole;
    this.tvCurrentRole = tvCurrentRole;
    this.llChangeRole = llChangeRole;
    this.tvChangeRole = tvChangeRole;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityChooseRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching is done by the addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.user_activity_choose_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityChooseRoleBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block past the return and lands on the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.tv_current_role;
      TextView tvCurrentRole = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRole == null) {
        break missingId;
      }

      id = R.id.ll_change_role;
      LinearLayout llChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRole == null) {
        break missingId;
      }

      id = R.id.tv_change_role;
      TextView tvChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRole == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new UserActivityChooseRoleBinding((LinearLayout) rootView, flBack, ivRole, tvCurrentRole, llChangeRole, tvChangeRole, tvCancel);
    }
    // getResourceName turns the numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
