/*
 * Gives typed access to every view in the new-message activity layout, so callers don't look views
 * up by id themselves. Either inflate overload builds the layout and then calls bind. bind finds
 * each required descendant in a fixed order and passes them all to the private constructor. If any
 * lookup comes back empty, bind throws and no binding is built. After that the fields never
 * change, and the root is reached through getRoot.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.activity.MsgNavigationModulView;
import com.torlanex.jlongg.main.custom.LinearLayoutChangeAlpha;
import com.torlanex.jlongg.main.widget.FindJobDetailView;
import com.torlanex.jlongg.main.widget.FindWorkerDetailView;
import com.torlanex.jongg.widget.common.FloatLayoutView;
import com.jz.scaffold.jgjui.layout.JGJUIFrameLayout;

/**
 * Every public field is final and is set once, from a lookup that has already succeeded, so a
 * binding that exists holds non-null references to all its views.
 */
public final class ActivityNewMessageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clFindJobRoot;

  @NonNull
  public final ConstraintLayout clSafeLayout;

  @NonNull
  public final ConstraintLayout clSafeTips;

  @NonNull
  public final ConstraintLayout clWorkAsap;

  @NonNull
  public final FindJobDetailView findJobView;

  @NonNull
  public final FindWorkerDetailView findWorkerView;

  @NonNull
  public final FrameLayout flEmotionviewMain;

  @NonNull
  public final FrameLayout flSafeIcon;

  @NonNull
  public final AppCompatImageView ivStreamerClose;

  @NonNull
  public final JGJUIFrameLayout layoutCall;

  @NonNull
  public final JGJUIFrameLayout layoutChangeWechat;

  @NonNull
  public final FloatLayoutView layoutFloat;

  /**
   * This is not a separate child; bind assigns it the root view itself, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout layoutWechatCode;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LottieAnimationView lottieSafe;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvCallPhone;

  @NonNull
  public final AppCompatTextView tvSafeTip;

  @NonNull
  public final AppCompatTextView tvStreamerNext;

  @NonNull
  public final AppCompatTextView tvWorkAsapText;

  @NonNull
  public final LinearLayoutChangeAlpha unreadMsgCountLayout;

  @NonNull
  public final TextView unreadMsgCountText;

  @NonNull
  public final MsgNavigationModulView viewMsgTopNavigation;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup succeeds.
   */
  private ActivityNewMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContact, @NonNull ConstraintLayout clFindJobRoot,
      @NonNull ConstraintLayout clSafeLayout, @NonNull ConstraintLayout clSafeTips,
      @NonNull ConstraintLayout clWorkAsap, @NonNull FindJobDetailView findJobView,
      @NonNull FindWorkerDetailView findWorkerView, @NonNull FrameLayout flEmotionviewMain,
      @NonNull FrameLayout flSafeIcon, @NonNull AppCompatImageView ivStreamerClose,
      @NonNull JGJUIFrameLayout layoutCall, @NonNull JGJUIFrameLayout layoutChangeWechat,
      @NonNull FloatLayoutView layoutFloat, @NonNull ConstraintLayout layoutWechatCode,
      @NonNull RecyclerView listView, @NonNull LottieAnimationView lottieSafe,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull AppCompatTextView tvCallPhone,
      @NonNull AppCompatTextView tvSafeTip, @NonNull AppCompatTextView tvStreamerNext,
      @NonNull AppCompatTextView tvWorkAsapText,
      @NonNull LinearLayoutChangeAlpha unreadMsgCountLayout, @NonNull TextView unreadMsgCountText,
      @NonNull MsgNavigationModulView viewMsgTopNavigation) {
    this.rootView = rootView;
    this.clContact = clContact;
    this.clFindJobRoot = clFindJobRoot;
    this.clSafeLayout = clSafeLayout;
    this.clSafeTips = clSafeTips;
    this.clWorkAsap = clWorkAsap;
    this.findJobView = findJobView;
    this.findWorkerView = findWorkerView;
    this.flEmotionviewMain = flEmotionviewMain;
    this.flSafeIcon = flSafeIcon;
    this.ivStreamerClose = ivStreamerClose;
    this.layoutCall = layoutCall;
    this.layoutChangeWechat = layoutChangeWechat;
    this.layoutFloat = layoutFloat;
    this.layoutWechatCode = layoutWechatCode;
    this.listView = listView;
    this.lottieSafe = lottieSafe;
    this.swipeLayout = swipeLayout;
    this.tvCallPhone = tvCallPhone;
    this.tvSafeTip = tvSafeTip;
    this.tvStreamerNext = tvStreamerNext;
    this.tvWorkAsapText = tvWorkAsapText;
    this.unreadMsgCountLayout = unreadMsgCountLayout;
    this.unreadMsgCountText = unreadMsgCountText;
    this.viewMsgTopNavigation = viewMsgTopNavigation;
  }

  /**
   * Returns the view bind was given, narrowed to ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot resolve the root element's layout_* attributes
   * against a parent, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the view, so a parent must be
   * supplied in that case.
   */
  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, while keeping the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_new_message, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the root exactly once, and bind still receives the
      // layout root instead of the parent.
      parent.addView(root);
    }
    // Any exception from bind comes after the view has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up each id under rootView in the order listed. It stops at the first id that has no
   * view, so a layout missing several views reports only the earliest one in this order.
   */
  @NonNull
  public static ActivityNewMessageBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so the first missing view can be reported.
    int id;
    // The success path returns from inside this labeled block. A break is the only way to reach
    // the error code after it, and at that point id still holds the failed lookup's id.
    missingId: {
      id = R.id.cl_contact;
      ConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.cl_find_job_root;
      ConstraintLayout clFindJobRoot = ViewBindings.findChildViewById(rootView, id);
      if (clFindJobRoot == null) {
        break missingId;
      }

      id = R.id.cl_safe_layout;
      ConstraintLayout clSafeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSafeLayout == null) {
        break missingId;
      }

      id = R.id.cl_safe_tips;
      ConstraintLayout clSafeTips = ViewBindings.findChildViewById(rootView, id);
      if (clSafeTips == null) {
        break missingId;
      }

      id = R.id.cl_work_asap;
      ConstraintLayout clWorkAsap = ViewBindings.findChildViewById(rootView, id);
      if (clWorkAsap == null) {
        break missingId;
      }

      id = R.id.find_job_view;
      FindJobDetailView findJobView = ViewBindings.findChildViewById(rootView, id);
      if (findJobView == null) {
        break missingId;
      }

      id = R.id.find_worker_view;
      FindWorkerDetailView findWorkerView = ViewBindings.findChildViewById(rootView, id);
      if (findWorkerView == null) {
        break missingId;
      }

      id = R.id.fl_emotionview_main;
      FrameLayout flEmotionviewMain = ViewBindings.findChildViewById(rootView, id);
      if (flEmotionviewMain == null) {
        break missingId;
      }

      id = R.id.fl_safe_icon;
      FrameLayout flSafeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flSafeIcon == null) {
        break missingId;
      }

      id = R.id.iv_streamer_close;
      AppCompatImageView ivStreamerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamerClose == null) {
        break missingId;
      }

      id = R.id.layout_call;
      JGJUIFrameLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_change_wechat;
      JGJUIFrameLayout layoutChangeWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeWechat == null) {
        break missingId;
      }

      id = R.id.layout_float;
      FloatLayoutView layoutFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloat == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out. A root that is not a ConstraintLayout fails
      // at this cast with ClassCastException, before the remaining lookups run.
      ConstraintLayout layoutWechatCode = (ConstraintLayout) rootView;

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lottie_safe;
      LottieAnimationView lottieSafe = ViewBindings.findChildViewById(rootView, id);
      if (lottieSafe == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      AppCompatTextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_safe_tip;
      AppCompatTextView tvSafeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeTip == null) {
        break missingId;
      }

      id = R.id.tv_streamer_next;
      AppCompatTextView tvStreamerNext = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNext == null) {
        break missingId;
      }

      id = R.id.tv_work_asap_text;
      AppCompatTextView tvWorkAsapText = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAsapText == null) {
        break missingId;
      }

      id = R.id.unread_msg_count_layout;
      LinearLayoutChangeAlpha unreadMsgCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgCountLayout == null) {
        break missingId;
      }

      id = R.id.unread_msg_count_text;
      TextView unreadMsgCountText = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgCountText == null) {
        break missingId;
      }

      id = R.id.view_msg_top_navigation;
      MsgNavigationModulView viewMsgTopNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgTopNavigation == null) {
        break missingId;
      }

      // Lookup order does not affect this argument order; arguments follow the constructor's
      // parameter list.
      return new ActivityNewMessageBinding((ConstraintLayout) rootView, clContact, clFindJobRoot,
          clSafeLayout, clSafeTips, clWorkAsap, findJobView, findWorkerView, flEmotionviewMain,
          flSafeIcon, ivStreamerClose, layoutCall, layoutChangeWechat, layoutFloat, layoutWechatCode,
          listView, lottieSafe, swipeLayout, tvCallPhone, tvSafeTip, tvStreamerNext, tvWorkAsapText,
          unreadMsgCountLayout, unreadMsgCountText, viewMsgTopNavigation);
    }
    // id holds the last id tried. For example, if every lookup before swipe_layout succeeds and it
    // fails, id is R.id.swipe_layout, and getResourceName returns that id's full package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
