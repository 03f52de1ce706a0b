/*
 * Gives typed access to the seven required views of the user_fragment_login_more layout, whose
 * top-level view is a LinearLayout. Inflation always finishes in bind. bind resolves each child by
 * id in a fixed order and either returns a complete holder or throws, so no field is ever left
 * null.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.userimpl.R;

public final class UserFragmentLoginMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbRead;

  @NonNull
  public final LinearLayout itemPhoneClick;

  @NonNull
  public final LinearLayout itemWxClick;

  @NonNull
  public final ImageView ivTopAdvertising;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCallService;

  @NonNull
  public final TextView tvRetrieve;

  /**
   * Private, so instances come only from bind after every view has been checked non-null.
   */
  private UserFragmentLoginMoreBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbRead, @NonNull LinearLayout itemPhoneClick, @NonNull LinearLayout itemWxClick, @NonNull ImageView ivTopAdvertising, @NonNull TextView tvAgreement, @NonNull TextView tvCallService, @NonNull TextView tvRetrieve) {
    this.rootView = rootView;
    this.cbRead = cbRead;
    this.itemPhoneClick = itemPhoneClick;
    this.itemWxClick = itemWxClick;
    this.ivTopAdvertising = ivTopAdvertising;
    this.tvAgreement = tvAgreement;
    this.tvCallService = tvCallService;
    this.tvRetrieve = tvRetrieve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentLoginMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentLoginMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate layout params for the root without
    // adding it, and keeps the return value as the inflated root. The addView below does the
    // attaching, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.user_fragment_login_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentLoginMoreBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the id it was looking for,
    // which skips the return below. If cb_read is found but item_phone_click is not, the exception
    // names item_phone_click.
    missingId: {
      id = R.id.cb_read;
      // The lookup is generic and the declared local type sets the cast. A view with this id but
      // of another class would fail with ClassCastException.
      AppCompatCheckBox cbRead = ViewBindings.findChildViewById(rootView, id);
      if (cbRead == null) {
        break missingId;
      }

      id = R.id.item_phone_click;
      LinearLayout itemPhoneClick = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneClick == null) {
        break missingId;
      }

      id = R.id.item_wx_click;
      LinearLayout itemWxClick = ViewBindings.findChildViewById(rootView, id);
      if (itemWxClick == null) {
        break missingId;
      }

      id = R.id.iv_top_advertising;
      ImageView ivTopAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAdvertising == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      TextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      id = R.id.tv_retrieve;
      TextView tvRetrieve = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieve == null) {
        break missingId;
      }

      return new UserFragmentLoginMoreBinding((LinearLayout) rootView, cbRead, itemPhoneClick, itemWxClick, ivTopAdvertising, tvAgreement, tvCallService, tvRetrieve);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
