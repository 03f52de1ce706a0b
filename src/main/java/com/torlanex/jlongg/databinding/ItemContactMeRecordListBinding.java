/*
 * Wraps an inflated contact-record list item so callers get typed, non-null references to its
 * views instead of calling findViewById themselves. Both inflate overloads load the
 * item_contact_me_record_list layout and hand the root to bind. bind looks up each required child
 * id in a fixed order and builds the binding only when all of them are found. On the first id that
 * is absent it throws a NullPointerException naming that id's resource. The resulting object keeps
 * nothing but final view references, so it carries no state beyond the view tree it was built
 * from.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.library.base.custom.DrawableTextView;
import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;
import com.jz.ad.nativelist.widget.NativeBannerAdView;
import com.jz.scaffold.jgjui.JGJUIRadiusImageView;
import com.jz.scaffold.jgjui.layout.JGJUILinearLayout;
import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.scaffold.textview.CustomBoldTextView;

/**
 * The constructor is private, so every instance comes out of bind, either directly or through
 * inflate, after all thirty-one child lookups have succeeded.
 */
public final class ItemContactMeRecordListBinding implements ViewBinding {
  /**
   * The top-level FrameLayout of the item. It stays private and is exposed only through getRoot,
   * which is the view an adapter or parent actually holds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawableTextView btnCall;

  @NonNull
  public final DrawableTextView btnEvaluation;

  @NonNull
  public final DrawableTextView btnGetPhone;

  @NonNull
  public final DrawableTextView btnMessage;

  @NonNull
  public final DrawableTextView btnNotEvaluation;

  @NonNull
  public final JGJUITextView contactBoss;

  @NonNull
  public final TextView contactTime;

  @NonNull
  public final JGJUITextView contactWorkers;

  @NonNull
  public final RelativeLayout flItemContent;

  @NonNull
  public final AppCompatImageView ivFullIcon;

  /**
   * Typed as JGJUITextView. bind assigns the generic lookup result to this type, so a different
   * view class under ll_auth_name in the layout fails with a ClassCastException inside bind, not
   * here.
   */
  @NonNull
  public final JGJUITextView llAuthName;

  @NonNull
  public final ConstraintLayout llBtnGroup;

  @NonNull
  public final JGJUILinearLayout llReconnect;

  @NonNull
  public final LinearLayoutCompat llWorkerExperience;

  @NonNull
  public final LinearLayoutCompat llWorkerHope;

  @NonNull
  public final CustomBoldTextView nickName;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final JGJUITextView tvHaveImg;

  @NonNull
  public final AppCompatTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvJobAddress;

  @NonNull
  public final AppCompatTextView tvLabelNotConnect;

  @NonNull
  public final DrawableTextView tvReconnect;

  @NonNull
  public final AppCompatTextView tvReconnectContent;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final AppCompatTextView tvWorkerAddress;

  @NonNull
  public final AppCompatTextView tvWorkerExperience;

  @NonNull
  public final AppCompatTextView tvWorkerHope;

  @NonNull
  public final JGJUIRadiusImageView userHead;

  /**
   * Declared only as View, so callers get the base View API for this element and nothing more
   * specific.
   */
  @NonNull
  public final View viewContentLine;

  /**
   * 原生Banner广告
   */
  @NonNull
  public final NativeBannerAdView viewNativeBannerAd;

  @NonNull
  public final WorkTypeTagView workTagView;

  /**
   * Only stores the references it is given and does no lookups or checks. Its parameter order must
   * match the argument order of the single call in bind, since most neighbouring parameters share
   * a type and would swap silently.
   */
  private ItemContactMeRecordListBinding(@NonNull FrameLayout rootView,
      @NonNull DrawableTextView btnCall, @NonNull DrawableTextView btnEvaluation,
      @NonNull DrawableTextView btnGetPhone, @NonNull DrawableTextView btnMessage,
      @NonNull DrawableTextView btnNotEvaluation, @NonNull JGJUITextView contactBoss,
      @NonNull TextView contactTime, @NonNull JGJUITextView contactWorkers,
      @NonNull RelativeLayout flItemContent, @NonNull AppCompatImageView ivFullIcon,
      @NonNull JGJUITextView llAuthName, @NonNull ConstraintLayout llBtnGroup,
      @NonNull JGJUILinearLayout llReconnect, @NonNull LinearLayoutCompat llWorkerExperience,
      @NonNull LinearLayoutCompat llWorkerHope, @NonNull CustomBoldTextView nickName,
      @NonNull AppCompatTextView tvDistance, @NonNull JGJUITextView tvHaveImg,
      @NonNull AppCompatTextView tvIntroduce, @NonNull AppCompatTextView tvJobAddress,
      @NonNull AppCompatTextView tvLabelNotConnect, @NonNull DrawableTextView tvReconnect,
      @NonNull AppCompatTextView tvReconnectContent, @NonNull AppCompatTextView tvUserInfo,
      @NonNull AppCompatTextView tvWorkerAddress, @NonNull AppCompatTextView tvWorkerExperience,
      @NonNull AppCompatTextView tvWorkerHope, @NonNull JGJUIRadiusImageView userHead,
      @NonNull View viewContentLine, @NonNull NativeBannerAdView viewNativeBannerAd,
      @NonNull WorkTypeTagView workTagView) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnEvaluation = btnEvaluation;
    this.btnGetPhone = btnGetPhone;
    this.btnMessage = btnMessage;
    this.btnNotEvaluation = btnNotEvaluation;
    this.contactBoss = contactBoss;
    this.contactTime = contactTime;
    this.contactWorkers = contactWorkers;
    this.flItemContent = flItemContent;
    this.ivFullIcon = ivFullIcon;
    this.llAuthName = llAuthName;
    this.llBtnGroup = llBtnGroup;
    this.llReconnect = llReconnect;
    this.llWorkerExperience = llWorkerExperience;
    this.llWorkerHope = llWorkerHope;
    this.nickName = nickName;
    this.tvDistance = tvDistance;
    this.tvHaveImg = tvHaveImg;
    this.tvIntroduce = tvIntroduce;
    this.tvJobAddress = tvJobAddress;
    this.tvLabelNotConnect = tvLabelNotConnect;
    this.tvReconnect = tvReconnect;
    this.tvReconnectContent = tvReconnectContent;
    this.tvUserInfo = tvUserInfo;
    this.tvWorkerAddress = tvWorkerAddress;
    this.tvWorkerExperience = tvWorkerExperience;
    this.tvWorkerHope = tvWorkerHope;
    this.userHead = userHead;
    this.viewContentLine = viewContentLine;
    this.viewNativeBannerAd = viewNativeBannerAd;
    this.workTagView = workTagView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params from a container and is not
   * attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static ItemContactMeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while false
    // keeps the inflater from attaching it. Attaching there would make inflate return the parent
    // instead of the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_contact_me_record_list, parent, false);
    // Attachment happens only here, after inflation. Passing true with a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a root inflated elsewhere, for example by a list adapter. It throws instead of
   * returning a partial binding whenever any required child is missing, or if rootView is not a
   * FrameLayout.
   */
  @NonNull
  public static ItemContactMeRecordListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early the code after it
    // still knows which id failed.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error path below. Success exits only through the return inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If btnCall and btnMessage were
      // both absent, only btnCall would be reported.
      id = R.id.btnCall;
      DrawableTextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnEvaluation;
      DrawableTextView btnEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      id = R.id.btnGetPhone;
      DrawableTextView btnGetPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPhone == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      DrawableTextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnNotEvaluation;
      DrawableTextView btnNotEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnNotEvaluation == null) {
        break missingId;
      }

      id = R.id.contactBoss;
      JGJUITextView contactBoss = ViewBindings.findChildViewById(rootView, id);
      if (contactBoss == null) {
        break missingId;
      }

      id = R.id.contactTime;
      TextView contactTime = ViewBindings.findChildViewById(rootView, id);
      if (contactTime == null) {
        break missingId;
      }

      id = R.id.contactWorkers;
      JGJUITextView contactWorkers = ViewBindings.findChildViewById(rootView, id);
      if (contactWorkers == null) {
        break missingId;
      }

      id = R.id.fl_item_content;
      RelativeLayout flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      id = R.id.iv_full_icon;
      AppCompatImageView ivFullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFullIcon == null) {
        break missingId;
      }

      id = R.id.ll_auth_name;
      JGJUITextView llAuthName = ViewBindings.findChildViewById(rootView, id);
      if (llAuthName == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      ConstraintLayout llBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.ll_reconnect;
      JGJUILinearLayout llReconnect = ViewBindings.findChildViewById(rootView, id);
      if (llReconnect == null) {
        break missingId;
      }

      id = R.id.ll_worker_experience;
      LinearLayoutCompat llWorkerExperience = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerExperience == null) {
        break missingId;
      }

      id = R.id.ll_worker_hope;
      LinearLayoutCompat llWorkerHope = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerHope == null) {
        break missingId;
      }

      id = R.id.nickName;
      CustomBoldTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_have_img;
      JGJUITextView tvHaveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveImg == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      AppCompatTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_job_address;
      AppCompatTextView tvJobAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvJobAddress == null) {
        break missingId;
      }

      id = R.id.tv_label_not_connect;
      AppCompatTextView tvLabelNotConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNotConnect == null) {
        break missingId;
      }

      id = R.id.tv_reconnect;
      DrawableTextView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      id = R.id.tv_reconnect_content;
      AppCompatTextView tvReconnectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectContent == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_worker_address;
      AppCompatTextView tvWorkerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerAddress == null) {
        break missingId;
      }

      id = R.id.tv_worker_experience;
      AppCompatTextView tvWorkerExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerExperience == null) {
        break missingId;
      }

      id = R.id.tv_worker_hope;
      AppCompatTextView tvWorkerHope = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerHope == null) {
        break missingId;
      }

      id = R.id.userHead;
      JGJUIRadiusImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.view_content_line;
      View viewContentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLine == null) {
        break missingId;
      }

      id = R.id.view_native_banner_ad;
      NativeBannerAdView viewNativeBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewNativeBannerAd == null) {
        break missingId;
      }

      id = R.id.work_tag_view;
      WorkTypeTagView workTagView = ViewBindings.findChildViewById(rootView, id);
      if (workTagView == null) {
        break missingId;
      }

      // The cast is unchecked until run time. A layout whose root is not a FrameLayout passes
      // every lookup and then fails here with a ClassCastException.
      return new ItemContactMeRecordListBinding((FrameLayout) rootView, btnCall, btnEvaluation,
          btnGetPhone, btnMessage, btnNotEvaluation, contactBoss, contactTime, contactWorkers,
          flItemContent, ivFullIcon, llAuthName, llBtnGroup, llReconnect, llWorkerExperience,
          llWorkerHope, nickName, tvDistance, tvHaveImg, tvIntroduce, tvJobAddress,
          tvLabelNotConnect, tvReconnect, tvReconnectContent, tvUserInfo, tvWorkerAddress,
          tvWorkerExperience, tvWorkerHope, userHead, viewContentLine, viewNativeBannerAd,
          workTagView);
    }
    // Turns the numeric id left by the failed lookup into its full resource name. If btnMessage is
    // the first one missing, the message ends with a name in package:id/btnMessage form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type will also catch a
    // missing-view error from this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
