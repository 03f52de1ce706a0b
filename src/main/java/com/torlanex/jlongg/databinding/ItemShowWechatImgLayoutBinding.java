/*
 * Binds the item_show_wechat_img_layout layout under a RelativeLayout root. The bound views are a
 * left and a right QR-code ImageView, a RelativeLayout for each side, and a FrameLayout container
 * for each side. inflate produces the tree and passes its root to bind. bind resolves the six
 * required IDs in order, building an instance only when all are present and otherwise throwing
 * with the first missing ID's name. Both sides are always bound, and choosing which one to show is
 * left to the caller.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;

public final class ItemShowWechatImgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgQrCodeRight;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  /**
   * sendLeft and sendRight are FrameLayouts here, while the same IDs are ConstraintLayouts in
   * ItemCommunityMsgLayoutBinding. Each binding casts to its own layout's types.
   */
  @NonNull
  public final FrameLayout sendLeft;

  @NonNull
  public final FrameLayout sendRight;

  private ItemShowWechatImgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgQrCode, @NonNull ImageView imgQrCodeRight, @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout layoutRight, @NonNull FrameLayout sendLeft, @NonNull FrameLayout sendRight) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.imgQrCodeRight = imgQrCodeRight;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.sendLeft = sendLeft;
    this.sendRight = sendRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowWechatImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowWechatImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout parameters. When
    // attachToParent is true, the explicit add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show_wechat_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowWechatImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is img_qr_code, img_qr_code_right, layout_left, layout_right, send_left,
    // send_right. Only the first ID missing from this sequence is reported.
    missingId: {
      id = R.id.img_qr_code;
      // Each view is searched among the root's descendants and assigned to the declared type. A
      // matching ID on a view of a different class fails with a ClassCastException.
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_qr_code_right;
      ImageView imgQrCodeRight = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCodeRight == null) {
        break missingId;
      }

      id = R.id.layout_left;
      // The side layouts are fetched from the root like the images, so the image fields do not
      // depend on these containers being found first.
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
      FrameLayout sendLeft = ViewBindings.findChildViewById(rootView, id);
      if (sendLeft == null) {
        break missingId;
      }

      id = R.id.send_right;
      FrameLayout sendRight = ViewBindings.findChildViewById(rootView, id);
      if (sendRight == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a RelativeLayout for the cast
      // to hold.
      return new ItemShowWechatImgLayoutBinding((RelativeLayout) rootView, imgQrCode, imgQrCodeRight, layoutLeft, layoutRight, sendLeft, sendRight);
    }
    // For example, if both images and layout_left are found but layout_right is not, id equals
    // R.id.layout_right and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
