/*
 * Gives typed access to the three views of the message_dialog_10s_publish_job_tips layout. inflate
 * creates the layout and passes its root to bind, which needs every one of the three views and
 * casts the root to ConstraintLayout.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;

public final class MessageDialog10sPublishJobTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only bind calls this, after all three lookups succeeded.
   */
  private MessageDialog10sPublishJobTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnCommit, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialog10sPublishJobTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialog10sPublishJobTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_dialog_10s_publish_job_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialog10sPublishJobTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in btn_cancel, btn_commit, iv_close order; the first null breaks here with id
    // still set to that view's ID, which the exception below reports.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      return new MessageDialog10sPublishJobTipsBinding((ConstraintLayout) rootView, btnCancel, btnCommit, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
