/*
 * Binds the views of the common_tips_subscribe_official_account_view layout. inflate builds the
 * layout and passes its root to bind, which looks up the three required children by id and builds
 * an instance only if all are found. The root ConstraintLayout is also stored as
 * clParentWechatAttention, so that field and getRoot refer to one view. A missing child ends in a
 * NullPointerException carrying its resource name.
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

public final class CommonTipsSubscribeOfficialAccountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it with a cast of the root, not with a lookup.
   */
  @NonNull
  public final ConstraintLayout clParentWechatAttention;

  @NonNull
  public final AppCompatImageView ivOfficialAccountClose;

  @NonNull
  public final AppCompatImageView ivText;

  @NonNull
  public final DrawableTextView tvOpenOfficialAccount;

  /**
   * Private, so instances come only from bind once every child view is known to exist.
   */
  private CommonTipsSubscribeOfficialAccountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentWechatAttention,
      @NonNull AppCompatImageView ivOfficialAccountClose, @NonNull AppCompatImageView ivText,
      @NonNull DrawableTextView tvOpenOfficialAccount) {
    this.rootView = rootView;
    this.clParentWechatAttention = clParentWechatAttention;
    this.ivOfficialAccountClose = ivOfficialAccountClose;
    this.ivText = ivText;
    this.tvOpenOfficialAccount = tvOpenOfficialAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTipsSubscribeOfficialAccountViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipsSubscribeOfficialAccountViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_tips_subscribe_official_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipsSubscribeOfficialAccountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clParentWechatAttention = (ConstraintLayout) rootView;

      id = R.id.iv_official_account_close;
      AppCompatImageView ivOfficialAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialAccountClose == null) {
        break missingId;
      }

      // Shares the iv_text id with the join-native-group binding; the search is limited to this
      // root, so the two do not interfere.
      id = R.id.iv_text;
      AppCompatImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.tv_open_official_account;
      DrawableTextView tvOpenOfficialAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOfficialAccount == null) {
        break missingId;
      }

      return new CommonTipsSubscribeOfficialAccountViewBinding((ConstraintLayout) rootView,
          clParentWechatAttention, ivOfficialAccountClose, ivText, tvOpenOfficialAccount);
    }
    // After a break, id holds the id that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
