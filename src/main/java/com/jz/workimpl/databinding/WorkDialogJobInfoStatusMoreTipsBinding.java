/*
 * Holds the close icon and commit action of the work_dialog_job_info_status_more_tips layout under
 * a LinearLayout root. inflate hands the layout root to bind, which needs both ids present and
 * otherwise throws naming the missing one.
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

/**
 * Instances are immutable and available only through the static factories.
 */
public final class WorkDialogJobInfoStatusMoreTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as TextView, so the view under btn_commit must be a TextView or subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnCommit;

  private WorkDialogJobInfoStatusMoreTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView btnCommit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogJobInfoStatusMoreTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogJobInfoStatusMoreTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root; attaching follows only if asked.
    View root = inflater.inflate(R.layout.work_dialog_job_info_status_more_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogJobInfoStatusMoreTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_close is checked before btn_commit, so with both missing the message names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      return new WorkDialogJobInfoStatusMoreTipsBinding((LinearLayout) rootView, ivClose, btnCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
