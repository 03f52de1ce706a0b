/*
 * Inflates or wraps the published-recruitment card layout: a LinearLayout root with thirteen
 * required children. The browse, look and call statistics each appear as a ConstraintLayout, a
 * count TextView and an ImageView, followed by an AppCompatImageView. inflate produces the root
 * View and gives it to bind. bind resolves every id in order and calls the private constructor
 * only when none is missing. Otherwise it throws naming the first absent id.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/**
 * 找工人页顶部：我发布的招工（已通过）卡片，含谁浏览过/谁查看过/谁联系过三项统计；招工项本身是 work_my_recruit_item
 */
public final class WorkWorkerTopCardPublishedPassedNewBinding implements ViewBinding {
  /**
   * Typed LinearLayout so getRoot can return it without a cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPublished;

  @NonNull
  public final TextView tvMyRecruit;

  @NonNull
  public final TextView tvManageRecruitment;

  /**
   * This field and the next two form the browse group: container, count text and image. The look
   * and call groups below repeat the same shape and lookup order.
   */
  @NonNull
  public final ConstraintLayout ctlWorkerBrowse;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final ImageView ivBrowseRedTip;

  @NonNull
  public final ConstraintLayout ctlWorkerLook;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final ImageView ivLookRedTip;

  @NonNull
  public final ConstraintLayout ctlWorkerCall;

  @NonNull
  public final TextView tvCallNum;

  @NonNull
  public final ImageView ivCallRedTip;

  /**
   * Typed AppCompatImageView, which is narrower than the ImageView fields above. A plain ImageView
   * under iv_enterprise_status fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivEnterpriseStatus;

  /**
   * Private: bind is the only caller, so every argument has already been checked non-null. Several
   * parameters share a type, so their order must match the call in bind.
   */
  private WorkWorkerTopCardPublishedPassedNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPublished,
      @NonNull TextView tvMyRecruit,
      @NonNull TextView tvManageRecruitment,
      @NonNull ConstraintLayout ctlWorkerBrowse,
      @NonNull TextView tvBrowseNum,
      @NonNull ImageView ivBrowseRedTip,
      @NonNull ConstraintLayout ctlWorkerLook,
      @NonNull TextView tvLookNum,
      @NonNull ImageView ivLookRedTip,
      @NonNull ConstraintLayout ctlWorkerCall,
      @NonNull TextView tvCallNum,
      @NonNull ImageView ivCallRedTip,
      @NonNull AppCompatImageView ivEnterpriseStatus) {
    this.rootView = rootView;
    this.clPublished = clPublished;
    this.tvMyRecruit = tvMyRecruit;
    this.tvManageRecruitment = tvManageRecruitment;
    this.ctlWorkerBrowse = ctlWorkerBrowse;
    this.tvBrowseNum = tvBrowseNum;
    this.ivBrowseRedTip = ivBrowseRedTip;
    this.ctlWorkerLook = ctlWorkerLook;
    this.tvLookNum = tvLookNum;
    this.ivLookRedTip = ivLookRedTip;
    this.ctlWorkerCall = ctlWorkerCall;
    this.tvCallNum = tvCallNum;
    this.ivCallRedTip = ivCallRedTip;
    this.ivEnterpriseStatus = ivEnterpriseStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkWorkerTopCardPublishedPassedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkWorkerTopCardPublishedPassedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout's LinearLayout and not the parent. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.work_worker_top_card_published_passed_new, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkWorkerTopCardPublishedPassedNewBinding bind(@NonNull View rootView) {
    // The first child missing from the layout is reported by its ID.
    int id;
    // The labeled block exits on the first null lookup with id still set to it. Example: if the
    // browse group resolves but ctl_worker_look does not, id equals R.id.ctl_worker_look, and
    // tv_look_num onward are never looked up.
    missingId: {
      // clPublished and the two TextViews after it are resolved before any statistics group. A
      // missing header view is therefore reported ahead of a missing statistic.
      id = R.id.cl_published;
      ConstraintLayout clPublished = ViewBindings.findChildViewById(rootView, id);
      if (clPublished == null) {
        break missingId;
      }

      id = R.id.tv_my_recruit;
      TextView tvMyRecruit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecruit == null) {
        break missingId;
      }

      id = R.id.tv_manage_recruitment;
      TextView tvManageRecruitment = ViewBindings.findChildViewById(rootView, id);
      if (tvManageRecruitment == null) {
        break missingId;
      }

      // The browse group is resolved as container, count, then image. A missing container is
      // reported before the views that follow it.
      id = R.id.ctl_worker_browse;
      ConstraintLayout ctlWorkerBrowse = ViewBindings.findChildViewById(rootView, id);
      if (ctlWorkerBrowse == null) {
        break missingId;
      }

      id = R.id.tv_browse_num;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.iv_browse_red_tip;
      ImageView ivBrowseRedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowseRedTip == null) {
        break missingId;
      }

      id = R.id.ctl_worker_look;
      ConstraintLayout ctlWorkerLook = ViewBindings.findChildViewById(rootView, id);
      if (ctlWorkerLook == null) {
        break missingId;
      }

      id = R.id.tv_look_num;
      TextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNum == null) {
        break missingId;
      }

      id = R.id.iv_look_red_tip;
      ImageView ivLookRedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivLookRedTip == null) {
        break missingId;
      }

      id = R.id.ctl_worker_call;
      ConstraintLayout ctlWorkerCall = ViewBindings.findChildViewById(rootView, id);
      if (ctlWorkerCall == null) {
        break missingId;
      }

      id = R.id.tv_call_num;
      TextView tvCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNum == null) {
        break missingId;
      }

      id = R.id.iv_call_red_tip;
      ImageView ivCallRedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCallRedTip == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_status;
      // The generic result is cast to AppCompatImageView at this assignment. A mismatched class
      // throws ClassCastException rather than reaching the missing-id path.
      AppCompatImageView ivEnterpriseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root
      // class. The arguments follow the constructor's parameter order exactly.
      return new WorkWorkerTopCardPublishedPassedNewBinding((LinearLayout) rootView, clPublished, tvMyRecruit, tvManageRecruitment, ctlWorkerBrowse, tvBrowseNum, ivBrowseRedTip, ctlWorkerLook, tvLookNum, ivLookRedTip, ctlWorkerCall, tvCallNum, ivCallRedTip, ivEnterpriseStatus);
    }
    // id holds the failed lookup. getResourceName renders it as package:type/name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
