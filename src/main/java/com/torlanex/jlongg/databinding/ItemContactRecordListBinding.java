/*
 * Binds the item_contact_record_list layout to typed fields. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind walks that tree once, looking up twenty-six
 * descendant views by id, and hands them to the private constructor together with the root cast to
 * FrameLayout. Both inflate overloads end in bind, and the constructor is reachable only from
 * bind, so an instance exists only when every lookup found its view. The first lookup that finds
 * nothing stops the walk and raises a NullPointerException naming that id, so callers never
 * receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.library.base.custom.DrawableTextView;
import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;
import com.jz.ad.nativelist.widget.NativeBannerAdView;
import com.jz.scaffold.jgjui.JGJUIRadiusImageView;
import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.scaffold.textview.CustomBoldTextView;

/**
 * Fields are final and set only by the private constructor, which only bind calls, so a binding
 * always holds exactly the views found when bind ran.
 */
public final class ItemContactRecordListBinding implements ViewBinding {
  /**
   * Root of the tree bind was given; private, and exposed through getRoot with its FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawableTextView btnCall;

  @NonNull
  public final DrawableTextView btnGetPhone;

  @NonNull
  public final DrawableTextView btnMessage;

  @NonNull
  public final DrawableTextView btnMore;

  @NonNull
  public final JGJUITextView contactBoss;

  /**
   * Declared as the base TextView class, so any TextView subclass carrying R.id.contactTime passes
   * the cast in bind.
   */
  @NonNull
  public final TextView contactTime;

  @NonNull
  public final JGJUITextView contactWorkers;

  @NonNull
  public final RelativeLayout flItemContent;

  @NonNull
  public final AppCompatImageView ivFullIcon;

  @NonNull
  public final JGJUITextView llAuthName;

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
   * Declared as plain View, so the view under R.id.view_content_line can be of any class without
   * failing the cast in bind.
   */
  @NonNull
  public final View viewContentLine;

  @NonNull
  public final NativeBannerAdView viewNativeBannerAd;

  @NonNull
  public final WorkTypeTagView workTagView;

  /**
   * Arguments are matched by position, and many share a type: four DrawableTextViews, four
   * JGJUITextViews and eight AppCompatTextViews. Swapping two of them in the call from bind would
   * still compile but would bind views to the wrong fields.
   */
  private ItemContactRecordListBinding(@NonNull FrameLayout rootView,
      @NonNull DrawableTextView btnCall, @NonNull DrawableTextView btnGetPhone,
      @NonNull DrawableTextView btnMessage, @NonNull DrawableTextView btnMore,
      @NonNull JGJUITextView contactBoss, @NonNull TextView contactTime,
      @NonNull JGJUITextView contactWorkers, @NonNull RelativeLayout flItemContent,
      @NonNull AppCompatImageView ivFullIcon, @NonNull JGJUITextView llAuthName,
      @NonNull LinearLayoutCompat llWorkerExperience, @NonNull LinearLayoutCompat llWorkerHope,
      @NonNull CustomBoldTextView nickName, @NonNull AppCompatTextView tvDistance,
      @NonNull JGJUITextView tvHaveImg, @NonNull AppCompatTextView tvIntroduce,
      @NonNull AppCompatTextView tvJobAddress, @NonNull AppCompatTextView tvLabelNotConnect,
      @NonNull AppCompatTextView tvUserInfo, @NonNull AppCompatTextView tvWorkerAddress,
      @NonNull AppCompatTextView tvWorkerExperience, @NonNull AppCompatTextView tvWorkerHope,
      @NonNull JGJUIRadiusImageView userHead, @NonNull View viewContentLine,
      @NonNull NativeBannerAdView viewNativeBannerAd, @NonNull WorkTypeTagView workTagView) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnGetPhone = btnGetPhone;
    this.btnMessage = btnMessage;
    this.btnMore = btnMore;
    this.contactBoss = contactBoss;
    this.contactTime = contactTime;
    this.contactWorkers = contactWorkers;
    this.flItemContent = flItemContent;
    this.ivFullIcon = ivFullIcon;
    this.llAuthName = llAuthName;
    this.llWorkerExperience = llWorkerExperience;
    this.llWorkerHope = llWorkerHope;
    this.nickName = nickName;
    this.tvDistance = tvDistance;
    this.tvHaveImg = tvHaveImg;
    this.tvIntroduce = tvIntroduce;
    this.tvJobAddress = tvJobAddress;
    this.tvLabelNotConnect = tvLabelNotConnect;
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
   * Returns the same object bind received; the FrameLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root element's layout_* attributes, and the view
   * comes back detached for the caller to place.
   */
  @NonNull
  public static ItemContactRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent can only supply layout params for the
   * root. Attachment happens through the addView below, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemContactRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root as its starting point.
    View root = inflater.inflate(R.layout.item_contact_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree containing these ids, whether it came from inflate or was inflated elsewhere;
   * only descendants of rootView are searched, never rootView itself.
   */
  @NonNull
  public static ItemContactRecordListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check leaves this labeled block by break and skips the return. Control then
    // reaches the throw below with id still holding the value that failed.
    missingId: {
      id = R.id.btnCall;
      // findChildViewById returns null when no descendant carries the id. A view of the wrong
      // class under the id throws ClassCastException on assignment instead of breaking out.
      DrawableTextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so if both btnCall and
      // btnGetPhone were absent, only btnCall would be named.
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

      id = R.id.btnMore;
      DrawableTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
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

      // The root is cast last, so a root that is not a FrameLayout fails with ClassCastException
      // only after all twenty-six lookups have succeeded.
      return new ItemContactRecordListBinding((FrameLayout) rootView, btnCall, btnGetPhone,
          btnMessage, btnMore, contactBoss, contactTime, contactWorkers, flItemContent,
          ivFullIcon, llAuthName, llWorkerExperience, llWorkerHope, nickName, tvDistance,
          tvHaveImg, tvIntroduce, tvJobAddress, tvLabelNotConnect, tvUserInfo, tvWorkerAddress,
          tvWorkerExperience, tvWorkerHope, userHead, viewContentLine, viewNativeBannerAd,
          workTagView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form; for example, a missing btnMore gives a message ending in
    // id/btnMore. If the id has no name in rootView's resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this, so it propagates to their callers as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
