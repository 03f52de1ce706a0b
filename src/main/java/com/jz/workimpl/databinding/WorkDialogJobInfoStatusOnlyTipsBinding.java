/*
 * Binds the work_dialog_job_info_status_only_tips layout. Either inflate overload builds the view
 * tree and passes it to bind, which finds each child by id and calls the private constructor only
 * when all four children are present. The resulting object holds the root LinearLayout and the
 * four children as final, non-null fields, and it never changes after construction. A missing
 * child ends in an exception, so no partly filled binding is ever returned.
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

public final class WorkDialogJobInfoStatusOnlyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFull;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  private WorkDialogJobInfoStatusOnlyTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFull, @NonNull TextView btnRefresh, @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.btnRefresh = btnRefresh;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogJobInfoStatusOnlyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogJobInfoStatusOnlyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params for the root, and
    // attaching is done below. If attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.work_dialog_job_info_status_only_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogJobInfoStatusOnlyTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found.
    // The order of the lookups therefore decides which name the error message reports.
    missingId: {
      id = R.id.btn_full;
      TextView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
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

      // The cast requires the root to be a LinearLayout.
      return new WorkDialogJobInfoStatusOnlyTipsBinding((LinearLayout) rootView, btnFull, btnRefresh, ivClose, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
