/*
 * Binds the views of the common_tips_join_native_group_view layout. inflate builds the layout and
 * hands its root to bind, which resolves the four required children by id and returns an instance
 * only when all of them are present. The root ConstraintLayout serves both as getRoot and as the
 * clParentJoinNativeGroup field. A missing child ends in a NullPointerException that names its
 * resource id.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;
import com.jz.scaffold.textview.DrawableTextView;

public final class CommonTipsJoinNativeGroupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clParentJoinNativeGroup;

  @NonNull
  public final AppCompatImageView ivInform;

  @NonNull
  public final AppCompatImageView ivNativeGroupClose;

  @NonNull
  public final AppCompatImageView ivText;

  @NonNull
  public final DrawableTextView tvOpenNativeGroup;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private CommonTipsJoinNativeGroupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentJoinNativeGroup, @NonNull AppCompatImageView ivInform,
      @NonNull AppCompatImageView ivNativeGroupClose, @NonNull AppCompatImageView ivText,
      @NonNull DrawableTextView tvOpenNativeGroup) {
    this.rootView = rootView;
    this.clParentJoinNativeGroup = clParentJoinNativeGroup;
    this.ivInform = ivInform;
    this.ivNativeGroupClose = ivNativeGroupClose;
    this.ivText = ivText;
    this.tvOpenNativeGroup = tvOpenNativeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTipsJoinNativeGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipsJoinNativeGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_tips_join_native_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipsJoinNativeGroupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check runs.
      ConstraintLayout clParentJoinNativeGroup = (ConstraintLayout) rootView;

      id = R.id.iv_inform;
      AppCompatImageView ivInform = ViewBindings.findChildViewById(rootView, id);
      if (ivInform == null) {
        break missingId;
      }

      id = R.id.iv_native_group_close;
      AppCompatImageView ivNativeGroupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNativeGroupClose == null) {
        break missingId;
      }

      // R.id.iv_text is also used by the subscribe-official-account binding; lookups stay inside
      // this root, so the shared id does not clash.
      id = R.id.iv_text;
      AppCompatImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.tv_open_native_group;
      DrawableTextView tvOpenNativeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNativeGroup == null) {
        break missingId;
      }

      return new CommonTipsJoinNativeGroupViewBinding((ConstraintLayout) rootView,
          clParentJoinNativeGroup, ivInform, ivNativeGroupClose, ivText, tvOpenNativeGroup);
    }
    // id still holds the last id tried, which is the one that was not found; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
