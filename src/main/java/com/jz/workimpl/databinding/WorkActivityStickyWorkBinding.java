/*
 * Wraps one inflated Android layout and exposes each of its required child views as a typed, final
 * field. Both inflate overloads load the layout resource and pass the resulting root to bind,
 * which looks up every child id and returns a binding only when all of them are found. If any id
 * is absent, bind throws before a binding exists, so holding an instance means every field is
 * non-null. The binding keeps no other state, and getRoot hands back the same ConstraintLayout
 * that bind was given.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torlanex.workimpl.ui.groupbomb.CreateChatGroupBombView;
import com.jz.scaffold.jgjui.layout.JGJUILinearLayout;
import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.tagflow.TagFlowLayout;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.workimpl.R;

/**
 * Holds fixed references to the views of one inflated layout; instances come only from the static
 * inflate and bind methods because the constructor is private.
 */
public final class WorkActivityStickyWorkBinding implements ViewBinding {
  /**
   * The view that bind received, kept with its narrowed ConstraintLayout type so getRoot can
   * return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, assigned once in the constructor from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat cclGroupBottomBtn;

  @NonNull
  public final ConstraintLayout cclStickyBottomBtn;

  /**
   * Declared with its concrete custom type, so callers can use that class's own methods without
   * casting.
   */
  @NonNull
  public final CreateChatGroupBombView chatGroupBombView;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final ConstraintLayout cslBottomStickySelect;

  @NonNull
  public final ConstraintLayout cslStickyMenu;

  @NonNull
  public final AppCompatImageView ivStickyBanner;

  @NonNull
  public final AppCompatImageView ivTabShow;

  @NonNull
  public final AppCompatImageView ivTabTitle;

  @NonNull
  public final ConstraintLayout layPublishTab;

  @NonNull
  public final LinearLayout llBgShowDefault;

  @NonNull
  public final RelativeLayout llEndTime;

  /**
   * Typed as JGJUILinearLayout rather than LinearLayout, so the lookup in bind also checks the
   * view's class.
   */
  @NonNull
  public final JGJUILinearLayout llHornTipsBanner;

  @NonNull
  public final RelativeLayout llStickyWork;

  @NonNull
  public final RelativeLayout llTopDefault;

  @NonNull
  public final RelativeLayout llTopExamineTip;

  @NonNull
  public final RelativeLayout llTopFinishTip;

  /**
   * Although the name says sc, the declared type is CoordinatorLayout, and bind's lookup enforces
   * that type.
   */
  @NonNull
  public final CoordinatorLayout scView;

  /**
   * Declared only as View, so bind checks that the id exists but does not check any subclass, and
   * callers get only View methods.
   */
  @NonNull
  public final View tabGroupAction;

  @NonNull
  public final ConstraintLayout tabGroupItems;

  /**
   * Like tabGroupAction, this is a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View tabStickyAction;

  @NonNull
  public final ConstraintLayout tabStickyItems;

  @NonNull
  public final TagFlowLayout tagPhones;

  @NonNull
  public final TagFlowLayout tagSelectedCity;

  @NonNull
  public final TagFlowLayout tfSelectedTime;

  @NonNull
  public final CustomBoldTextView tvCityTitle;

  @NonNull
  public final AppCompatTextView tvConsumeTitle;

  @NonNull
  public final CustomBoldTextView tvDataTitle;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final CustomBoldTextView tvEndTitle;

  @NonNull
  public final AppCompatTextView tvEquityInfo;

  /**
   * Declared as plain TextView, which means AppCompatTextView or any other TextView subclass in
   * the layout also passes the lookup.
   */
  @NonNull
  public final TextView tvExamineContent;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvFinishOther;

  @NonNull
  public final CustomBoldTextView tvFinishTip;

  @NonNull
  public final AppCompatTextView tvGroupBean;

  /**
   * Uses the JGJUITextView type, which is stricter than the AppCompatTextView fields around it.
   */
  @NonNull
  public final JGJUITextView tvGroupConfirm;

  @NonNull
  public final AppCompatTextView tvGroupSTip;

  @NonNull
  public final AppCompatTextView tvHornTips;

  @NonNull
  public final AppCompatTextView tvMembersCount;

  @NonNull
  public final CustomBoldTextView tvNextTime;

  @NonNull
  public final CustomBoldTextView tvNextTitle;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final CustomBoldTextView tvPublishTip;

  @NonNull
  public final AppCompatTextView tvSelectData;

  @NonNull
  public final CustomBoldTextView tvSoonTime;

  @NonNull
  public final AppCompatTextView tvSpend;

  @NonNull
  public final AppCompatTextView tvStickyConfirm;

  @NonNull
  public final AppCompatTextView tvStickySubscribe;

  @NonNull
  public final AppCompatTextView tvStickyTake;

  @NonNull
  public final CustomBoldTextView tvStickyTitle;

  @NonNull
  public final CustomBoldTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvWorkChange;

  @NonNull
  public final AppCompatTextView tvWorkInfo;

  @NonNull
  public final CustomBoldTextView tvWorkTitle;

  /**
   * Declared as a plain View, so only the id's presence matters when binding.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * The last field checked in bind; because the ids are checked in alphabetical order, a layout
   * missing only this view fails at the very end of the lookups.
   */
  @NonNull
  public final NavbarView viewTitleBar;

  private WorkActivityStickyWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat cclGroupBottomBtn,
      @NonNull ConstraintLayout cclStickyBottomBtn,
      @NonNull CreateChatGroupBombView chatGroupBombView, @NonNull ConstraintLayout cslBottom,
      @NonNull ConstraintLayout cslBottomStickySelect, @NonNull ConstraintLayout cslStickyMenu,
      @NonNull AppCompatImageView ivStickyBanner, @NonNull AppCompatImageView ivTabShow,
      @NonNull AppCompatImageView ivTabTitle, @NonNull ConstraintLayout layPublishTab,
      @NonNull LinearLayout llBgShowDefault, @NonNull RelativeLayout llEndTime,
      @NonNull JGJUILinearLayout llHornTipsBanner, @NonNull RelativeLayout llStickyWork,
      @NonNull RelativeLayout llTopDefault, @NonNull RelativeLayout llTopExamineTip,
      @NonNull RelativeLayout llTopFinishTip, @NonNull CoordinatorLayout scView,
      @NonNull View tabGroupAction, @NonNull ConstraintLayout tabGroupItems,
      @NonNull View tabStickyAction, @NonNull ConstraintLayout tabStickyItems,
      @NonNull TagFlowLayout tagPhones, @NonNull TagFlowLayout tagSelectedCity,
      @NonNull TagFlowLayout tfSelectedTime, @NonNull CustomBoldTextView tvCityTitle,
      @NonNull AppCompatTextView tvConsumeTitle, @NonNull CustomBoldTextView tvDataTitle,
      @NonNull AppCompatTextView tvDiscount, @NonNull CustomBoldTextView tvEndTitle,
      @NonNull AppCompatTextView tvEquityInfo, @NonNull TextView tvExamineContent,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvFinishOther,
      @NonNull CustomBoldTextView tvFinishTip, @NonNull AppCompatTextView tvGroupBean,
      @NonNull JGJUITextView tvGroupConfirm, @NonNull AppCompatTextView tvGroupSTip,
      @NonNull AppCompatTextView tvHornTips, @NonNull AppCompatTextView tvMembersCount,
      @NonNull CustomBoldTextView tvNextTime, @NonNull CustomBoldTextView tvNextTitle,
      @NonNull AppCompatTextView tvNote, @NonNull CustomBoldTextView tvPublishTip,
      @NonNull AppCompatTextView tvSelectData, @NonNull CustomBoldTextView tvSoonTime,
      @NonNull AppCompatTextView tvSpend, @NonNull AppCompatTextView tvStickyConfirm,
      @NonNull AppCompatTextView tvStickySubscribe, @NonNull AppCompatTextView tvStickyTake,
      @NonNull CustomBoldTextView tvStickyTitle, @NonNull CustomBoldTextView tvTimeTitle,
      @NonNull AppCompatTextView tvWorkChange, @NonNull AppCompatTextView tvWorkInfo,
      @NonNull CustomBoldTextView tvWorkTitle, @NonNull View viewBottomLine,
      @NonNull NavbarView viewTitleBar) {
    // Stores the root first so getRoot always returns the view the binding was built from,
    // whichever way bind was reached.
    this.rootView = rootView;
    this.appbar = appbar;
    this.cclGroupBottomBtn = cclGroupBottomBtn;
    this.cclStickyBottomBtn = cclStickyBottomBtn;
    this.chatGroupBombView = chatGroupBombView;
    this.cslBottom = cslBottom;
    this.cslBottomStickySelect = cslBottomStickySelect;
    this.cslStickyMenu = cslStickyMenu;
    this.ivStickyBanner = ivStickyBanner;
    this.ivTabShow = ivTabShow;
    this.ivTabTitle = ivTabTitle;
    this.layPublishTab = layPublishTab;
    this.llBgShowDefault = llBgShowDefault;
    this.llEndTime = llEndTime;
    this.llHornTipsBanner = llHornTipsBanner;
    this.llStickyWork = llStickyWork;
    this.llTopDefault = llTopDefault;
    this.llTopExamineTip = llTopExamineTip;
    this.llTopFinishTip = llTopFinishTip;
    this.scView = scView;
    this.tabGroupAction = tabGroupAction;
    this.tabGroupItems = tabGroupItems;
    this.tabStickyAction = tabStickyAction;
    this.tabStickyItems = tabStickyItems;
    this.tagPhones = tagPhones;
    this.tagSelectedCity = tagSelectedCity;
    this.tfSelectedTime = tfSelectedTime;
    this.tvCityTitle = tvCityTitle;
    this.tvConsumeTitle = tvConsumeTitle;
    this.tvDataTitle = tvDataTitle;
    this.tvDiscount = tvDiscount;
    this.tvEndTitle = tvEndTitle;
    this.tvEquityInfo = tvEquityInfo;
    this.tvExamineContent = tvExamineContent;
    this.tvExpirationDate = tvExpirationDate;
    this.tvFinishOther = tvFinishOther;
    this.tvFinishTip = tvFinishTip;
    this.tvGroupBean = tvGroupBean;
    this.tvGroupConfirm = tvGroupConfirm;
    this.tvGroupSTip = tvGroupSTip;
    this.tvHornTips = tvHornTips;
    this.tvMembersCount = tvMembersCount;
    this.tvNextTime = tvNextTime;
    this.tvNextTitle = tvNextTitle;
    this.tvNote = tvNote;
    this.tvPublishTip = tvPublishTip;
    this.tvSelectData = tvSelectData;
    this.tvSoonTime = tvSoonTime;
    this.tvSpend = tvSpend;
    this.tvStickyConfirm = tvStickyConfirm;
    this.tvStickySubscribe = tvStickySubscribe;
    this.tvStickyTake = tvStickyTake;
    this.tvStickyTitle = tvStickyTitle;
    this.tvTimeTitle = tvTimeTitle;
    this.tvWorkChange = tvWorkChange;
    this.tvWorkInfo = tvWorkInfo;
    this.tvWorkTitle = tvWorkTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewTitleBar = viewTitleBar;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers such
   * as setContentView need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference; the root is not searched again or inflated again.
    return rootView;
  }

  /**
   * Convenience overload for when there is no parent, as with an activity's content view; layout
   * params from the root tag are then not resolved against any parent.
   */
  @NonNull
  public static WorkActivityStickyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with attachToParent false keeps the three-argument overload away from its
    // parent.addView call, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to parent. A null parent is allowed only when
   * attachToParent is false.
   */
  @NonNull
  public static WorkActivityStickyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when the caller asked to attach, makes inflate return the layout's
    // own root rather than parent; bind needs that root to search for the child ids and to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.work_activity_sticky_work, parent, false);
    // Attaching here, after inflation, gives the same result as letting the inflater attach while
    // still keeping root as the returned view. A null parent with attachToParent set to true
    // throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same checks as an externally created view, so a bad layout fails
    // here rather than later when a field is used.
    return bind(root);
  }

  /**
   * Builds a binding from a view that already exists, for example one inflated elsewhere. It
   * throws NullPointerException naming the first required id it cannot find, and throws
   * ClassCastException if a view has an unexpected type or if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static WorkActivityStickyWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block lets each failed lookup jump straight to the error report with break, while
    // the success path returns from inside the block. Control therefore only falls past the block
    // when some view is missing.
    missingId: {
      // Ids are checked in alphabetical order, not the order of the views on screen. For example,
      // if both tv_note and tv_spend are absent, tv_note is checked first and is the one reported.
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView. The generic return type is
      // inferred from this variable, so a view with this id but of an unrelated class causes a
      // ClassCastException on the assignment rather than a null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      // Stopping at the first null skips all later lookups. The exception therefore reports one
      // missing id at a time, even when several are missing.
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ccl_group_bottom_btn;
      LinearLayoutCompat cclGroupBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (cclGroupBottomBtn == null) {
        break missingId;
      }

      id = R.id.ccl_sticky_bottom_btn;
      ConstraintLayout cclStickyBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (cclStickyBottomBtn == null) {
        break missingId;
      }

      id = R.id.chat_group_bomb_view;
      CreateChatGroupBombView chatGroupBombView = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupBombView == null) {
        break missingId;
      }

      id = R.id.csl_bottom;
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.csl_bottom_sticky_select;
      ConstraintLayout cslBottomStickySelect = ViewBindings.findChildViewById(rootView, id);
      if (cslBottomStickySelect == null) {
        break missingId;
      }

      id = R.id.csl_sticky_menu;
      ConstraintLayout cslStickyMenu = ViewBindings.findChildViewById(rootView, id);
      if (cslStickyMenu == null) {
        break missingId;
      }

      id = R.id.iv_sticky_banner;
      AppCompatImageView ivStickyBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivStickyBanner == null) {
        break missingId;
      }

      id = R.id.iv_tab_show;
      AppCompatImageView ivTabShow = ViewBindings.findChildViewById(rootView, id);
      if (ivTabShow == null) {
        break missingId;
      }

      id = R.id.iv_tab_title;
      AppCompatImageView ivTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTitle == null) {
        break missingId;
      }

      id = R.id.lay_publish_tab;
      ConstraintLayout layPublishTab = ViewBindings.findChildViewById(rootView, id);
      if (layPublishTab == null) {
        break missingId;
      }

      id = R.id.ll_bg_show_default;
      LinearLayout llBgShowDefault = ViewBindings.findChildViewById(rootView, id);
      if (llBgShowDefault == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      RelativeLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_horn_tips_banner;
      JGJUILinearLayout llHornTipsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llHornTipsBanner == null) {
        break missingId;
      }

      id = R.id.ll_sticky_work;
      RelativeLayout llStickyWork = ViewBindings.findChildViewById(rootView, id);
      if (llStickyWork == null) {
        break missingId;
      }

      id = R.id.ll_top_default;
      RelativeLayout llTopDefault = ViewBindings.findChildViewById(rootView, id);
      if (llTopDefault == null) {
        break missingId;
      }

      id = R.id.ll_top_examine_tip;
      RelativeLayout llTopExamineTip = ViewBindings.findChildViewById(rootView, id);
      if (llTopExamineTip == null) {
        break missingId;
      }

      id = R.id.ll_top_finish_tip;
      RelativeLayout llTopFinishTip = ViewBindings.findChildViewById(rootView, id);
      if (llTopFinishTip == null) {
        break missingId;
      }

      id = R.id.sc_view;
      CoordinatorLayout scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      // With a target type of View, any view with this id passes, so this check can only fail when
      // the id is absent.
      id = R.id.tab_group_action;
      View tabGroupAction = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupAction == null) {
        break missingId;
      }

      id = R.id.tab_group_items;
      ConstraintLayout tabGroupItems = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupItems == null) {
        break missingId;
      }

      id = R.id.tab_sticky_action;
      View tabStickyAction = ViewBindings.findChildViewById(rootView, id);
      if (tabStickyAction == null) {
        break missingId;
      }

      id = R.id.tab_sticky_items;
      ConstraintLayout tabStickyItems = ViewBindings.findChildViewById(rootView, id);
      if (tabStickyItems == null) {
        break missingId;
      }

      // The three flow-layout lookups in a row must each find a TagFlowLayout or one of its
      // subclasses; finding some other ViewGroup with the same id fails the cast.
      id = R.id.tag_phones;
      TagFlowLayout tagPhones = ViewBindings.findChildViewById(rootView, id);
      if (tagPhones == null) {
        break missingId;
      }

      id = R.id.tag_selected_city;
      TagFlowLayout tagSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectedCity == null) {
        break missingId;
      }

      id = R.id.tf_selected_time;
      TagFlowLayout tfSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tfSelectedTime == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      CustomBoldTextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_consume_title;
      AppCompatTextView tvConsumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      CustomBoldTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      CustomBoldTextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_equity_info;
      AppCompatTextView tvEquityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityInfo == null) {
        break missingId;
      }

      id = R.id.tv_examine_content;
      // A TextView target accepts any TextView subclass, so changing this widget's class in the
      // layout to another TextView subclass does not break the binding.
      TextView tvExamineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineContent == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_finish_other;
      TextView tvFinishOther = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishOther == null) {
        break missingId;
      }

      id = R.id.tv_finish_tip;
      CustomBoldTextView tvFinishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTip == null) {
        break missingId;
      }

      id = R.id.tv_group_bean;
      AppCompatTextView tvGroupBean = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBean == null) {
        break missingId;
      }

      id = R.id.tv_group_confirm;
      // This lookup demands JGJUITextView specifically; if the layout changed this widget to a
      // plain TextView, bind would fail with ClassCastException rather than the missing-view
      // message.
      JGJUITextView tvGroupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupConfirm == null) {
        break missingId;
      }

      id = R.id.tv_group_s_tip;
      AppCompatTextView tvGroupSTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSTip == null) {
        break missingId;
      }

      id = R.id.tv_horn_tips;
      AppCompatTextView tvHornTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHornTips == null) {
        break missingId;
      }

      id = R.id.tv_members_count;
      AppCompatTextView tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      CustomBoldTextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_next_title;
      CustomBoldTextView tvNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_publish_tip;
      CustomBoldTextView tvPublishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTip == null) {
        break missingId;
      }

      id = R.id.tv_select_data;
      AppCompatTextView tvSelectData = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectData == null) {
        break missingId;
      }

      id = R.id.tv_soon_time;
      CustomBoldTextView tvSoonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSoonTime == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      AppCompatTextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tv_sticky_confirm;
      AppCompatTextView tvStickyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sticky_subscribe;
      AppCompatTextView tvStickySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvStickySubscribe == null) {
        break missingId;
      }

      id = R.id.tv_sticky_take;
      AppCompatTextView tvStickyTake = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyTake == null) {
        break missingId;
      }

      id = R.id.tv_sticky_title;
      CustomBoldTextView tvStickyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      CustomBoldTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_change;
      AppCompatTextView tvWorkChange = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkChange == null) {
        break missingId;
      }

      id = R.id.tv_work_info;
      AppCompatTextView tvWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkInfo == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      CustomBoldTextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The final lookup; once it succeeds, every local passed to the constructor below is known
      // to be non-null.
      id = R.id.view_title_bar;
      NavbarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout happens only after all lookups pass. A root of any
      // other type therefore fails here with ClassCastException, after the lookups have already
      // succeeded.
      return new WorkActivityStickyWorkBinding((ConstraintLayout) rootView, appbar,
          cclGroupBottomBtn, cclStickyBottomBtn, chatGroupBombView, cslBottom, cslBottomStickySelect,
          cslStickyMenu, ivStickyBanner, ivTabShow, ivTabTitle, layPublishTab, llBgShowDefault,
          llEndTime, llHornTipsBanner, llStickyWork, llTopDefault, llTopExamineTip, llTopFinishTip,
          scView, tabGroupAction, tabGroupItems, tabStickyAction, tabStickyItems, tagPhones,
          tagSelectedCity, tfSelectedTime, tvCityTitle, tvConsumeTitle, tvDataTitle, tvDiscount,
          tvEndTitle, tvEquityInfo, tvExamineContent, tvExpirationDate, tvFinishOther, tvFinishTip,
          tvGroupBean, tvGroupConfirm, tvGroupSTip, tvHornTips, tvMembersCount, tvNextTime,
          tvNextTitle, tvNote, tvPublishTip, tvSelectData, tvSoonTime, tvSpend, tvStickyConfirm,
          tvStickySubscribe, tvStickyTake, tvStickyTitle, tvTimeTitle, tvWorkChange, tvWorkInfo,
          tvWorkTitle, viewBottomLine, viewTitleBar);
    }
    // Reached only through a break, so id holds the id of the lookup that just failed.
    // getResourceName turns it into a readable name of the form package:id/entry, such as one
    // ending in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used as the failure type. Callers that catch it can read the
    // resource name from the message, but no binding is returned and no fields are left partly
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
