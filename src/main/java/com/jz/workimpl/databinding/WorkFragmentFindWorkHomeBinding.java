/*
 * Binds the work_fragment_find_work_home layout to nineteen final view fields. inflate builds the
 * tree and calls bind, and bind resolves every view by id in a fixed order before passing them to
 * the private constructor. A single missing view stops bind with a NullPointerException naming
 * that view's resource. The declared field types come from the lookups, not from the id names:
 * clTitleBar is held as a LinearLayout, and three ids are held only as plain View.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torlanex.workimpl.ui.findwork.view.CountDownView;
import com.jz.scaffold.jgjui.layout.JGJUIConstraintLayout;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

public final class WorkFragmentFindWorkHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; it is not among the nineteen looked-up
   * views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContactRecord;

  /**
   * Typed as LinearLayout, so the view under cl_title_bar must be a LinearLayout or a subclass of
   * it, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clTitleBar;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final AppCompatImageView ivRecommendTips;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final AppCompatImageView ivVoiceIcon;

  @NonNull
  public final LinearLayout llAddWorkType;

  @NonNull
  public final LinearLayout llLoginTips;

  /**
   * Held as the JGJUIConstraintLayout subclass, so only a view of that class or a subclass
   * satisfies the lookup.
   */
  @NonNull
  public final JGJUIConstraintLayout llSearchWork;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutParent;

  @NonNull
  public final CustomBoldTextView tvAddWorkType;

  @NonNull
  public final DrawableTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvManageUserCard;

  /**
   * Plain TextView, so any TextView subclass under this id is accepted.
   */
  @NonNull
  public final TextView tvSearchText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Held as a bare View, so bind checks only that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View viewRedDot;

  /**
   * Also a bare View; its presence is the only thing bind requires.
   */
  @NonNull
  public final View viewRedDotResume;

  /**
   * Bare View as well; any widget class under view_status_bar passes the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Only bind calls this, after confirming that all nineteen arguments are non-null; the
   * constructor only assigns fields.
   */
  private WorkFragmentFindWorkHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactRecord, @NonNull LinearLayout clTitleBar,
      @NonNull CountDownView countDownView, @NonNull AppCompatImageView ivRecommendTips,
      @NonNull AppCompatImageView ivSearchIcon, @NonNull AppCompatImageView ivVoiceIcon,
      @NonNull LinearLayout llAddWorkType, @NonNull LinearLayout llLoginTips,
      @NonNull JGJUIConstraintLayout llSearchWork, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout tabLayoutParent, @NonNull CustomBoldTextView tvAddWorkType,
      @NonNull DrawableTextView tvLogin, @NonNull AppCompatTextView tvManageUserCard,
      @NonNull TextView tvSearchText, @NonNull ViewPager2 viewPager, @NonNull View viewRedDot,
      @NonNull View viewRedDotResume, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clContactRecord = clContactRecord;
    this.clTitleBar = clTitleBar;
    this.countDownView = countDownView;
    this.ivRecommendTips = ivRecommendTips;
    this.ivSearchIcon = ivSearchIcon;
    this.ivVoiceIcon = ivVoiceIcon;
    this.llAddWorkType = llAddWorkType;
    this.llLoginTips = llLoginTips;
    this.llSearchWork = llSearchWork;
    this.tabLayout = tabLayout;
    this.tabLayoutParent = tabLayoutParent;
    this.tvAddWorkType = tvAddWorkType;
    this.tvLogin = tvLogin;
    this.tvManageUserCard = tvManageUserCard;
    this.tvSearchText = tvSearchText;
    this.viewPager = viewPager;
    this.viewRedDot = viewRedDot;
    this.viewRedDotResume = viewRedDotResume;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Covariant override: returns ConstraintLayout, which is the type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no LayoutParams are made from the root's layout_ attributes.
   */
  @NonNull
  public static WorkFragmentFindWorkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentFindWorkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root itself, and the parent only supplies the
    // LayoutParams type; attaching is left to the check below.
    View root = inflater.inflate(R.layout.work_fragment_find_work_home, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentFindWorkHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the return with id still set to the missing view's id. Because
    // the order is fixed, if tab_layout and view_pager were both absent, only tab_layout would be
    // reported.
    missingId: {
      id = R.id.cl_contact_record;
      // findChildViewById looks among the root's descendants only; a wrong class under this id
      // throws ClassCastException at this assignment rather than breaking out.
      ConstraintLayout clContactRecord = ViewBindings.findChildViewById(rootView, id);
      if (clContactRecord == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      LinearLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.iv_recommend_tips;
      AppCompatImageView ivRecommendTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendTips == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_icon;
      AppCompatImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_work_type;
      LinearLayout llAddWorkType = ViewBindings.findChildViewById(rootView, id);
      if (llAddWorkType == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.ll_search_work;
      JGJUIConstraintLayout llSearchWork = ViewBindings.findChildViewById(rootView, id);
      if (llSearchWork == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_parent;
      // tab_layout_parent is looked up independently of tab_layout, so neither lookup depends on
      // the other being found first.
      ConstraintLayout tabLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutParent == null) {
        break missingId;
      }

      id = R.id.tv_add_work_type;
      CustomBoldTextView tvAddWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWorkType == null) {
        break missingId;
      }

      id = R.id.tv_login;
      DrawableTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_manage_user_card;
      AppCompatTextView tvManageUserCard = ViewBindings.findChildViewById(rootView, id);
      if (tvManageUserCard == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      id = R.id.view_red_dot_resume;
      View viewRedDotResume = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDotResume == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new WorkFragmentFindWorkHomeBinding((ConstraintLayout) rootView, clContactRecord,
          clTitleBar, countDownView, ivRecommendTips, ivSearchIcon, ivVoiceIcon, llAddWorkType,
          llLoginTips, llSearchWork, tabLayout, tabLayoutParent, tvAddWorkType, tvLogin,
          tvManageUserCard, tvSearchText, viewPager, viewRedDot, viewRedDotResume, viewStatusBar);
    }
    // Resolves the id to its package:type/entry name, for instance one ending in
    // id/view_status_bar; an id unknown to these resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view through NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
