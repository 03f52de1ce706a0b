/*
 * Holds typed references to the views of the work_item_pending_applications layout, whose root is
 * a RefreshLayout. Callers get an instance either from inflate, which inflates that layout and
 * passes the new root to bind, or from bind directly on a root they already have. bind looks up
 * the required children by ID in a fixed order and throws on the first one that is absent, so a
 * returned instance has every public field set from a found view. The empty-state area is exposed
 * as its own ScaffoldViewEmptyBinding rather than as a plain View.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.databinding.ScaffoldViewEmptyBinding;
import com.jz.scaffold.jgjui.JGJUIRadiusImageView;
import com.jz.scaffold.refresh.layout.RefreshLayout;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.workimpl.R;

/**
 * Instances come only from bind through the private constructor, so a held binding never refers to
 * a layout in which some required view was not found.
 */
public final class WorkItemPendingApplicationsBinding implements ViewBinding {
  /**
   * The same object is exposed again as refreshLayout, so getRoot() and refreshLayout can be used
   * interchangeably.
   */
  @NonNull
  private final RefreshLayout rootView;

  /**
   * A nested binding made by ScaffoldViewEmptyBinding.bind on the child found under
   * R.id.empty_view; the empty-state children are reached through that object's fields.
   */
  @NonNull
  public final ScaffoldViewEmptyBinding emptyView;

  @NonNull
  public final JGJUIRadiusImageView ivUserHead;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llExperiencedList;

  @NonNull
  public final LinearLayout llExperiencedTitle;

  @NonNull
  public final LinearLayout llLayoutBottom;

  @NonNull
  public final LinearLayout llLayoutTop;

  /**
   * Not looked up by ID: bind casts the root view itself, so this is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvApplyInfo;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final CustomBoldTextView tvExperienced;

  @NonNull
  public final AppCompatTextView tvPosts;

  @NonNull
  public final AppCompatTextView tvTakePosition;

  @NonNull
  public final AppCompatTextView tvUserExpect;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final CustomBoldTextView tvUserName;

  /**
   * Only stores references; all lookups and null checks have already run in bind before this is
   * called.
   */
  private WorkItemPendingApplicationsBinding(@NonNull RefreshLayout rootView,
      @NonNull ScaffoldViewEmptyBinding emptyView, @NonNull JGJUIRadiusImageView ivUserHead,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llExperiencedList,
      @NonNull LinearLayout llExperiencedTitle, @NonNull LinearLayout llLayoutBottom,
      @NonNull LinearLayout llLayoutTop, @NonNull RefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvApplyInfo, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvDistance, @NonNull CustomBoldTextView tvExperienced,
      @NonNull AppCompatTextView tvPosts, @NonNull AppCompatTextView tvTakePosition,
      @NonNull AppCompatTextView tvUserExpect, @NonNull AppCompatTextView tvUserInfo,
      @NonNull CustomBoldTextView tvUserName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivUserHead = ivUserHead;
    this.llDetail = llDetail;
    this.llExperiencedList = llExperiencedList;
    this.llExperiencedTitle = llExperiencedTitle;
    this.llLayoutBottom = llLayoutBottom;
    this.llLayoutTop = llLayoutTop;
    this.refreshLayout = refreshLayout;
    this.tvApplyInfo = tvApplyInfo;
    this.tvCreateTime = tvCreateTime;
    this.tvDistance = tvDistance;
    this.tvExperienced = tvExperienced;
    this.tvPosts = tvPosts;
    this.tvTakePosition = tvTakePosition;
    this.tvUserExpect = tvUserExpect;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the RefreshLayout that was handed to bind, which is the view to place in a container
   * or list.
   */
  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WorkItemPendingApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params that suit it;
   * attaching is done separately by addView and only when attachToParent is true, which then needs
   * a non-null parent or addView throws a NullPointerException.
   */
  @NonNull
  public static WorkItemPendingApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_item_pending_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is searched for among the descendants of rootView; any failed lookup breaks
   * out of the labeled block missingId, skipping the constructor, with id still holding the ID
   * that was not found.
   */
  @NonNull
  public static WorkItemPendingApplicationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // If ScaffoldViewEmptyBinding.bind throws, it does so here, before any of the later lookups
      // in this method run.
      ScaffoldViewEmptyBinding binding_emptyView = ScaffoldViewEmptyBinding.bind(emptyView);

      id = R.id.iv_user_head;
      JGJUIRadiusImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_experienced_list;
      LinearLayout llExperiencedList = ViewBindings.findChildViewById(rootView, id);
      if (llExperiencedList == null) {
        break missingId;
      }

      id = R.id.ll_experienced_title;
      LinearLayout llExperiencedTitle = ViewBindings.findChildViewById(rootView, id);
      if (llExperiencedTitle == null) {
        break missingId;
      }

      id = R.id.ll_layout_bottom;
      LinearLayout llLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_layout_top;
      LinearLayout llLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RefreshLayout fails here
      // with ClassCastException instead of the missing-view error.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = R.id.tv_apply_info;
      AppCompatTextView tvApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_experienced;
      CustomBoldTextView tvExperienced = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienced == null) {
        break missingId;
      }

      id = R.id.tv_posts;
      AppCompatTextView tvPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvPosts == null) {
        break missingId;
      }

      id = R.id.tv_take_position;
      AppCompatTextView tvTakePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePosition == null) {
        break missingId;
      }

      id = R.id.tv_user_expect;
      AppCompatTextView tvUserExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExpect == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new WorkItemPendingApplicationsBinding((RefreshLayout) rootView, binding_emptyView,
          ivUserHead, llDetail, llExperiencedList, llExperiencedTitle, llLayoutBottom,
          llLayoutTop, refreshLayout, tvApplyInfo, tvCreateTime, tvDistance, tvExperienced,
          tvPosts, tvTakePosition, tvUserExpect, tvUserInfo, tvUserName);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name; for example, if
    // tv_distance is absent, id equals R.id.tv_distance and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing view are never tried, so each call names exactly one missing
    // view even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
