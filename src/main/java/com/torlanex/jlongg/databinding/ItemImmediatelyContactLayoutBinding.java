/*
 * Binds the item_immediately_contact_layout layout to typed fields in the same way. inflate builds
 * the tree, and bind looks up seven descendants by id, throwing a NullPointerException that names
 * the first one missing. The root itself is not looked up: bind casts it to RelativeLayout and
 * passes it twice, so rootView and rlContent always refer to the same object.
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
import com.jz.scaffold.jgjui.layout.JGJUIConstraintLayout;
import com.jz.scaffold.jgjui.layout.JGJUITextView;

public final class ItemImmediatelyContactLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCallNow;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final RelativeLayout layoutLeft;

  /**
   * Same object as rootView and as the value getRoot returns; taken from the root itself, not
   * found by id.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final JGJUIConstraintLayout sendLeft;

  @NonNull
  public final JGJUITextView tvCallNow;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUsernameLeft;

  /**
   * bind passes the root in both the first and the fifth position.
   */
  private ItemImmediatelyContactLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCallNow, @NonNull AppCompatImageView ivWechat,
      @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout rlContent,
      @NonNull JGJUIConstraintLayout sendLeft, @NonNull JGJUITextView tvCallNow,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUsernameLeft) {
    this.rootView = rootView;
    this.clCallNow = clCallNow;
    this.ivWechat = ivWechat;
    this.layoutLeft = layoutLeft;
    this.rlContent = rlContent;
    this.sendLeft = sendLeft;
    this.tvCallNow = tvCallNow;
    this.tvTitle = tvTitle;
    this.tvUsernameLeft = tvUsernameLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImmediatelyContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImmediatelyContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view, which bind later casts to
    // RelativeLayout; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_immediately_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImmediatelyContactLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_call_now;
      ConstraintLayout clCallNow = ViewBindings.findChildViewById(rootView, id);
      if (clCallNow == null) {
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

      // Not looked up, because findChildViewById searches only below rootView; the root is cast
      // instead. If it is not a RelativeLayout, this throws ClassCastException after three lookups
      // have passed and before the remaining four run.
      RelativeLayout rlContent = (RelativeLayout) rootView;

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

      return new ItemImmediatelyContactLayoutBinding(rlContent, clCallNow, ivWechat, layoutLeft,
          rlContent, sendLeft, tvCallNow, tvTitle, tvUsernameLeft);
    }
    // id holds the id of the failed lookup. The root cast above never assigns it, so the message
    // can never name rlContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
