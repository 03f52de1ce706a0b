/*
 * Binds the views of the item_msg_registration_invitation layout to typed, non-null fields so
 * callers need no findViewById lookups of their own. The inflate overloads build the view tree and
 * hand its root to bind. bind looks up fourteen child ids in a fixed order and then calls the
 * private constructor, which only stores the references. If any id is missing, bind stops at the
 * first one and throws a NullPointerException that names it. The root view is expected to be a
 * RelativeLayout.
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

/**
 * Instances exist only once every required view has been found, so each public field can be used
 * without a null check.
 */
public final class ItemMsgRegistrationInvitationBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; rlRoot refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clImgHeadLeft;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundeImageHashCodeTextLayout imgHeadLeft;

  @NonNull
  public final AppCompatImageView ivInvitationLeft;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final ConstraintLayout messageLinearLeft;

  /**
   * This is not a child lookup: bind assigns it by casting the root itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final JGJUITextView tvAcceptInvitationLeft;

  @NonNull
  public final JGJUITextView tvCertificationLeft;

  @NonNull
  public final TextView tvDateRight;

  @NonNull
  public final AppCompatTextView tvInvitationLeft;

  @NonNull
  public final JGJUITextView tvRefuseInvitationLeft;

  @NonNull
  public final JGJUITextView tvRegisteredLeft;

  @NonNull
  public final TextView tvUsernameLeft;

  @NonNull
  public final View vRegisteredDividerLeft;

  /**
   * Private, so bind is the only path in, and it has already rejected any missing view before this
   * runs.
   */
  private ItemMsgRegistrationInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clImgHeadLeft, @NonNull RelativeLayout contentLayout,
      @NonNull RoundeImageHashCodeTextLayout imgHeadLeft,
      @NonNull AppCompatImageView ivInvitationLeft, @NonNull RelativeLayout layoutLeft,
      @NonNull ConstraintLayout messageLinearLeft, @NonNull RelativeLayout rlRoot,
      @NonNull JGJUITextView tvAcceptInvitationLeft, @NonNull JGJUITextView tvCertificationLeft,
      @NonNull TextView tvDateRight, @NonNull AppCompatTextView tvInvitationLeft,
      @NonNull JGJUITextView tvRefuseInvitationLeft, @NonNull JGJUITextView tvRegisteredLeft,
      @NonNull TextView tvUsernameLeft, @NonNull View vRegisteredDividerLeft) {
    this.rootView = rootView;
    this.clImgHeadLeft = clImgHeadLeft;
    this.contentLayout = contentLayout;
    this.imgHeadLeft = imgHeadLeft;
    this.ivInvitationLeft = ivInvitationLeft;
    this.layoutLeft = layoutLeft;
    this.messageLinearLeft = messageLinearLeft;
    this.rlRoot = rlRoot;
    this.tvAcceptInvitationLeft = tvAcceptInvitationLeft;
    this.tvCertificationLeft = tvCertificationLeft;
    this.tvDateRight = tvDateRight;
    this.tvInvitationLeft = tvInvitationLeft;
    this.tvRefuseInvitationLeft = tvRefuseInvitationLeft;
    this.tvRegisteredLeft = tvRegisteredLeft;
    this.tvUsernameLeft = tvUsernameLeft;
    this.vRegisteredDividerLeft = vRegisteredDividerLeft;
  }

  /**
   * Returns the tree the fields were found in; a caller adds this to a parent or returns it from a
   * view holder.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ItemMsgRegistrationInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgRegistrationInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so bind sees the bare root either way.
    View root = inflater.inflate(R.layout.item_msg_registration_invitation, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one being recycled by an
   * adapter.
   */
  @NonNull
  public static ItemMsgRegistrationInvitationBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id in "id".
    int id;
    // Each lookup writes its id into id before searching, so a break leaves the id of the view
    // that failed. For example, if tv_date_right is absent, the first six lookups and the root
    // cast succeed, then the accept and certification views are found, id becomes tv_date_right,
    // the null check breaks, and the message names that id.
    missingId: {
      id = R.id.cl_img_head_left;
      ConstraintLayout clImgHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (clImgHeadLeft == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_head_left;
      RoundeImageHashCodeTextLayout imgHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_invitation_left;
      AppCompatImageView ivInvitationLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitationLeft == null) {
        break missingId;
      }

      id = R.id.layout_left;
      RelativeLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.message_linear_left;
      ConstraintLayout messageLinearLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearLeft == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than the
      // missing-view error, after the first six lookups have passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_accept_invitation_left;
      JGJUITextView tvAcceptInvitationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptInvitationLeft == null) {
        break missingId;
      }

      id = R.id.tv_certification_left;
      JGJUITextView tvCertificationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationLeft == null) {
        break missingId;
      }

      id = R.id.tv_date_right;
      TextView tvDateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRight == null) {
        break missingId;
      }

      id = R.id.tv_invitation_left;
      AppCompatTextView tvInvitationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationLeft == null) {
        break missingId;
      }

      id = R.id.tv_refuse_invitation_left;
      JGJUITextView tvRefuseInvitationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseInvitationLeft == null) {
        break missingId;
      }

      id = R.id.tv_registered_left;
      JGJUITextView tvRegisteredLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredLeft == null) {
        break missingId;
      }

      id = R.id.tv_username_left;
      TextView tvUsernameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLeft == null) {
        break missingId;
      }

      id = R.id.v_registered_divider_left;
      View vRegisteredDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (vRegisteredDividerLeft == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups returned non-null. The root cast repeats the earlier
      // one, so it cannot fail here.
      return new ItemMsgRegistrationInvitationBinding((RelativeLayout) rootView, clImgHeadLeft,
          contentLayout, imgHeadLeft, ivInvitationLeft, layoutLeft, messageLinearLeft, rlRoot,
          tvAcceptInvitationLeft, tvCertificationLeft, tvDateRight, tvInvitationLeft,
          tvRefuseInvitationLeft, tvRegisteredLeft, tvUsernameLeft, vRegisteredDividerLeft);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used because the failure is a required view that resolved to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
