/*
 * Gives typed access to the fifteen views of the fragment_mine_new layout, whose root bind casts
 * to LinearLayout. The views include two CommonBannerViewContainer banners, a RoundedImageView and
 * two plain ImageViews, a RecyclerView, three LinearLayout containers, a ConstraintLayout and five
 * text views. Both inflate overloads end in bind. bind looks up each id beneath the root in the
 * order the fields are declared and stops at the first one missing, throwing with its resource
 * name. Only a complete set reaches the private constructor, so a constructed binding never holds
 * a null field.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.jz.scaffold.banner.common.CommonBannerViewContainer;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because that is what bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * banner3 and banner4 share a type and differ only by their ids, banner_3 and banner_4.
   */
  @NonNull
  public final CommonBannerViewContainer banner3;

  @NonNull
  public final CommonBannerViewContainer banner4;

  @NonNull
  public final ConstraintLayout clLogin;

  /**
   * A RoundedImageView, unlike ivHeadPicBg and ivIsVip, which are plain ImageViews.
   */
  @NonNull
  public final RoundedImageView ivHeadPic;

  @NonNull
  public final ImageView ivHeadPicBg;

  @NonNull
  public final ImageView ivIsVip;

  @NonNull
  public final LinearLayout llBottomBanner;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTelephone;

  /**
   * Private, so bind is the only caller. Several parameters share a type: five TextViews, three
   * LinearLayouts after the root, two ImageViews and two banners. A swapped argument in bind would
   * still compile and would silently bind the wrong view.
   */
  private FragmentMineNewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBannerViewContainer banner3, @NonNull CommonBannerViewContainer banner4,
      @NonNull ConstraintLayout clLogin, @NonNull RoundedImageView ivHeadPic,
      @NonNull ImageView ivHeadPicBg, @NonNull ImageView ivIsVip,
      @NonNull LinearLayout llBottomBanner, @NonNull LinearLayout llNotLogin,
      @NonNull LinearLayout llOpenVip, @NonNull RecyclerView recyclerView, @NonNull TextView tvName,
      @NonNull TextView tvOpenVip, @NonNull TextView tvPersonalInfo, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.banner3 = banner3;
    this.banner4 = banner4;
    this.clLogin = clLogin;
    this.ivHeadPic = ivHeadPic;
    this.ivHeadPicBg = ivHeadPicBg;
    this.ivIsVip = ivIsVip;
    this.llBottomBanner = llBottomBanner;
    this.llNotLogin = llNotLogin;
    this.llOpenVip = llOpenVip;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent contributes only layout params, then attaches by hand when
    // asked. attachToParent true with a null parent ends in addView on null.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break lands on the throw below with id still set to the id being checked. For example,
    // if banner_3 and banner_4 are present but cl_login is absent, id is R.id.cl_login at the
    // break and the message names cl_login. Later views are never looked up.
    missingId: {
      id = R.id.banner_3;
      // findChildViewById returns a generic type, so a view in the layout whose class does not fit
      // the declared local fails with ClassCastException here rather than returning null.
      CommonBannerViewContainer banner3 = ViewBindings.findChildViewById(rootView, id);
      if (banner3 == null) {
        break missingId;
      }

      id = R.id.banner_4;
      CommonBannerViewContainer banner4 = ViewBindings.findChildViewById(rootView, id);
      if (banner4 == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      RoundedImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_head_pic_bg;
      ImageView ivHeadPicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPicBg == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
        break missingId;
      }

      id = R.id.ll_bottom_banner;
      LinearLayout llBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBanner == null) {
        break missingId;
      }

      id = R.id.ll_not_login;
      LinearLayout llNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNotLogin == null) {
        break missingId;
      }

      id = R.id.ll_open_vip;
      LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (llOpenVip == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are not set by this
      // class.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since many neighbours
      // share a type. The cast requires the layout's root to be a LinearLayout.
      return new FragmentMineNewBinding((LinearLayout) rootView, banner3, banner4, clLogin,
          ivHeadPic, ivHeadPicBg, ivIsVip, llBottomBanner, llNotLogin, llOpenVip, recyclerView,
          tvName, tvOpenVip, tvPersonalInfo, tvPhoneNum, tvTelephone);
    }
    // Resolves the failing id to its full resource name, so the exception text names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
