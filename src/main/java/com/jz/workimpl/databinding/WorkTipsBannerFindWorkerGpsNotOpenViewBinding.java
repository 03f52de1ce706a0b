/*
 * Binds the banner layout shown when GPS is not open, whose root is a LinearLayout. The inflate
 * overloads build the tree and pass its root to bind. bind looks up the close icon, the image and
 * the text view by id, and reuses the root as llParentGpsNotOpen. It throws with the name of the
 * first missing child, so a binding exists only when all three lookups succeed.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

public final class WorkTipsBannerFindWorkerGpsNotOpenViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGpsNotOpenClose;

  @NonNull
  public final AppCompatImageView ivText;

  @NonNull
  public final LinearLayout llParentGpsNotOpen;

  @NonNull
  public final DrawableTextView tvGoOpenGps;

  private WorkTipsBannerFindWorkerGpsNotOpenViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGpsNotOpenClose, @NonNull AppCompatImageView ivText,
      @NonNull LinearLayout llParentGpsNotOpen, @NonNull DrawableTextView tvGoOpenGps) {
    this.rootView = rootView;
    this.ivGpsNotOpenClose = ivGpsNotOpenClose;
    this.ivText = ivText;
    this.llParentGpsNotOpen = llParentGpsNotOpen;
    this.tvGoOpenGps = tvGoOpenGps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTipsBannerFindWorkerGpsNotOpenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTipsBannerFindWorkerGpsNotOpenViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.work_tips_banner_find_worker_gps_not_open_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTipsBannerFindWorkerGpsNotOpenViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_gps_not_open_close;
      AppCompatImageView ivGpsNotOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsNotOpenClose == null) {
        break missingId;
      }

      id = R.id.iv_text;
      AppCompatImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      // The root becomes llParentGpsNotOpen without a lookup. id still holds iv_text at this
      // point, but a wrong root type fails here with ClassCastException instead of the
      // missing-view error.
      LinearLayout llParentGpsNotOpen = (LinearLayout) rootView;

      // Resetting id before this last lookup lets a missing tv_go_open_gps be reported by its own
      // name rather than as iv_text.
      id = R.id.tv_go_open_gps;
      DrawableTextView tvGoOpenGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOpenGps == null) {
        break missingId;
      }

      return new WorkTipsBannerFindWorkerGpsNotOpenViewBinding((LinearLayout) rootView,
          ivGpsNotOpenClose, ivText, llParentGpsNotOpen, tvGoOpenGps);
    }
    // getResourceName converts the int id of the missing view into a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
