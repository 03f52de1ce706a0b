/*
 * Binds work_dialog_recive_job_sign_up_tips: a root LinearLayout holding the TextView btnCommit, a
 * close ImageView and a content TextView. The inflate overloads produce the view tree, and bind
 * fills the final fields by id lookup. Callers then read the children from fields after a single
 * lookup pass.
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

public final class WorkDialogReciveJobSignUpTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  private WorkDialogReciveJobSignUpTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit, @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogReciveJobSignUpTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null parent and no attachment, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogReciveJobSignUpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_dialog_recive_job_sign_up_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogReciveJobSignUpTipsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error path after the block can name the first child
    // that was not found via getResourceName.
    int id;
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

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

      return new WorkDialogReciveJobSignUpTipsBinding((LinearLayout) rootView, btnCommit, ivClose, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child throws NullPointerException with the resource name appended, and no binding
    // is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
