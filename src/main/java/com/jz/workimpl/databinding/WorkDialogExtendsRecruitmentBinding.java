/*
 * Gives typed access to the close icon, the tip text and the next action of the
 * work_dialog_extends_recruitment layout. The inflate overloads produce the root view, and bind
 * verifies the three ids in order. It throws at the first missing one, so a constructed holder
 * always has every view.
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

public final class WorkDialogExtendsRecruitmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvNext;

  private WorkDialogExtendsRecruitmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContentTip, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContentTip = tvContentTip;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogExtendsRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogExtendsRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.work_dialog_extends_recruitment, parent, false);
    // Attaching requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogExtendsRecruitmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // tv_content_tip is looked up after iv_close; id is updated first so a failure here reports
      // tv_content_tip.
      id = R.id.tv_content_tip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new WorkDialogExtendsRecruitmentBinding((LinearLayout) rootView, ivClose, tvContentTip, tvNext);
    }
    // Only a break reaches this point, and id then holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
