/*
 * View binding for the bottom share dialog layout. inflate passes the inflated tree to bind, which
 * finds the title, divider, share menu list, save-photo and cancel views. bind fails with an
 * exception that names the first id it cannot find. The root LinearLayout is stored twice: once as
 * the private field returned by getRoot and once as the public rootView field.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.common.R;

public final class CommonDialogBottomShareBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RecyclerView rvShareMenu;

  @NonNull
  public final TextView tvSavePhoto;

  @NonNull
  public final TextView tvCancel;

  private CommonDialogBottomShareBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull View viewDivider, @NonNull RecyclerView rvShareMenu, @NonNull TextView tvSavePhoto, @NonNull TextView tvCancel) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.rvShareMenu = rvShareMenu;
    this.tvSavePhoto = tvSavePhoto;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CommonDialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBottomShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBottomShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so the exception after the block names exactly the view
    // that is missing.
    missingId: {
      // The root is never looked up by id; the cast alone supplies it, so there is no missing-id
      // path for rootView.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.rv_share_menu;
      RecyclerView rvShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvShareMenu == null) {
        break missingId;
      }

      id = R.id.tv_save_photo;
      TextView tvSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Both root arguments are the same view: the first fills rootView_, and the second fills the
      // public rootView.
      return new CommonDialogBottomShareBinding((LinearLayout) rootView, rootView_, tvTitle, viewDivider, rvShareMenu, tvSavePhoto, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
