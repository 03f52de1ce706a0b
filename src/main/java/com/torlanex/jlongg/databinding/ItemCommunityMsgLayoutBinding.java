/*
 * Binds the item_community_msg_layout layout under a RelativeLayout root. It has a left group and
 * a right group: for each side there is a content ImageView, a ConstraintLayout container, label,
 * label-content and title TextViews, and the right side also has an unread TextView. inflate
 * creates the tree and hands its root to bind. bind resolves all eleven required IDs in a fixed
 * order. It returns an instance only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing ID. Both sides are always bound together, so
 * showing one side and hiding the other is left to the caller.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;

public final class ItemCommunityMsgLayoutBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout because bind casts the bound view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftContentImg;

  @NonNull
  public final ImageView ivRightContentImg;

  /**
   * sendLeft and sendRight are the ConstraintLayout containers of the two sides. Their children
   * are also exposed directly as separate fields, not reached through these containers.
   */
  @NonNull
  public final ConstraintLayout sendLeft;

  @NonNull
  public final ConstraintLayout sendRight;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvLeftLabelContent;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightLabelContent;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Only the right side has an unread field; the left group has no matching view in this binding.
   */
  @NonNull
  public final TextView tvUnreadRight;

  private ItemCommunityMsgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftContentImg, @NonNull ImageView ivRightContentImg, @NonNull ConstraintLayout sendLeft, @NonNull ConstraintLayout sendRight, @NonNull TextView tvLeftLabel, @NonNull TextView tvLeftLabelContent, @NonNull TextView tvLeftTitle, @NonNull TextView tvRightLabel, @NonNull TextView tvRightLabelContent, @NonNull TextView tvRightTitle, @NonNull TextView tvUnreadRight) {
    this.rootView = rootView;
    this.ivLeftContentImg = ivLeftContentImg;
    this.ivRightContentImg = ivRightContentImg;
    this.sendLeft = sendLeft;
    this.sendRight = sendRight;
    this.tvLeftLabel = tvLeftLabel;
    this.tvLeftLabelContent = tvLeftLabelContent;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightLabel = tvRightLabel;
    this.tvRightLabelContent = tvRightLabelContent;
    this.tvRightTitle = tvRightTitle;
    this.tvUnreadRight = tvUnreadRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityMsgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true, the detached root
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All eleven IDs go through this block in order, from iv_left_content_img to tv_unread_right.
    // Each null result breaks out at once, so later IDs are never checked once one fails.
    missingId: {
      id = R.id.iv_left_content_img;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // found view is assigned to the declared type, so an ID on a view of another class raises a
      // ClassCastException.
      ImageView ivLeftContentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftContentImg == null) {
        break missingId;
      }

      id = R.id.iv_right_content_img;
      ImageView ivRightContentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightContentImg == null) {
        break missingId;
      }

      id = R.id.send_left;
      // The side containers are looked up from the root, like every other field, not from inside
      // the image or text views found earlier.
      ConstraintLayout sendLeft = ViewBindings.findChildViewById(rootView, id);
      if (sendLeft == null) {
        break missingId;
      }

      id = R.id.send_right;
      ConstraintLayout sendRight = ViewBindings.findChildViewById(rootView, id);
      if (sendRight == null) {
        break missingId;
      }

      id = R.id.tv_left_label;
      // The left text fields are looked up from the root, not from sendLeft, so they are found
      // wherever they sit in the tree.
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_left_label_content;
      TextView tvLeftLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabelContent == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_label_content;
      TextView tvRightLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabelContent == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_right;
      // The unread view is looked up last, so a layout missing it passes every earlier check
      // before failing here.
      TextView tvUnreadRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadRight == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. A root that is not a RelativeLayout throws
      // at this cast.
      return new ItemCommunityMsgLayoutBinding((RelativeLayout) rootView, ivLeftContentImg, ivRightContentImg, sendLeft, sendRight, tvLeftLabel, tvLeftLabelContent, tvLeftTitle, tvRightLabel, tvRightLabelContent, tvRightTitle, tvUnreadRight);
    }
    // For example, if tv_right_label is the first absent ID, id equals R.id.tv_right_label when
    // the block is left, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
