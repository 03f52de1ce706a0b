/*
 * Holds typed references to the 36 required child views of R.layout.work_activity_work_detail,
 * rooted at a FrameLayout. inflate creates the view tree and hands its root to bind. bind looks
 * each id up among the root's descendants in a fixed order and stops at the first one it cannot
 * find; otherwise it passes every reference into the private constructor in a single call. Because
 * construction happens only after all lookups succeed, every view field of a returned instance is
 * non-null, and since the fields are final, each keeps pointing at the same view. Callers read the
 * fields directly; the class holds no other state.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.torlanex.workimpl.ui.workdetail.WorkDetailCheckedTextView;
import com.torlanex.workimpl.ui.workdetail.WorkDetailQuestRewardsView;
import com.torlanex.workimpl.ui.workdetail.WorkDetailRemainderTimeView;
import com.jz.basic.widget.TouchAlphaImageView;
import com.jz.common.widget.floatbanner.FloatBannerView;
import com.jz.scaffold.jgjui.layout.JGJUIFrameLayout;
import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.scaffold.refresh.layout.RefreshLayout;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.workimpl.R;

public final class WorkActivityWorkDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatCheckedTextView cbDetailCollect;

  @NonNull
  public final ConstraintLayout clCallLayout;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final AppCompatImageView ivBottomPhone;

  /**
   * Typed as a LinearLayoutCompat whatever its prefix suggests, so it offers container methods,
   * not image-view ones.
   */
  @NonNull
  public final LinearLayoutCompat ivCallDiscounts;

  @NonNull
  public final AppCompatImageView ivDetailBack;

  /**
   * This field and the next three (service, share, user) are all AppCompatTextView instances
   * despite the iv prefix.
   */
  @NonNull
  public final AppCompatTextView ivDetailComplaint;

  @NonNull
  public final AppCompatTextView ivDetailService;

  @NonNull
  public final AppCompatTextView ivDetailShare;

  @NonNull
  public final AppCompatTextView ivDetailUser;

  @NonNull
  public final TouchAlphaImageView ivScrollToTop;

  /**
   * bind only locates this animation view; it neither loads nor starts anything on it.
   */
  @NonNull
  public final LottieAnimationView lavDetailAnimView;

  /**
   * A FloatBannerView from a shared widget package; bind applies no configuration to it.
   */
  @NonNull
  public final FloatBannerView layoutFloat;

  @NonNull
  public final LinearLayoutCompat llBottomMine;

  /**
   * Unlike llBottomMine, this container is a ConstraintLayout, so the two bottom containers use
   * different LayoutParams types for children added in code.
   */
  @NonNull
  public final ConstraintLayout llBottomOthers;

  @NonNull
  public final LinearLayoutCompat llCallPhoneBg;

  @NonNull
  public final LinearLayoutCompat llDetailAnim;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * bind sets no adapter on this list or on vpWorkDetail, so both show nothing until a caller
   * supplies one.
   */
  @NonNull
  public final RecyclerView rvListView;

  /**
   * The four bottom buttons share one custom checked-text type and are looked up under separate
   * ids, tv_bottom_btn_1 to tv_bottom_btn_4.
   */
  @NonNull
  public final WorkDetailCheckedTextView tvBottomBtn1;

  @NonNull
  public final WorkDetailCheckedTextView tvBottomBtn2;

  @NonNull
  public final WorkDetailCheckedTextView tvBottomBtn3;

  @NonNull
  public final WorkDetailCheckedTextView tvBottomBtn4;

  @NonNull
  public final AppCompatTextView tvBottomCall;

  /**
   * A JGJUIFrameLayout container rather than a text view, so it cannot be passed where a TextView
   * is expected.
   */
  @NonNull
  public final JGJUIFrameLayout tvBottomChat;

  @NonNull
  public final AppCompatTextView tvBottomChatText;

  @NonNull
  public final AppCompatTextView tvCallDiscountsContent;

  @NonNull
  public final AppCompatTextView tvDetailAnim;

  @NonNull
  public final AppCompatTextView tvDetailWorker;

  @NonNull
  public final JGJUITextView tvDiscountsNextBut;

  @NonNull
  public final CustomBoldTextView tvJobTitle;

  @NonNull
  public final ViewPager2 vpWorkDetail;

  /**
   * A descendant of the root FrameLayout, found by id like the rest; it is not the root itself.
   */
  @NonNull
  public final CoordinatorLayout workCoordinatorLayout;

  @NonNull
  public final WorkDetailQuestRewardsView workQuestRewards;

  @NonNull
  public final WorkDetailRemainderTimeView workRemainderTimeBottom;

  /**
   * Private so that instances come only from bind, which has checked every argument for null. The
   * parameter order must match the argument order in bind's constructor call. Many parameters
   * share a type, so swapping two would still compile but would wire fields to the wrong views.
   */
  private WorkActivityWorkDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatCheckedTextView cbDetailCollect,
      @NonNull ConstraintLayout clCallLayout, @NonNull ConstraintLayout clTitleBar,
      @NonNull AppCompatImageView ivBottomPhone, @NonNull LinearLayoutCompat ivCallDiscounts,
      @NonNull AppCompatImageView ivDetailBack, @NonNull AppCompatTextView ivDetailComplaint,
      @NonNull AppCompatTextView ivDetailService, @NonNull AppCompatTextView ivDetailShare,
      @NonNull AppCompatTextView ivDetailUser, @NonNull TouchAlphaImageView ivScrollToTop,
      @NonNull LottieAnimationView lavDetailAnimView, @NonNull FloatBannerView layoutFloat,
      @NonNull LinearLayoutCompat llBottomMine, @NonNull ConstraintLayout llBottomOthers,
      @NonNull LinearLayoutCompat llCallPhoneBg, @NonNull LinearLayoutCompat llDetailAnim,
      @NonNull RefreshLayout refreshLayout, @NonNull RecyclerView rvListView,
      @NonNull WorkDetailCheckedTextView tvBottomBtn1,
      @NonNull WorkDetailCheckedTextView tvBottomBtn2,
      @NonNull WorkDetailCheckedTextView tvBottomBtn3,
      @NonNull WorkDetailCheckedTextView tvBottomBtn4, @NonNull AppCompatTextView tvBottomCall,
      @NonNull JGJUIFrameLayout tvBottomChat, @NonNull AppCompatTextView tvBottomChatText,
      @NonNull AppCompatTextView tvCallDiscountsContent, @NonNull AppCompatTextView tvDetailAnim,
      @NonNull AppCompatTextView tvDetailWorker, @NonNull JGJUITextView tvDiscountsNextBut,
      @NonNull CustomBoldTextView tvJobTitle, @NonNull ViewPager2 vpWorkDetail,
      @NonNull CoordinatorLayout workCoordinatorLayout,
      @NonNull WorkDetailQuestRewardsView workQuestRewards,
      @NonNull WorkDetailRemainderTimeView workRemainderTimeBottom) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cbDetailCollect = cbDetailCollect;
    this.clCallLayout = clCallLayout;
    this.clTitleBar = clTitleBar;
    this.ivBottomPhone = ivBottomPhone;
    this.ivCallDiscounts = ivCallDiscounts;
    this.ivDetailBack = ivDetailBack;
    this.ivDetailComplaint = ivDetailComplaint;
    this.ivDetailService = ivDetailService;
    this.ivDetailShare = ivDetailShare;
    this.ivDetailUser = ivDetailUser;
    this.ivScrollToTop = ivScrollToTop;
    this.lavDetailAnimView = lavDetailAnimView;
    this.layoutFloat = layoutFloat;
    this.llBottomMine = llBottomMine;
    this.llBottomOthers = llBottomOthers;
    this.llCallPhoneBg = llCallPhoneBg;
    this.llDetailAnim = llDetailAnim;
    this.refreshLayout = refreshLayout;
    this.rvListView = rvListView;
    this.tvBottomBtn1 = tvBottomBtn1;
    this.tvBottomBtn2 = tvBottomBtn2;
    this.tvBottomBtn3 = tvBottomBtn3;
    this.tvBottomBtn4 = tvBottomBtn4;
    this.tvBottomCall = tvBottomCall;
    this.tvBottomChat = tvBottomChat;
    this.tvBottomChatText = tvBottomChatText;
    this.tvCallDiscountsContent = tvCallDiscountsContent;
    this.tvDetailAnim = tvDetailAnim;
    this.tvDetailWorker = tvDetailWorker;
    this.tvDiscountsNextBut = tvDiscountsNextBut;
    this.tvJobTitle = tvJobTitle;
    this.vpWorkDetail = vpWorkDetail;
    this.workCoordinatorLayout = workCoordinatorLayout;
    this.workQuestRewards = workQuestRewards;
    this.workRemainderTimeBottom = workRemainderTimeBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that was passed to bind. After inflating with a null parent, the
    // caller must attach this view somewhere itself.
    return rootView;
  }

  @NonNull
  public static WorkActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and its own layout_*
    // attributes are not turned into LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflating with false makes the inflater
    // return the layout root instead of the parent, which bind needs, while a non-null parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.work_activity_work_detail, parent, false);
    // Attaching requires a non-null parent; with a null parent and attachToParent true, addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static WorkActivityWorkDetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that the value set just before a failed lookup survives
    // the break and names that view in the exception.
    int id;
    // Each check breaks out of this block on a null lookup, so the return at its end is reached
    // only when all 36 views were found, and every break lands on the throw below.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById returns null when rootView is not a ViewGroup and otherwise searches its
      // descendants. The result is cast to the declared type, so a view with this id but of
      // another class throws ClassCastException instead of the missing-view error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cb_detail_collect;
      AppCompatCheckedTextView cbDetailCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbDetailCollect == null) {
        break missingId;
      }

      id = R.id.cl_call_layout;
      ConstraintLayout clCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCallLayout == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_bottom_phone;
      AppCompatImageView ivBottomPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPhone == null) {
        break missingId;
      }

      id = R.id.iv_call_discounts;
      LinearLayoutCompat ivCallDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (ivCallDiscounts == null) {
        break missingId;
      }

      id = R.id.iv_detail_back;
      AppCompatImageView ivDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_detail_complaint;
      AppCompatTextView ivDetailComplaint = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailComplaint == null) {
        break missingId;
      }

      id = R.id.iv_detail_service;
      AppCompatTextView ivDetailService = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailService == null) {
        break missingId;
      }

      id = R.id.iv_detail_share;
      AppCompatTextView ivDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailShare == null) {
        break missingId;
      }

      id = R.id.iv_detail_user;
      AppCompatTextView ivDetailUser = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailUser == null) {
        break missingId;
      }

      id = R.id.iv_scroll_to_top;
      TouchAlphaImageView ivScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollToTop == null) {
        break missingId;
      }

      id = R.id.lav_detail_anim_view;
      LottieAnimationView lavDetailAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lavDetailAnimView == null) {
        break missingId;
      }

      id = R.id.layout_float;
      FloatBannerView layoutFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloat == null) {
        break missingId;
      }

      id = R.id.ll_bottom_mine;
      LinearLayoutCompat llBottomMine = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMine == null) {
        break missingId;
      }

      id = R.id.ll_bottom_others;
      ConstraintLayout llBottomOthers = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOthers == null) {
        break missingId;
      }

      id = R.id.ll_call_phone_bg;
      LinearLayoutCompat llCallPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (llCallPhoneBg == null) {
        break missingId;
      }

      id = R.id.ll_detail_anim;
      LinearLayoutCompat llDetailAnim = ViewBindings.findChildViewById(rootView, id);
      if (llDetailAnim == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list_view;
      RecyclerView rvListView = ViewBindings.findChildViewById(rootView, id);
      if (rvListView == null) {
        break missingId;
      }

      // The four buttons are checked from 1 to 4. If several are absent, only the lowest-numbered
      // one is reported, because the first break ends the search.
      id = R.id.tv_bottom_btn_1;
      WorkDetailCheckedTextView tvBottomBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn_2;
      WorkDetailCheckedTextView tvBottomBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn_3;
      WorkDetailCheckedTextView tvBottomBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn3 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn_4;
      WorkDetailCheckedTextView tvBottomBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn4 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_call;
      AppCompatTextView tvBottomCall = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCall == null) {
        break missingId;
      }

      id = R.id.tv_bottom_chat;
      JGJUIFrameLayout tvBottomChat = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomChat == null) {
        break missingId;
      }

      id = R.id.tv_bottom_chat_text;
      AppCompatTextView tvBottomChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomChatText == null) {
        break missingId;
      }

      id = R.id.tv_call_discounts_content;
      AppCompatTextView tvCallDiscountsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDiscountsContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_anim;
      AppCompatTextView tvDetailAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAnim == null) {
        break missingId;
      }

      id = R.id.tv_detail_worker;
      AppCompatTextView tvDetailWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWorker == null) {
        break missingId;
      }

      id = R.id.tv_discounts_next_but;
      JGJUITextView tvDiscountsNextBut = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsNextBut == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      CustomBoldTextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.vp_work_detail;
      ViewPager2 vpWorkDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpWorkDetail == null) {
        break missingId;
      }

      id = R.id.work_coordinator_layout;
      CoordinatorLayout workCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (workCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.work_quest_rewards;
      WorkDetailQuestRewardsView workQuestRewards = ViewBindings.findChildViewById(rootView, id);
      if (workQuestRewards == null) {
        break missingId;
      }

      // This is the final lookup, so its id can be the one reported only when all 35 earlier ids
      // resolved.
      id = R.id.work_remainder_time_bottom;
      WorkDetailRemainderTimeView workRemainderTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (workRemainderTimeBottom == null) {
        break missingId;
      }

      // The cast assumes the caller passed the layout's FrameLayout root. Binding a root of
      // another type fails here with ClassCastException, even though all 36 lookups already
      // succeeded.
      return new WorkActivityWorkDetailBinding((FrameLayout) rootView, appbarLayout, cbDetailCollect,
          clCallLayout, clTitleBar, ivBottomPhone, ivCallDiscounts, ivDetailBack, ivDetailComplaint,
          ivDetailService, ivDetailShare, ivDetailUser, ivScrollToTop, lavDetailAnimView,
          layoutFloat, llBottomMine, llBottomOthers, llCallPhoneBg, llDetailAnim, refreshLayout,
          rvListView, tvBottomBtn1, tvBottomBtn2, tvBottomBtn3, tvBottomBtn4, tvBottomCall,
          tvBottomChat, tvBottomChatText, tvCallDiscountsContent, tvDetailAnim, tvDetailWorker,
          tvDiscountsNextBut, tvJobTitle, vpWorkDetail, workCoordinatorLayout, workQuestRewards,
          workRemainderTimeBottom);
    }
    // Example: if appbar_layout is present but cb_detail_collect is missing, id equals
    // R.id.cb_detail_collect after the second check. getResourceName turns it into a
    // package-qualified name ending in id/cb_detail_collect, and the NullPointerException message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
