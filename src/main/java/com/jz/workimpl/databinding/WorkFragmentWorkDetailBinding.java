/*
 * Binds the children of the work_fragment_work_detail layout to typed, final fields so callers
 * reach each view without their own findViewById calls. Control enters either through an inflate
 * overload, which inflates the layout and hands its root to bind, or through bind directly for a
 * root that already exists. bind looks up each child ID in a fixed order, stops at the first one
 * that is absent and throws with that ID's resource name. Otherwise it passes every view to the
 * private constructor, which only stores them. The root must be a LinearLayoutCompat, and holding
 * the binding keeps every bound view referenced.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.torlanex.workimpl.ui.findwork.view.GiftBagBannerView;
import com.torlanex.workimpl.ui.workdetail.WorkDetailInquireIssueView;
import com.torlanex.workimpl.ui.workdetail.WorkDetailKitsView;
import com.torlanex.workimpl.ui.workdetail.WorkDetailRemainderTimeView;
import com.torlanex.workimpl.ui.workdetail.WorkDetailTagView;
import com.torlanex.workimpl.widget.WorkEvaluateCardView;
import com.jz.ad.nativelist.widget.NativeBannerAdView;
import com.jz.common.widget.MoneyTextView;
import com.jz.scaffold.tagflow.TagFlowLayout;
import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

/**
 * Instances come only from bind, because the constructor is private, so every field below has
 * already passed the null check there; the element types in the layout, not the field prefixes,
 * decide each field's type.
 */
public final class WorkFragmentWorkDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to LinearLayoutCompat, so a layout
   * whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clDetailBossContent;

  @NonNull
  public final ConstraintLayout clDetailContent;

  @NonNull
  public final ConstraintLayout clDetailMap;

  @NonNull
  public final ConstraintLayout clDetailRisk;

  @NonNull
  public final ConstraintLayout clDetailTips;

  /**
   * The prefix matches the ConstraintLayout fields around it, yet this field is a
   * GiftBagBannerView, and code touching it gets only that declared type's API.
   */
  @NonNull
  public final GiftBagBannerView clGiftView;

  @NonNull
  public final ConstraintLayout clHeadLayout;

  /**
   * Declared as LinearLayoutCompat whatever its prefix suggests; changing the element in the
   * layout changes this type and breaks every caller written against it.
   */
  @NonNull
  public final LinearLayoutCompat cvDetailAddress;

  @NonNull
  public final CardView cvDetailMap;

  /**
   * Typed as DrawableTextView despite the img prefix, as is imgIsVerified below.
   */
  @NonNull
  public final DrawableTextView imgIsCompany;

  @NonNull
  public final DrawableTextView imgIsVerified;

  @NonNull
  public final AppCompatImageView ivBombOrSticky;

  @NonNull
  public final AppCompatImageView ivCallEfficiency;

  @NonNull
  public final AppCompatImageView ivDetailContact;

  @NonNull
  public final AppCompatImageView ivDetailFull;

  @NonNull
  public final ImageFilterView ivDetailUserHeads;

  /**
   * Unlike its neighbours this one is a plain ImageView, matching an ImageView element in the
   * layout rather than an AppCompatImageView one.
   */
  @NonNull
  public final ImageView ivFreeCall;

  @NonNull
  public final AppCompatImageView ivGroupBomb;

  @NonNull
  public final AppCompatImageView ivHighSalary;

  @NonNull
  public final AppCompatImageView ivJobSticky;

  @NonNull
  public final AppCompatImageView ivLocalNoDistance;

  @NonNull
  public final AppCompatImageView ivTopRecruitments;

  @NonNull
  public final AppCompatImageView ivUserCompanyBanner;

  @NonNull
  public final AppCompatImageView ivUserVerifiedBigBanner;

  @NonNull
  public final AppCompatImageView ivUserVerifiedSmallBanner;

  /**
   * A plain LinearLayout, unlike the LinearLayoutCompat containers beside it; the two are separate
   * classes, so code written against one does not accept the other.
   */
  @NonNull
  public final LinearLayout llDetailKits;

  @NonNull
  public final LinearLayoutCompat llDetailSalary;

  @NonNull
  public final LinearLayoutCompat llOutStock;

  @NonNull
  public final LinearLayoutCompat llShareScreenshot;

  /**
   * An AMap TextureMapView; this binding forwards none of the map's lifecycle callbacks, so the
   * owner of the binding has to drive them for the map to render and release its resources.
   */
  @NonNull
  public final TextureMapView mvDetailMap;

  /**
   * Named with an rv prefix but typed as WorkDetailKitsView, and rvDetailTags below is a
   * WorkDetailTagView; callers see only the API of those declared types.
   */
  @NonNull
  public final WorkDetailKitsView rvDetailKits;

  @NonNull
  public final WorkDetailTagView rvDetailTags;

  /**
   * A plain RecyclerView with nothing attached by this class; rows appear only after the owner
   * sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvRiskList;

  @NonNull
  public final TagFlowLayout tagFlowWorkTypes;

  @NonNull
  public final AppCompatTextView tvBtnCall;

  @NonNull
  public final AppCompatTextView tvBtnCallTag;

  /**
   * A ConstraintLayout despite the tv prefix, so text setters cannot be called on it without going
   * through its children.
   */
  @NonNull
  public final ConstraintLayout tvDetailBossBg;

  @NonNull
  public final AppCompatTextView tvDetailBossEnterprise;

  @NonNull
  public final AppCompatTextView tvDetailBossPraise;

  @NonNull
  public final AppCompatTextView tvDetailCity;

  @NonNull
  public final AppCompatTextView tvDetailContent;

  @NonNull
  public final AppCompatTextView tvDetailContentAn;

  @NonNull
  public final AppCompatTextView tvDetailContentAway;

  @NonNull
  public final AppCompatTextView tvDetailSalary;

  /**
   * A MoneyTextView rather than the AppCompatTextView type used by the tv fields around it.
   */
  @NonNull
  public final MoneyTextView tvDetailSalaryMoney;

  @NonNull
  public final AppCompatTextView tvDetailTitle;

  @NonNull
  public final AppCompatTextView tvDetailUserName;

  @NonNull
  public final AppCompatTextView tvDetailWelfare;

  @NonNull
  public final AppCompatTextView tvDetailWorkNumber;

  @NonNull
  public final AppCompatTextView tvFailAudit;

  @NonNull
  public final AppCompatTextView tvFailAuditPhone;

  @NonNull
  public final AppCompatTextView tvLocalDistanceNum;

  @NonNull
  public final AppCompatTextView tvProjectTitle;

  @NonNull
  public final AppCompatTextView tvRiskTitle;

  @NonNull
  public final AppCompatTextView tvUserPhone;

  /**
   * Typed only as View, so without a cast only base View operations such as click listeners and
   * visibility are available.
   */
  @NonNull
  public final View vDetailMapClick;

  @NonNull
  public final WorkEvaluateCardView viewEvaluateCard;

  /**
   * Required like every other field, so a layout variant that lacks this ad view makes bind throw
   * instead of leaving the field null.
   */
  @NonNull
  public final NativeBannerAdView viewNativeAd;

  /**
   * The field name follows the layout ID work_appcompatimageview, so renaming that ID renames this
   * field and breaks its callers.
   */
  @NonNull
  public final AppCompatImageView workAppcompatimageview;

  @NonNull
  public final AppCompatTextView workDetailCardAddress;

  @NonNull
  public final WorkDetailInquireIssueView workInquireIssue;

  /**
   * Typed as the custom WorkDetailRemainderTimeView; any state it keeps lives in that view, since
   * this binding stores nothing but references.
   */
  @NonNull
  public final WorkDetailRemainderTimeView workRemainderTimeTop;

  /**
   * A plain View like vDetailMapClick; its lookup is the last one in bind, so it is reported only
   * when every earlier ID was found.
   */
  @NonNull
  public final View workView2;

  /**
   * Takes the root followed by the children in field order; because many neighbouring parameters
   * share a type, a swapped argument in bind's call still compiles and silently binds the wrong
   * view to a field.
   */
  private WorkFragmentWorkDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clDetailBossContent, @NonNull ConstraintLayout clDetailContent,
      @NonNull ConstraintLayout clDetailMap, @NonNull ConstraintLayout clDetailRisk,
      @NonNull ConstraintLayout clDetailTips, @NonNull GiftBagBannerView clGiftView,
      @NonNull ConstraintLayout clHeadLayout, @NonNull LinearLayoutCompat cvDetailAddress,
      @NonNull CardView cvDetailMap, @NonNull DrawableTextView imgIsCompany,
      @NonNull DrawableTextView imgIsVerified, @NonNull AppCompatImageView ivBombOrSticky,
      @NonNull AppCompatImageView ivCallEfficiency, @NonNull AppCompatImageView ivDetailContact,
      @NonNull AppCompatImageView ivDetailFull, @NonNull ImageFilterView ivDetailUserHeads,
      @NonNull ImageView ivFreeCall, @NonNull AppCompatImageView ivGroupBomb,
      @NonNull AppCompatImageView ivHighSalary, @NonNull AppCompatImageView ivJobSticky,
      @NonNull AppCompatImageView ivLocalNoDistance, @NonNull AppCompatImageView ivTopRecruitments,
      @NonNull AppCompatImageView ivUserCompanyBanner,
      @NonNull AppCompatImageView ivUserVerifiedBigBanner,
      @NonNull AppCompatImageView ivUserVerifiedSmallBanner, @NonNull LinearLayout llDetailKits,
      @NonNull LinearLayoutCompat llDetailSalary, @NonNull LinearLayoutCompat llOutStock,
      @NonNull LinearLayoutCompat llShareScreenshot, @NonNull TextureMapView mvDetailMap,
      @NonNull WorkDetailKitsView rvDetailKits, @NonNull WorkDetailTagView rvDetailTags,
      @NonNull RecyclerView rvRiskList, @NonNull TagFlowLayout tagFlowWorkTypes,
      @NonNull AppCompatTextView tvBtnCall, @NonNull AppCompatTextView tvBtnCallTag,
      @NonNull ConstraintLayout tvDetailBossBg, @NonNull AppCompatTextView tvDetailBossEnterprise,
      @NonNull AppCompatTextView tvDetailBossPraise, @NonNull AppCompatTextView tvDetailCity,
      @NonNull AppCompatTextView tvDetailContent, @NonNull AppCompatTextView tvDetailContentAn,
      @NonNull AppCompatTextView tvDetailContentAway, @NonNull AppCompatTextView tvDetailSalary,
      @NonNull MoneyTextView tvDetailSalaryMoney, @NonNull AppCompatTextView tvDetailTitle,
      @NonNull AppCompatTextView tvDetailUserName, @NonNull AppCompatTextView tvDetailWelfare,
      @NonNull AppCompatTextView tvDetailWorkNumber, @NonNull AppCompatTextView tvFailAudit,
      @NonNull AppCompatTextView tvFailAuditPhone, @NonNull AppCompatTextView tvLocalDistanceNum,
      @NonNull AppCompatTextView tvProjectTitle, @NonNull AppCompatTextView tvRiskTitle,
      @NonNull AppCompatTextView tvUserPhone, @NonNull View vDetailMapClick,
      @NonNull WorkEvaluateCardView viewEvaluateCard, @NonNull NativeBannerAdView viewNativeAd,
      @NonNull AppCompatImageView workAppcompatimageview,
      @NonNull AppCompatTextView workDetailCardAddress,
      @NonNull WorkDetailInquireIssueView workInquireIssue,
      @NonNull WorkDetailRemainderTimeView workRemainderTimeTop, @NonNull View workView2) {
    // Plain stores into final fields with no view access, so the constructor cannot fail once bind
    // has found every child.
    this.rootView = rootView;
    this.clDetailBossContent = clDetailBossContent;
    this.clDetailContent = clDetailContent;
    this.clDetailMap = clDetailMap;
    this.clDetailRisk = clDetailRisk;
    this.clDetailTips = clDetailTips;
    this.clGiftView = clGiftView;
    this.clHeadLayout = clHeadLayout;
    this.cvDetailAddress = cvDetailAddress;
    this.cvDetailMap = cvDetailMap;
    this.imgIsCompany = imgIsCompany;
    this.imgIsVerified = imgIsVerified;
    this.ivBombOrSticky = ivBombOrSticky;
    this.ivCallEfficiency = ivCallEfficiency;
    this.ivDetailContact = ivDetailContact;
    this.ivDetailFull = ivDetailFull;
    this.ivDetailUserHeads = ivDetailUserHeads;
    this.ivFreeCall = ivFreeCall;
    this.ivGroupBomb = ivGroupBomb;
    this.ivHighSalary = ivHighSalary;
    this.ivJobSticky = ivJobSticky;
    this.ivLocalNoDistance = ivLocalNoDistance;
    this.ivTopRecruitments = ivTopRecruitments;
    this.ivUserCompanyBanner = ivUserCompanyBanner;
    this.ivUserVerifiedBigBanner = ivUserVerifiedBigBanner;
    this.ivUserVerifiedSmallBanner = ivUserVerifiedSmallBanner;
    this.llDetailKits = llDetailKits;
    this.llDetailSalary = llDetailSalary;
    this.llOutStock = llOutStock;
    this.llShareScreenshot = llShareScreenshot;
    this.mvDetailMap = mvDetailMap;
    this.rvDetailKits = rvDetailKits;
    this.rvDetailTags = rvDetailTags;
    this.rvRiskList = rvRiskList;
    this.tagFlowWorkTypes = tagFlowWorkTypes;
    this.tvBtnCall = tvBtnCall;
    this.tvBtnCallTag = tvBtnCallTag;
    this.tvDetailBossBg = tvDetailBossBg;
    this.tvDetailBossEnterprise = tvDetailBossEnterprise;
    this.tvDetailBossPraise = tvDetailBossPraise;
    this.tvDetailCity = tvDetailCity;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailContentAn = tvDetailContentAn;
    this.tvDetailContentAway = tvDetailContentAway;
    this.tvDetailSalary = tvDetailSalary;
    this.tvDetailSalaryMoney = tvDetailSalaryMoney;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDetailUserName = tvDetailUserName;
    this.tvDetailWelfare = tvDetailWelfare;
    this.tvDetailWorkNumber = tvDetailWorkNumber;
    this.tvFailAudit = tvFailAudit;
    this.tvFailAuditPhone = tvFailAuditPhone;
    this.tvLocalDistanceNum = tvLocalDistanceNum;
    this.tvProjectTitle = tvProjectTitle;
    this.tvRiskTitle = tvRiskTitle;
    this.tvUserPhone = tvUserPhone;
    this.vDetailMapClick = vDetailMapClick;
    this.viewEvaluateCard = viewEvaluateCard;
    this.viewNativeAd = viewNativeAd;
    this.workAppcompatimageview = workAppcompatimageview;
    this.workDetailCardAddress = workDetailCardAddress;
    this.workInquireIssue = workInquireIssue;
    this.workRemainderTimeTop = workRemainderTimeTop;
    this.workView2 = workView2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the null parent from ever reaching addView in the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // must receive, rather than the parent; a non-null parent still supplies the LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.work_fragment_work_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after attaching, so if a required child is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static WorkFragmentWorkDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break straight to the single throw after it; only
    // a run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      // id is overwritten before each lookup, so at a break it still names the view that was not
      // found, and the throw reads it from there.
      id = R.id.cl_detail_boss_content;
      // findChildViewById is generic, so the cast to the declared type happens on assignment; a
      // child with this ID but a different class throws ClassCastException here instead of being
      // reported as missing.
      ConstraintLayout clDetailBossContent = ViewBindings.findChildViewById(rootView, id);
      if (clDetailBossContent == null) {
        break missingId;
      }

      id = R.id.cl_detail_content;
      ConstraintLayout clDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (clDetailContent == null) {
        break missingId;
      }

      id = R.id.cl_detail_map;
      ConstraintLayout clDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (clDetailMap == null) {
        break missingId;
      }

      id = R.id.cl_detail_risk;
      ConstraintLayout clDetailRisk = ViewBindings.findChildViewById(rootView, id);
      if (clDetailRisk == null) {
        break missingId;
      }

      id = R.id.cl_detail_tips;
      ConstraintLayout clDetailTips = ViewBindings.findChildViewById(rootView, id);
      if (clDetailTips == null) {
        break missingId;
      }

      id = R.id.cl_gift_view;
      GiftBagBannerView clGiftView = ViewBindings.findChildViewById(rootView, id);
      if (clGiftView == null) {
        break missingId;
      }

      id = R.id.cl_head_layout;
      ConstraintLayout clHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHeadLayout == null) {
        break missingId;
      }

      id = R.id.cv_detail_address;
      LinearLayoutCompat cvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailAddress == null) {
        break missingId;
      }

      id = R.id.cv_detail_map;
      CardView cvDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailMap == null) {
        break missingId;
      }

      id = R.id.img_is_company;
      DrawableTextView imgIsCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgIsCompany == null) {
        break missingId;
      }

      id = R.id.img_is_verified;
      DrawableTextView imgIsVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgIsVerified == null) {
        break missingId;
      }

      id = R.id.iv_bomb_or_sticky;
      AppCompatImageView ivBombOrSticky = ViewBindings.findChildViewById(rootView, id);
      if (ivBombOrSticky == null) {
        break missingId;
      }

      id = R.id.iv_call_efficiency;
      AppCompatImageView ivCallEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (ivCallEfficiency == null) {
        break missingId;
      }

      id = R.id.iv_detail_contact;
      AppCompatImageView ivDetailContact = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailContact == null) {
        break missingId;
      }

      id = R.id.iv_detail_full;
      AppCompatImageView ivDetailFull = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailFull == null) {
        break missingId;
      }

      id = R.id.iv_detail_user_heads;
      ImageFilterView ivDetailUserHeads = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailUserHeads == null) {
        break missingId;
      }

      // Declared as ImageView, so an AppCompatImageView element in the layout would also pass this
      // assignment, being a subclass of ImageView.
      id = R.id.iv_free_call;
      ImageView ivFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCall == null) {
        break missingId;
      }

      id = R.id.iv_group_bomb;
      AppCompatImageView ivGroupBomb = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupBomb == null) {
        break missingId;
      }

      id = R.id.iv_high_salary;
      AppCompatImageView ivHighSalary = ViewBindings.findChildViewById(rootView, id);
      if (ivHighSalary == null) {
        break missingId;
      }

      id = R.id.iv_job_sticky;
      AppCompatImageView ivJobSticky = ViewBindings.findChildViewById(rootView, id);
      if (ivJobSticky == null) {
        break missingId;
      }

      id = R.id.iv_local_no_distance;
      AppCompatImageView ivLocalNoDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalNoDistance == null) {
        break missingId;
      }

      id = R.id.iv_top_recruitments;
      AppCompatImageView ivTopRecruitments = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRecruitments == null) {
        break missingId;
      }

      id = R.id.iv_user_company_banner;
      AppCompatImageView ivUserCompanyBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCompanyBanner == null) {
        break missingId;
      }

      id = R.id.iv_user_verified_big_banner;
      AppCompatImageView ivUserVerifiedBigBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVerifiedBigBanner == null) {
        break missingId;
      }

      id = R.id.iv_user_verified_small_banner;
      AppCompatImageView ivUserVerifiedSmallBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVerifiedSmallBanner == null) {
        break missingId;
      }

      // Each lookup stands alone, so a new required view needs its own lookup here plus a field, a
      // constructor parameter, an assignment and an argument, all in matching positions.
      id = R.id.ll_detail_kits;
      LinearLayout llDetailKits = ViewBindings.findChildViewById(rootView, id);
      if (llDetailKits == null) {
        break missingId;
      }

      id = R.id.ll_detail_salary;
      LinearLayoutCompat llDetailSalary = ViewBindings.findChildViewById(rootView, id);
      if (llDetailSalary == null) {
        break missingId;
      }

      id = R.id.ll_out_stock;
      LinearLayoutCompat llOutStock = ViewBindings.findChildViewById(rootView, id);
      if (llOutStock == null) {
        break missingId;
      }

      id = R.id.ll_share_screenshot;
      LinearLayoutCompat llShareScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (llShareScreenshot == null) {
        break missingId;
      }

      // Found like any other child; nothing here starts the map, and an element that is not a
      // TextureMapView fails the assignment.
      id = R.id.mv_detail_map;
      TextureMapView mvDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (mvDetailMap == null) {
        break missingId;
      }

      id = R.id.rv_detail_kits;
      WorkDetailKitsView rvDetailKits = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailKits == null) {
        break missingId;
      }

      id = R.id.rv_detail_tags;
      WorkDetailTagView rvDetailTags = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailTags == null) {
        break missingId;
      }

      id = R.id.rv_risk_list;
      RecyclerView rvRiskList = ViewBindings.findChildViewById(rootView, id);
      if (rvRiskList == null) {
        break missingId;
      }

      id = R.id.tag_flow_work_types;
      TagFlowLayout tagFlowWorkTypes = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowWorkTypes == null) {
        break missingId;
      }

      // If both tv_btn_call and tv_user_phone were absent, the message would name tv_btn_call,
      // since it is checked earlier.
      id = R.id.tv_btn_call;
      AppCompatTextView tvBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCall == null) {
        break missingId;
      }

      id = R.id.tv_btn_call_tag;
      AppCompatTextView tvBtnCallTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCallTag == null) {
        break missingId;
      }

      id = R.id.tv_detail_boss_bg;
      ConstraintLayout tvDetailBossBg = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBossBg == null) {
        break missingId;
      }

      id = R.id.tv_detail_boss_enterprise;
      AppCompatTextView tvDetailBossEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBossEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_detail_boss_praise;
      AppCompatTextView tvDetailBossPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBossPraise == null) {
        break missingId;
      }

      id = R.id.tv_detail_city;
      AppCompatTextView tvDetailCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCity == null) {
        break missingId;
      }

      id = R.id.tv_detail_content;
      AppCompatTextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_content_an;
      AppCompatTextView tvDetailContentAn = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContentAn == null) {
        break missingId;
      }

      id = R.id.tv_detail_content_away;
      AppCompatTextView tvDetailContentAway = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContentAway == null) {
        break missingId;
      }

      id = R.id.tv_detail_salary;
      AppCompatTextView tvDetailSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSalary == null) {
        break missingId;
      }

      id = R.id.tv_detail_salary_money;
      MoneyTextView tvDetailSalaryMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSalaryMoney == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      AppCompatTextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_user_name;
      AppCompatTextView tvDetailUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailUserName == null) {
        break missingId;
      }

      id = R.id.tv_detail_welfare;
      AppCompatTextView tvDetailWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWelfare == null) {
        break missingId;
      }

      id = R.id.tv_detail_work_number;
      AppCompatTextView tvDetailWorkNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWorkNumber == null) {
        break missingId;
      }

      id = R.id.tv_fail_audit;
      AppCompatTextView tvFailAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvFailAudit == null) {
        break missingId;
      }

      id = R.id.tv_fail_audit_phone;
      AppCompatTextView tvFailAuditPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFailAuditPhone == null) {
        break missingId;
      }

      id = R.id.tv_local_distance_num;
      AppCompatTextView tvLocalDistanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalDistanceNum == null) {
        break missingId;
      }

      id = R.id.tv_project_title;
      AppCompatTextView tvProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_risk_title;
      AppCompatTextView tvRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      AppCompatTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Typed only as View, so any element class satisfies this lookup as long as the ID exists
      // under rootView.
      id = R.id.v_detail_map_click;
      View vDetailMapClick = ViewBindings.findChildViewById(rootView, id);
      if (vDetailMapClick == null) {
        break missingId;
      }

      id = R.id.view_evaluate_card;
      WorkEvaluateCardView viewEvaluateCard = ViewBindings.findChildViewById(rootView, id);
      if (viewEvaluateCard == null) {
        break missingId;
      }

      // A missing ad view is handled like any other missing child: the whole bind fails rather
      // than leaving the field null.
      id = R.id.view_native_ad;
      NativeBannerAdView viewNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (viewNativeAd == null) {
        break missingId;
      }

      id = R.id.work_appcompatimageview;
      AppCompatImageView workAppcompatimageview = ViewBindings.findChildViewById(rootView, id);
      if (workAppcompatimageview == null) {
        break missingId;
      }

      id = R.id.work_detail_card_address;
      AppCompatTextView workDetailCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (workDetailCardAddress == null) {
        break missingId;
      }

      id = R.id.work_inquire_issue;
      WorkDetailInquireIssueView workInquireIssue = ViewBindings.findChildViewById(rootView, id);
      if (workInquireIssue == null) {
        break missingId;
      }

      id = R.id.work_remainder_time_top;
      WorkDetailRemainderTimeView workRemainderTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (workRemainderTimeTop == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required ID was present.
      id = R.id.work_view2;
      View workView2 = ViewBindings.findChildViewById(rootView, id);
      if (workView2 == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type, and it runs after all children were
      // found, so a wrong root class surfaces as ClassCastException, not as a missing-ID error.
      return new WorkFragmentWorkDetailBinding((LinearLayoutCompat) rootView, clDetailBossContent,
          clDetailContent, clDetailMap, clDetailRisk, clDetailTips, clGiftView, clHeadLayout,
          cvDetailAddress, cvDetailMap, imgIsCompany, imgIsVerified, ivBombOrSticky,
          ivCallEfficiency, ivDetailContact, ivDetailFull, ivDetailUserHeads, ivFreeCall,
          ivGroupBomb, ivHighSalary, ivJobSticky, ivLocalNoDistance, ivTopRecruitments,
          ivUserCompanyBanner, ivUserVerifiedBigBanner, ivUserVerifiedSmallBanner, llDetailKits,
          llDetailSalary, llOutStock, llShareScreenshot, mvDetailMap, rvDetailKits, rvDetailTags,
          rvRiskList, tagFlowWorkTypes, tvBtnCall, tvBtnCallTag, tvDetailBossBg,
          tvDetailBossEnterprise, tvDetailBossPraise, tvDetailCity, tvDetailContent, tvDetailContentAn,
          tvDetailContentAway, tvDetailSalary, tvDetailSalaryMoney, tvDetailTitle, tvDetailUserName,
          tvDetailWelfare, tvDetailWorkNumber, tvFailAudit, tvFailAuditPhone, tvLocalDistanceNum,
          tvProjectTitle, tvRiskTitle, tvUserPhone, vDetailMapClick, viewEvaluateCard, viewNativeAd,
          workAppcompatimageview, workDetailCardAddress, workInquireIssue, workRemainderTimeTop,
          workView2);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry form, so a missing cl_detail_map gives a name ending in id/cl_detail_map.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though nothing was dereferenced; its message
    // carries the resource name so the mismatched layout can be located.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
