/*
 * Binds the views of the item_apply_phone_number_layout resource to typed fields so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an already inflated root straight to bind. bind
 * looks up eighteen child views by ID in a fixed order and hands them, with the root cast to
 * RelativeLayout, to the private constructor. If any lookup returns null, no binding is created
 * and a NullPointerException names the first missing ID.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.jz.scaffold.jgjui.layout.JGJUIConstraintLayout;
import com.jz.scaffold.jgjui.layout.JGJUITextView;

public final class ItemApplyPhoneNumberLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, whose RelativeLayout return type
   * matches the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so every field is non-null for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clCallNow;

  @NonNull
  public final ConstraintLayout clHandleUserApply;

  @NonNull
  public final ConstraintLayout clImgHeadLeft;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final RoundeImageHashCodeTextLayout imgHeadLeft;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final JGJUIConstraintLayout sendLeft;

  @NonNull
  public final JGJUITextView tvAgree;

  @NonNull
  public final JGJUITextView tvCallNow;

  @NonNull
  public final JGJUITextView tvCertificationLeft;

  @NonNull
  public final AppCompatTextView tvChangeResult;

  @NonNull
  public final JGJUITextView tvRefuse;

  @NonNull
  public final JGJUITextView tvResult;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUsernameLeft;

  /**
   * Private: the only way to build a binding is bind, which reaches this call only after all
   * eighteen lookups succeeded.
   */
  private ItemApplyPhoneNumberLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCallNow, @NonNull ConstraintLayout clHandleUserApply,
      @NonNull ConstraintLayout clImgHeadLeft, @NonNull ConstraintLayout clResult,
      @NonNull RoundeImageHashCodeTextLayout imgHeadLeft, @NonNull AppCompatImageView ivWechat,
      @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout layoutRight,
      @NonNull JGJUIConstraintLayout sendLeft, @NonNull JGJUITextView tvAgree,
      @NonNull JGJUITextView tvCallNow, @NonNull JGJUITextView tvCertificationLeft,
      @NonNull AppCompatTextView tvChangeResult, @NonNull JGJUITextView tvRefuse,
      @NonNull JGJUITextView tvResult, @NonNull AppCompatTextView tvRightTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUsernameLeft) {
    this.rootView = rootView;
    this.clCallNow = clCallNow;
    this.clHandleUserApply = clHandleUserApply;
    this.clImgHeadLeft = clImgHeadLeft;
    this.clResult = clResult;
    this.imgHeadLeft = imgHeadLeft;
    this.ivWechat = ivWechat;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.sendLeft = sendLeft;
    this.tvAgree = tvAgree;
    this.tvCallNow = tvCallNow;
    this.tvCertificationLeft = tvCertificationLeft;
    this.tvChangeResult = tvChangeResult;
    this.tvRefuse = tvRefuse;
    this.tvResult = tvResult;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.tvUsernameLeft = tvUsernameLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, not a copy or a re-lookup.
    return rootView;
  }

  @NonNull
  public static ItemApplyPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root's own
    // layout_* attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching: with true, LayoutInflater returns the parent
    // rather than the new root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.item_apply_phone_number_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyPhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: every failed lookup breaks out of it, which skips the return and falls
    // through to the throw below, while id still holds the ID that failed.
    missingId: {
      // The lookup order decides which ID is reported when several are absent; only the first
      // missing one is named.
      id = R.id.cl_call_now;
      // findChildViewById searches the views under rootView, so a view whose ID matches is found
      // at any depth beneath the root.
      ConstraintLayout clCallNow = ViewBindings.findChildViewById(rootView, id);
      if (clCallNow == null) {
        break missingId;
      }

      id = R.id.cl_handle_user_apply;
      ConstraintLayout clHandleUserApply = ViewBindings.findChildViewById(rootView, id);
      if (clHandleUserApply == null) {
        break missingId;
      }

      id = R.id.cl_img_head_left;
      ConstraintLayout clImgHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (clImgHeadLeft == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.img_head_left;
      RoundeImageHashCodeTextLayout imgHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.layout_left;
      RelativeLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      RelativeLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.send_left;
      JGJUIConstraintLayout sendLeft = ViewBindings.findChildViewById(rootView, id);
      if (sendLeft == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      JGJUITextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_call_now;
      JGJUITextView tvCallNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNow == null) {
        break missingId;
      }

      id = R.id.tv_certification_left;
      JGJUITextView tvCertificationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationLeft == null) {
        break missingId;
      }

      id = R.id.tv_change_result;
      AppCompatTextView tvChangeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeResult == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      JGJUITextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_result;
      JGJUITextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      AppCompatTextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username_left;
      TextView tvUsernameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLeft == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast throws
      // ClassCastException if the passed root is not a RelativeLayout.
      return new ItemApplyPhoneNumberLayoutBinding((RelativeLayout) rootView, clCallNow,
          clHandleUserApply, clImgHeadLeft, clResult, imgHeadLeft, ivWechat, layoutLeft,
          layoutRight, sendLeft, tvAgree, tvCallNow, tvCertificationLeft, tvChangeResult, tvRefuse,
          tvResult, tvRightTitle, tvTitle, tvUsernameLeft);
    }
    // Example: if cl_call_now and cl_handle_user_apply are found but cl_img_head_left is not, id
    // still equals R.id.cl_img_head_left and getResourceName gives a name ending in
    // id/cl_img_head_left, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
