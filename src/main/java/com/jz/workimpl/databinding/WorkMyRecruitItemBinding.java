/*
 * Binds the children of the work_my_recruit_item layout to typed, final fields, so a caller can
 * reach each child without its own findViewById calls. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up 36 children by ID in a fixed order. It builds the object through
 * the private constructor only when every child is present, and otherwise throws naming the first
 * absent ID. The root is held privately and handed out by getRoot.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;
import com.torlanex.workimpl.ui.findworker.view.published.CountdownTimeView;
import com.jz.common.widget.MoneyTextView;
import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

/**
 * 我的招聘 - Item
 */
public final class WorkMyRecruitItemBinding implements ViewBinding {

  /**
   * Root of the row, reached only through getRoot. bind fills it by casting the view it was given,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once in the constructor and never reassigned. Each is non-null
   * because bind only constructs the object after finding all of them.
   */
  @NonNull
  public final ConstraintLayout clGroupBomb;

  @NonNull
  public final AppCompatImageView ivEnterpriseStatus;

  @NonNull
  public final AppCompatImageView ivGroupBombIcon;

  @NonNull
  public final AppCompatImageView ivGroupBombStatus;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llEnterprise;

  @NonNull
  public final LinearLayoutCompat llSalary;

  @NonNull
  public final LinearLayoutCompat llStickyTopping;

  /**
   * Despite the ll prefix this child is typed as a ConstraintLayout, and bind fetches it with that
   * type. Changing the element in the layout means changing this field and its lookup together.
   */
  @NonNull
  public final ConstraintLayout llSubParent;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final JGJUITextView resetPublish;

  @NonNull
  public final DrawableTextView tvCopy;

  @NonNull
  public final JGJUITextView tvCreateTime;

  @NonNull
  public final JGJUITextView tvDelete;

  @NonNull
  public final TextView tvEnterpriseEquity;

  @NonNull
  public final TextView tvEquityTipNext;

  @NonNull
  public final JGJUITextView tvExpand;

  @NonNull
  public final JGJUITextView tvFull;

  @NonNull
  public final JGJUITextView tvFullStopTip;

  @NonNull
  public final TextView tvGroupBombNumber;

  @NonNull
  public final JGJUITextView tvModify;

  @NonNull
  public final JGJUITextView tvPublish;

  @NonNull
  public final JGJUITextView tvRefresh;

  /**
   * tvSalary and tvUnit are both MoneyTextView. findChildViewById is generic, so if an element of
   * another type had the ID tv_salary, bind would fail with a ClassCastException at the assignment
   * instead of getting null.
   */
  @NonNull
  public final MoneyTextView tvSalary;

  @NonNull
  public final TextView tvStickyCity;

  @NonNull
  public final TextView tvStickyToTopping;

  @NonNull
  public final JGJUITextView tvStickyWork;

  @NonNull
  public final JGJUITextView tvStop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MoneyTextView tvUnit;

  @NonNull
  public final JGJUITextView tvUnpass;

  @NonNull
  public final CountdownTimeView viewCountdownEnterprise;

  @NonNull
  public final CountdownTimeView viewCountdownSticky;

  /**
   * viewFullStopTop and viewLine are bound as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View viewFullStopTop;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WorkTypeTagView viewTag;

  /**
   * Private so that bind is the only way to build an instance. It just stores the views bind has
   * already checked, in the same order bind passes them.
   */
  private WorkMyRecruitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupBomb, @NonNull AppCompatImageView ivEnterpriseStatus,
      @NonNull AppCompatImageView ivGroupBombIcon, @NonNull AppCompatImageView ivGroupBombStatus,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayoutCompat llEnterprise,
      @NonNull LinearLayoutCompat llSalary, @NonNull LinearLayoutCompat llStickyTopping,
      @NonNull ConstraintLayout llSubParent, @NonNull LinearLayoutCompat llTop,
      @NonNull JGJUITextView resetPublish, @NonNull DrawableTextView tvCopy,
      @NonNull JGJUITextView tvCreateTime, @NonNull JGJUITextView tvDelete,
      @NonNull TextView tvEnterpriseEquity, @NonNull TextView tvEquityTipNext,
      @NonNull JGJUITextView tvExpand, @NonNull JGJUITextView tvFull,
      @NonNull JGJUITextView tvFullStopTip, @NonNull TextView tvGroupBombNumber,
      @NonNull JGJUITextView tvModify, @NonNull JGJUITextView tvPublish,
      @NonNull JGJUITextView tvRefresh, @NonNull MoneyTextView tvSalary,
      @NonNull TextView tvStickyCity, @NonNull TextView tvStickyToTopping,
      @NonNull JGJUITextView tvStickyWork, @NonNull JGJUITextView tvStop,
      @NonNull TextView tvTitle, @NonNull MoneyTextView tvUnit, @NonNull JGJUITextView tvUnpass,
      @NonNull CountdownTimeView viewCountdownEnterprise,
      @NonNull CountdownTimeView viewCountdownSticky, @NonNull View viewFullStopTop,
      @NonNull View viewLine, @NonNull WorkTypeTagView viewTag) {
    this.rootView = rootView;
    this.clGroupBomb = clGroupBomb;
    this.ivEnterpriseStatus = ivEnterpriseStatus;
    this.ivGroupBombIcon = ivGroupBombIcon;
    this.ivGroupBombStatus = ivGroupBombStatus;
    this.ivStatus = ivStatus;
    this.llEnterprise = llEnterprise;
    this.llSalary = llSalary;
    this.llStickyTopping = llStickyTopping;
    this.llSubParent = llSubParent;
    this.llTop = llTop;
    this.resetPublish = resetPublish;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvDelete = tvDelete;
    this.tvEnterpriseEquity = tvEnterpriseEquity;
    this.tvEquityTipNext = tvEquityTipNext;
    this.tvExpand = tvExpand;
    this.tvFull = tvFull;
    this.tvFullStopTip = tvFullStopTip;
    this.tvGroupBombNumber = tvGroupBombNumber;
    this.tvModify = tvModify;
    this.tvPublish = tvPublish;
    this.tvRefresh = tvRefresh;
    this.tvSalary = tvSalary;
    this.tvStickyCity = tvStickyCity;
    this.tvStickyToTopping = tvStickyToTopping;
    this.tvStickyWork = tvStickyWork;
    this.tvStop = tvStop;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnpass = tvUnpass;
    this.viewCountdownEnterprise = viewCountdownEnterprise;
    this.viewCountdownSticky = viewCountdownSticky;
    this.viewFullStopTop = viewFullStopTop;
    this.viewLine = viewLine;
    this.viewTag = viewTag;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * ViewGroup to build LayoutParams from, so the root's own layout_ size attributes are not
   * applied at this point.
   */
  @NonNull
  public static WorkMyRecruitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMyRecruitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true the inflater would return the parent rather
    // than the new row, and bind would then search and cast the wrong view. The parent is still
    // passed so that its LayoutParams type is used for the row.
    View root = inflater.inflate(R.layout.work_my_recruit_item, parent, false);
    // Attaching is done by hand after inflation, which keeps root pointing at the row while still
    // adding it to the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one from inflate. Each lookup
   * uses ViewBindings.findChildViewById, which searches below the root, and the generic result is
   * cast to the field's type at the assignment.
   */
  @NonNull
  public static WorkMyRecruitItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Labelled block: each break jumps past the return to the lines after the block, leaving id
    // holding the ID whose lookup just failed. Control never falls off the end of the block, since
    // it ends in a return.
    missingId: {
      // Lookups run in this fixed order, so when several children are missing only the first in
      // the sequence is reported. For example, if both tv_copy and tv_title are absent, the error
      // names tv_copy.
      id = R.id.cl_group_bomb;
      ConstraintLayout clGroupBomb = ViewBindings.findChildViewById(rootView, id);
      if (clGroupBomb == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_status;
      AppCompatImageView ivEnterpriseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseStatus == null) {
        break missingId;
      }

      id = R.id.iv_group_bomb_icon;
      AppCompatImageView ivGroupBombIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupBombIcon == null) {
        break missingId;
      }

      id = R.id.iv_group_bomb_status;
      AppCompatImageView ivGroupBombStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupBombStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_enterprise;
      LinearLayoutCompat llEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_salary;
      LinearLayoutCompat llSalary = ViewBindings.findChildViewById(rootView, id);
      if (llSalary == null) {
        break missingId;
      }

      id = R.id.ll_sticky_topping;
      LinearLayoutCompat llStickyTopping = ViewBindings.findChildViewById(rootView, id);
      if (llStickyTopping == null) {
        break missingId;
      }

      id = R.id.ll_sub_parent;
      ConstraintLayout llSubParent = ViewBindings.findChildViewById(rootView, id);
      if (llSubParent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.reset_publish;
      JGJUITextView resetPublish = ViewBindings.findChildViewById(rootView, id);
      if (resetPublish == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      DrawableTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      JGJUITextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      JGJUITextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_equity;
      TextView tvEnterpriseEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseEquity == null) {
        break missingId;
      }

      id = R.id.tv_equity_tip_next;
      TextView tvEquityTipNext = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTipNext == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      JGJUITextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_full;
      JGJUITextView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tv_full_stop_tip;
      JGJUITextView tvFullStopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFullStopTip == null) {
        break missingId;
      }

      id = R.id.tv_group_bomb_number;
      TextView tvGroupBombNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBombNumber == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      JGJUITextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      JGJUITextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      JGJUITextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      MoneyTextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_sticky_city;
      TextView tvStickyCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyCity == null) {
        break missingId;
      }

      id = R.id.tv_sticky_to_topping;
      TextView tvStickyToTopping = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyToTopping == null) {
        break missingId;
      }

      id = R.id.tv_sticky_work;
      JGJUITextView tvStickyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyWork == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      JGJUITextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      MoneyTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unpass;
      JGJUITextView tvUnpass = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpass == null) {
        break missingId;
      }

      id = R.id.view_countdown_enterprise;
      CountdownTimeView viewCountdownEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdownEnterprise == null) {
        break missingId;
      }

      id = R.id.view_countdown_sticky;
      CountdownTimeView viewCountdownSticky = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdownSticky == null) {
        break missingId;
      }

      id = R.id.view_full_stop_top;
      View viewFullStopTop = ViewBindings.findChildViewById(rootView, id);
      if (viewFullStopTop == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_tag;
      WorkTypeTagView viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null. The cast of rootView to
      // ConstraintLayout happens here, after the child checks, so a wrong root type surfaces as a
      // ClassCastException rather than as the missing-view error.
      return new WorkMyRecruitItemBinding((ConstraintLayout) rootView, clGroupBomb,
          ivEnterpriseStatus, ivGroupBombIcon, ivGroupBombStatus, ivStatus, llEnterprise, llSalary,
          llStickyTopping, llSubParent, llTop, resetPublish, tvCopy, tvCreateTime, tvDelete,
          tvEnterpriseEquity, tvEquityTipNext, tvExpand, tvFull, tvFullStopTip, tvGroupBombNumber,
          tvModify, tvPublish, tvRefresh, tvSalary, tvStickyCity, tvStickyToTopping, tvStickyWork,
          tvStop, tvTitle, tvUnit, tvUnpass, viewCountdownEnterprise, viewCountdownSticky,
          viewFullStopTop, viewLine, viewTag);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a failed
    // tv_copy lookup yields a name ending in id/tv_copy, which reads better in a crash log than
    // the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying that name, so no partly built
    // binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
