/*
 * Collects the thirteen views of the item_agree_phone_number_layout layout under a RelativeLayout
 * root. The root holds two further RelativeLayouts, layoutLeft and layoutRight, along with
 * ConstraintLayout, JGJUI, AppCompat and RoundeImageHashCodeTextLayout views. Both inflate
 * overloads end in bind. bind looks up each id beneath the root in field order, stops at the first
 * one absent and throws with its resource name. Only a complete set reaches the private
 * constructor, so every field of a built binding is non-null.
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

public final class ItemAgreePhoneNumberLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; shares its RelativeLayout type with layoutLeft and layoutRight but is
   * the layout's root itself, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * clCallNow and clImgHeadLeft are both plain ConstraintLayouts, while sendLeft is a
   * JGJUIConstraintLayout; each field's type must fit the class used for that id in the layout.
   */
  @NonNull
  public final ConstraintLayout clCallNow;

  @NonNull
  public final ConstraintLayout clImgHeadLeft;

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

  /**
   * tvCallNow and tvCertificationLeft are JGJUITextViews, while tvContactPeriod, tvRightTitle and
   * tvTitle are AppCompatTextViews and tvUsernameLeft is a plain TextView.
   */
  @NonNull
  public final JGJUITextView tvCallNow;

  @NonNull
  public final JGJUITextView tvCertificationLeft;

  @NonNull
  public final AppCompatTextView tvContactPeriod;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUsernameLeft;

  /**
   * Private, so instances exist only after bind has found all thirteen views. Parameters repeat
   * types: two ConstraintLayouts, two RelativeLayouts, two JGJUITextViews and three
   * AppCompatTextViews. A swapped argument in bind would compile and bind the wrong view.
   */
  private ItemAgreePhoneNumberLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCallNow, @NonNull ConstraintLayout clImgHeadLeft,
      @NonNull RoundeImageHashCodeTextLayout imgHeadLeft, @NonNull AppCompatImageView ivWechat,
      @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout layoutRight,
      @NonNull JGJUIConstraintLayout sendLeft, @NonNull JGJUITextView tvCallNow,
      @NonNull JGJUITextView tvCertificationLeft, @NonNull AppCompatTextView tvContactPeriod,
      @NonNull AppCompatTextView tvRightTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvUsernameLeft) {
    this.rootView = rootView;
    this.clCallNow = clCallNow;
    this.clImgHeadLeft = clImgHeadLeft;
    this.imgHeadLeft = imgHeadLeft;
    this.ivWechat = ivWechat;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.sendLeft = sendLeft;
    this.tvCallNow = tvCallNow;
    this.tvCertificationLeft = tvCertificationLeft;
    this.tvContactPeriod = tvContactPeriod;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.tvUsernameLeft = tvUsernameLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreePhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreePhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes the layout params; the view is added by
    // hand afterwards. For an item inflated into a list container, passing false keeps the
    // container in charge of adding it. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_agree_phone_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreePhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break lands on the throw below with id naming the view just checked. For example, if
    // cl_call_now through layout_right are found but send_left is absent, id is R.id.send_left and
    // the remaining six ids are never looked up.
    missingId: {
      id = R.id.cl_call_now;
      ConstraintLayout clCallNow = ViewBindings.findChildViewById(rootView, id);
      if (clCallNow == null) {
        break missingId;
      }

      id = R.id.cl_img_head_left;
      ConstraintLayout clImgHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (clImgHeadLeft == null) {
        break missingId;
      }

      id = R.id.img_head_left;
      // The local's declared type decides the check: findChildViewById is generic, so a view of an
      // unrelated class under this id fails with ClassCastException rather than a null.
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

      id = R.id.tv_contact_period;
      AppCompatTextView tvContactPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPeriod == null) {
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

      // Argument order must follow the constructor exactly because neighbouring parameters share
      // types. The cast requires the layout's root to be a RelativeLayout.
      return new ItemAgreePhoneNumberLayoutBinding((RelativeLayout) rootView, clCallNow,
          clImgHeadLeft, imgHeadLeft, ivWechat, layoutLeft, layoutRight, sendLeft, tvCallNow,
          tvCertificationLeft, tvContactPeriod, tvRightTitle, tvTitle, tvUsernameLeft);
    }
    // Reports the missing view by its full resource name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
