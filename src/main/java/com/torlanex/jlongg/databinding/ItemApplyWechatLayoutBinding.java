/*
 * Binds the views of the item_apply_wechat_layout resource to typed fields. Callers use an inflate
 * overload, which inflates the resource and then calls bind, or call bind directly on a root they
 * already hold. bind looks up fourteen views under the root, one ID at a time in a fixed order,
 * and passes them with the root, cast to RelativeLayout, to the private constructor. The first
 * lookup that finds nothing stops the process and raises a NullPointerException naming that ID.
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
import com.jz.scaffold.jgjui.layout.JGJUITextView;

public final class ItemApplyWechatLayoutBinding implements ViewBinding {
  /**
   * Reachable from outside only via getRoot; holds the root cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the fields after it, set once by the constructor from a lookup that bind has checked, so
   * it is never null once the binding exists.
   */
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
  public final ConstraintLayout sendLeft;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final JGJUITextView tvCertificationLeft;

  @NonNull
  public final AppCompatTextView tvRefuse;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUsernameLeft;

  /**
   * Held as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ItemApplyWechatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clImgHeadLeft, @NonNull RoundeImageHashCodeTextLayout imgHeadLeft,
      @NonNull AppCompatImageView ivWechat, @NonNull RelativeLayout layoutLeft,
      @NonNull RelativeLayout layoutRight, @NonNull ConstraintLayout sendLeft,
      @NonNull AppCompatTextView tvAgree, @NonNull JGJUITextView tvCertificationLeft,
      @NonNull AppCompatTextView tvRefuse, @NonNull AppCompatTextView tvRightTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUsernameLeft, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clImgHeadLeft = clImgHeadLeft;
    this.imgHeadLeft = imgHeadLeft;
    this.ivWechat = ivWechat;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.sendLeft = sendLeft;
    this.tvAgree = tvAgree;
    this.tvCertificationLeft = tvCertificationLeft;
    this.tvRefuse = tvRefuse;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.tvUsernameLeft = tvUsernameLeft;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same instance bind was given, so adding it to a parent attaches every bound field with
    // it.
    return rootView;
  }

  @NonNull
  public static ItemApplyWechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_* attributes stay unresolved
    // until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyWechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true makes LayoutInflater return
    // the parent, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.item_apply_wechat_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyWechatLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block; leaving it without the return leads to the throw,
    // with id still holding the ID that was not found.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one in this sequence.
      id = R.id.cl_img_head_left;
      ConstraintLayout clImgHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (clImgHeadLeft == null) {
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
      ConstraintLayout sendLeft = ViewBindings.findChildViewById(rootView, id);
      if (sendLeft == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_certification_left;
      JGJUITextView tvCertificationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationLeft == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      AppCompatTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ItemApplyWechatLayoutBinding((RelativeLayout) rootView, clImgHeadLeft,
          imgHeadLeft, ivWechat, layoutLeft, layoutRight, sendLeft, tvAgree, tvCertificationLeft,
          tvRefuse, tvRightTitle, tvTitle, tvUsernameLeft, viewLine);
    }
    // Example: if every lookup through tv_username_left succeeds but view_line is absent, id
    // equals R.id.view_line and the thrown message ends with the resource name ending in
    // id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
