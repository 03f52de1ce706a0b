/*
 * Binds the work_dialog_10s_publish_job_tips layout to final fields under a ConstraintLayout root:
 * two JGJUITextView buttons, a close image, content text and a DrawableTextView title. inflate
 * creates the tree and calls bind, and bind can also be given a tree created elsewhere. bind
 * resolves each child by id in turn and returns only when all five are present.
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

import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

public final class WorkDialog10sPublishJobTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JGJUITextView btnCancel;

  @NonNull
  public final JGJUITextView btnCommit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final DrawableTextView tvTitle;

  private WorkDialog10sPublishJobTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull JGJUITextView btnCancel, @NonNull JGJUITextView btnCommit,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvContent,
      @NonNull DrawableTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialog10sPublishJobTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialog10sPublishJobTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets the root take layout
    // parameters from it. A null parent is allowed only when attachToParent is false, since the
    // next step calls addView on it.
    View root = inflater.inflate(R.layout.work_dialog_10s_publish_job_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialog10sPublishJobTipsBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported, because the break leaves the block as soon as a
    // lookup returns null. If btn_commit and tv_title are both absent, the exception names
    // btn_commit and tv_title is never searched for.
    missingId: {
      id = R.id.btn_cancel;
      JGJUITextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      JGJUITextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DrawableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WorkDialog10sPublishJobTipsBinding((ConstraintLayout) rootView, btnCancel,
          btnCommit, ivClose, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
