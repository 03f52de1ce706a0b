/*
 * Binds the common_dialog_update_app_notice layout: a ConstraintLayout root with a button, an
 * image view, a progress bar, a constraint Group and several text views. Both inflate overloads
 * end in bind. bind resolves the ten children by id in order and builds the binding only when all
 * are present; otherwise it throws with the resource name of the first missing id. The Group is
 * held alongside the views so callers can change the visibility of every view it references in one
 * call.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;

public final class CommonDialogUpdateAppNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to each view id
   * it references, and that list comes from the layout.
   */
  @NonNull
  public final Group groupPbDownload;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * No range is set here; its max and progress come from the layout or from callers.
   */
  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvBottomNotice;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionContent;

  @NonNull
  public final TextView tvNewVersionTips;

  /**
   * Declared as a plain View, so any widget class under view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private CommonDialogUpdateAppNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull Group groupPbDownload,
      @NonNull AppCompatImageView ivClose, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvBottomNotice, @NonNull TextView tvDownloadProgress,
      @NonNull TextView tvNewVersion, @NonNull TextView tvNewVersionContent,
      @NonNull TextView tvNewVersionTips, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.groupPbDownload = groupPbDownload;
    this.ivClose = ivClose;
    this.pbDownload = pbDownload;
    this.tvBottomNotice = tvBottomNotice;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionContent = tvNewVersionContent;
    this.tvNewVersionTips = tvNewVersionTips;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller must attach getRoot() before the views are
   * shown.
   */
  @NonNull
  public static CommonDialogUpdateAppNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, the root
   * is added with addView, which requires a non-null parent.
   */
  @NonNull
  public static CommonDialogUpdateAppNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_update_app_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the return statement throws a
   * ClassCastException otherwise.
   */
  @NonNull
  public static CommonDialogUpdateAppNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.group_pb_download;
      // A Group is a View subclass, so it is found by the same descendant search as the visible
      // widgets and must be present too.
      Group groupPbDownload = ViewBindings.findChildViewById(rootView, id);
      if (groupPbDownload == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_bottom_notice;
      TextView tvBottomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNotice == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version_content;
      TextView tvNewVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionContent == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tips;
      TextView tvNewVersionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTips == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new CommonDialogUpdateAppNoticeBinding((ConstraintLayout) rootView, btnUpdate,
          groupPbDownload, ivClose, pbDownload, tvBottomNotice, tvDownloadProgress, tvNewVersion,
          tvNewVersionContent, tvNewVersionTips, viewBg);
    }
    // For example, if btn_update is absent, the very first lookup breaks out, and the message
    // carries its full name of the form package:id/btn_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
