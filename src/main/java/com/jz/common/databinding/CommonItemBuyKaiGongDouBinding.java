/*
 * Holds typed references to the views of the common_item_buy_kai_gong_dou layout, so callers can
 * use them without repeated lookups. Callers either inflate the layout with one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required child by id in a fixed order and throws at the first one it cannot find, so a
 * returned instance always has every field set. The root ConstraintLayout is exposed twice:
 * through getRoot and as the layoutWechatCode field.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;
import com.jz.common.widget.MoneyTextView;

public final class CommonItemBuyKaiGongDouBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores the same object in layoutWechatCode.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEnterpriseSelect;

  @NonNull
  public final AppCompatTextView ivTag;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field, so it is always
   * the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutWechatCode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayoutCompat llEnterprisePrice;

  @NonNull
  public final AppCompatImageView selectImg;

  @NonNull
  public final TextView tvEnterpriseDiscountPrice;

  @NonNull
  public final TextView tvEnterprisePrice;

  /**
   * Declared as a CheckBox, so besides text it carries a checked state that callers can read or
   * toggle.
   */
  @NonNull
  public final CheckBox txtMoney;

  @NonNull
  public final MoneyTextView txtNum;

  @NonNull
  public final TextView txtNumUnit;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private CommonItemBuyKaiGongDouBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEnterpriseSelect, @NonNull AppCompatTextView ivTag,
      @NonNull ConstraintLayout layoutWechatCode, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayoutCompat llEnterprisePrice, @NonNull AppCompatImageView selectImg,
      @NonNull TextView tvEnterpriseDiscountPrice, @NonNull TextView tvEnterprisePrice,
      @NonNull CheckBox txtMoney, @NonNull MoneyTextView txtNum, @NonNull TextView txtNumUnit) {
    this.rootView = rootView;
    this.ivEnterpriseSelect = ivEnterpriseSelect;
    this.ivTag = ivTag;
    this.layoutWechatCode = layoutWechatCode;
    this.linearLayout = linearLayout;
    this.llEnterprisePrice = llEnterprisePrice;
    this.selectImg = selectImg;
    this.tvEnterpriseDiscountPrice = tvEnterpriseDiscountPrice;
    this.tvEnterprisePrice = tvEnterprisePrice;
    this.txtMoney = txtMoney;
    this.txtNum = txtNum;
    this.txtNumUnit = txtNumUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static CommonItemBuyKaiGongDouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemBuyKaiGongDouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and attached by hand afterwards, so
    // the returned view is the layout's own root and not the parent. The parent is still passed so
    // the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.common_item_buy_kai_gong_dou, parent, false);
    // Passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBuyKaiGongDouBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // failed lookup, which the exception then names.
    int id;
    // Each failed lookup breaks out of this block, and only a complete set of views reaches the
    // return inside it.
    missingId: {
      id = R.id.iv_enterprise_select;
      // findChildViewById searches the root's descendants for the id and yields null when none
      // matches.
      AppCompatImageView ivEnterpriseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseSelect == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatTextView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails here with
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout layoutWechatCode = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_price;
      LinearLayoutCompat llEnterprisePrice = ViewBindings.findChildViewById(rootView, id);
      if (llEnterprisePrice == null) {
        break missingId;
      }

      id = R.id.select_img;
      AppCompatImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_discount_price;
      TextView tvEnterpriseDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_price;
      TextView tvEnterprisePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprisePrice == null) {
        break missingId;
      }

      id = R.id.txt_money;
      CheckBox txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_num;
      MoneyTextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_num_unit;
      TextView txtNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtNumUnit == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both root arguments are the same
      // object.
      return new CommonItemBuyKaiGongDouBinding((ConstraintLayout) rootView, ivEnterpriseSelect,
          ivTag, layoutWechatCode, linearLayout, llEnterprisePrice, selectImg,
          tvEnterpriseDiscountPrice, tvEnterprisePrice, txtMoney, txtNum, txtNumUnit);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
