/*
 * Binds every view of the item_msg_suitable_work layout to a typed public field, covering views
 * whose names mark a left side and a right side, plus date, unread, spinner and send-failure
 * views. Callers get a binding either by inflating through one of the two inflate overloads, which
 * both end in bind, or by calling bind on a root they already have. bind resolves twenty-three
 * child ids one after another, casts the root to RelativeLayout for rlRoot, and passes all
 * twenty-five references to the private constructor. No binding is built unless every lookup
 * succeeds. Otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.jz.scaffold.jgjui.layout.JGJUITextView;

/**
 * Holds direct references for the views of one inflated item. All fields are final and are set
 * only in the constructor, so a binding stays tied to the tree it was made from.
 */
public final class ItemMsgSuitableWorkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; rlRoot is the same object under a public name.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clImgHeadLeft;

  @NonNull
  public final ConstraintLayout clImgHeadRight;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundeImageHashCodeTextLayout imgHeadLeft;

  @NonNull
  public final RoundeImageHashCodeTextLayout imgHeadRight;

  @NonNull
  public final ImageButton imgSendfail;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final ConstraintLayout messageLinearLeft;

  @NonNull
  public final LinearLayout reaRight;

  @NonNull
  public final RelativeLayout rlDate;

  /**
   * Taken from the root by a cast, not by id, so the layout's root view has no lookup of its own
   * in bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Typed as ImageView; bind's generic lookup returns whatever type is declared here, so a view of
   * another class under this id would fail with ClassCastException.
   */
  @NonNull
  public final ImageView spinner;

  @NonNull
  public final JGJUITextView tvCertificationLeft;

  @NonNull
  public final JGJUITextView tvCertificationRight;

  @NonNull
  public final TextView tvDateRight;

  @NonNull
  public final AppCompatTextView tvMaskedLeft;

  @NonNull
  public final TextView tvTextRight;

  @NonNull
  public final TextView tvUnreadRight;

  @NonNull
  public final TextView tvUsernameLeft;

  @NonNull
  public final JGJUITextView tvWorkAcceptLeft;

  @NonNull
  public final AppCompatTextView tvWorkLeft;

  @NonNull
  public final JGJUITextView tvWorkRejectLeft;

  @NonNull
  public final View viewWorkLeft;

  /**
   * Only bind calls this, after every reference has been checked, which is what backs the NonNull
   * marks on all twenty-five parameters.
   */
  private ItemMsgSuitableWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clImgHeadLeft, @NonNull ConstraintLayout clImgHeadRight,
      @NonNull RelativeLayout contentLayout, @NonNull RoundeImageHashCodeTextLayout imgHeadLeft,
      @NonNull RoundeImageHashCodeTextLayout imgHeadRight, @NonNull ImageButton imgSendfail,
      @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout layoutRight,
      @NonNull ConstraintLayout messageLinearLeft, @NonNull LinearLayout reaRight,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlRoot, @NonNull ImageView spinner,
      @NonNull JGJUITextView tvCertificationLeft, @NonNull JGJUITextView tvCertificationRight,
      @NonNull TextView tvDateRight, @NonNull AppCompatTextView tvMaskedLeft,
      @NonNull TextView tvTextRight, @NonNull TextView tvUnreadRight,
      @NonNull TextView tvUsernameLeft, @NonNull JGJUITextView tvWorkAcceptLeft,
      @NonNull AppCompatTextView tvWorkLeft, @NonNull JGJUITextView tvWorkRejectLeft,
      @NonNull View viewWorkLeft) {
    this.rootView = rootView;
    this.clImgHeadLeft = clImgHeadLeft;
    this.clImgHeadRight = clImgHeadRight;
    this.contentLayout = contentLayout;
    this.imgHeadLeft = imgHeadLeft;
    this.imgHeadRight = imgHeadRight;
    this.imgSendfail = imgSendfail;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.messageLinearLeft = messageLinearLeft;
    this.reaRight = reaRight;
    this.rlDate = rlDate;
    this.rlRoot = rlRoot;
    this.spinner = spinner;
    this.tvCertificationLeft = tvCertificationLeft;
    this.tvCertificationRight = tvCertificationRight;
    this.tvDateRight = tvDateRight;
    this.tvMaskedLeft = tvMaskedLeft;
    this.tvTextRight = tvTextRight;
    this.tvUnreadRight = tvUnreadRight;
    this.tvUsernameLeft = tvUsernameLeft;
    this.tvWorkAcceptLeft = tvWorkAcceptLeft;
    this.tvWorkLeft = tvWorkLeft;
    this.tvWorkRejectLeft = tvWorkRejectLeft;
    this.viewWorkLeft = viewWorkLeft;
  }

  /**
   * Returns the RelativeLayout root rather than a plain View, matching the cast bind performs.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, for callers that will place the root themselves.
   */
  @NonNull
  public static ItemMsgSuitableWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgSuitableWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below so that the root, not
    // the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_msg_suitable_work, parent, false);
    // When attachToParent is true, parent must not be null; the Nullable mark only holds for the
    // false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks a required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Usable on an existing root, such as a recycled item view; every call repeats all twenty-three
   * searches.
   */
  @NonNull
  public static ItemMsgSuitableWorkBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id in "id".
    int id;
    // The labeled block acts as a single exit: each null check breaks out to the shared error
    // below, and only full success reaches the return inside the block.
    missingId: {
      // Order matters only for the error message: when several views are missing, the one checked
      // first is the one reported.
      id = R.id.cl_img_head_left;
      ConstraintLayout clImgHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (clImgHeadLeft == null) {
        break missingId;
      }

      id = R.id.cl_img_head_right;
      ConstraintLayout clImgHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (clImgHeadRight == null) {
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

      id = R.id.img_head_right;
      RoundeImageHashCodeTextLayout imgHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadRight == null) {
        break missingId;
      }

      id = R.id.img_sendfail;
      ImageButton imgSendfail = ViewBindings.findChildViewById(rootView, id);
      if (imgSendfail == null) {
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

      id = R.id.message_linear_left;
      ConstraintLayout messageLinearLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearLeft == null) {
        break missingId;
      }

      id = R.id.rea_right;
      LinearLayout reaRight = ViewBindings.findChildViewById(rootView, id);
      if (reaRight == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this throws ClassCastException after the first eleven
      // lookups have passed, and the named-id error below is not used.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // A null result here is reported as the spinner id, since id was set just before the search.
      id = R.id.spinner;
      ImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_certification_left;
      JGJUITextView tvCertificationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationLeft == null) {
        break missingId;
      }

      id = R.id.tv_certification_right;
      JGJUITextView tvCertificationRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationRight == null) {
        break missingId;
      }

      id = R.id.tv_date_right;
      TextView tvDateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRight == null) {
        break missingId;
      }

      id = R.id.tv_masked_left;
      AppCompatTextView tvMaskedLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskedLeft == null) {
        break missingId;
      }

      id = R.id.tv_text_right;
      TextView tvTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRight == null) {
        break missingId;
      }

      id = R.id.tv_unread_right;
      TextView tvUnreadRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadRight == null) {
        break missingId;
      }

      id = R.id.tv_username_left;
      TextView tvUsernameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLeft == null) {
        break missingId;
      }

      id = R.id.tv_work_accept_left;
      JGJUITextView tvWorkAcceptLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAcceptLeft == null) {
        break missingId;
      }

      id = R.id.tv_work_left;
      AppCompatTextView tvWorkLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLeft == null) {
        break missingId;
      }

      id = R.id.tv_work_reject_left;
      JGJUITextView tvWorkRejectLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRejectLeft == null) {
        break missingId;
      }

      id = R.id.view_work_left;
      View viewWorkLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkLeft == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups are non-null. rootView is cast again for the
      // root field and rlRoot carries the earlier cast, so both hold the same view.
      return new ItemMsgSuitableWorkBinding((RelativeLayout) rootView, clImgHeadLeft,
          clImgHeadRight, contentLayout, imgHeadLeft, imgHeadRight, imgSendfail, layoutLeft,
          layoutRight, messageLinearLeft, reaRight, rlDate, rlRoot, spinner, tvCertificationLeft,
          tvCertificationRight, tvDateRight, tvMaskedLeft, tvTextRight, tvUnreadRight,
          tvUsernameLeft, tvWorkAcceptLeft, tvWorkLeft, tvWorkRejectLeft, viewWorkLeft);
    }
    // id still holds the value set just before the failed search. For example, if tv_unread_right
    // is missing, the eleven lookups before the cast and the six after it pass, id becomes
    // tv_unread_right, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so the log shows which layout entry
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
