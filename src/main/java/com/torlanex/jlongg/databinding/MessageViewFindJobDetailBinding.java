/*
 * Gives typed access to the twelve views of the message_view_find_job_detail layout, whose
 * children are placed straight into a caller-supplied parent. inflate therefore needs a parent,
 * inflates the layout into it attached, and binds the parent itself. As a result getRoot returns
 * that parent rather than a view from the layout. bind finds each child by ID in order and throws
 * a NullPointerException naming the first one not found. It casts the root only to View, so any
 * container holding these IDs is accepted.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;
import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;

public final class MessageViewFindJobDetailBinding implements ViewBinding {
  /**
   * The view bind was given; after inflate this is the caller's parent, not an element of the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final ImageView ivUnfoldTop;

  @NonNull
  public final TextView messageJobDetailDescribe;

  @NonNull
  public final TextView messageJobDetailTitle;

  @NonNull
  public final TextView messageJobDetailTitleTop;

  @NonNull
  public final WorkTypeTagView rvDetailTags;

  @NonNull
  public final ConstraintLayout slTopView;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvToMap;

  @NonNull
  public final TextView tvUserSalary;

  @NonNull
  public final TextView tvUserSalaryTop;

  private MessageViewFindJobDetailBinding(@NonNull View rootView, @NonNull ConstraintLayout clBottomView, @NonNull ImageView ivUnfold, @NonNull ImageView ivUnfoldTop, @NonNull TextView messageJobDetailDescribe, @NonNull TextView messageJobDetailTitle, @NonNull TextView messageJobDetailTitleTop, @NonNull WorkTypeTagView rvDetailTags, @NonNull ConstraintLayout slTopView, @NonNull TextView tvSend, @NonNull TextView tvToMap, @NonNull TextView tvUserSalary, @NonNull TextView tvUserSalaryTop) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.ivUnfold = ivUnfold;
    this.ivUnfoldTop = ivUnfoldTop;
    this.messageJobDetailDescribe = messageJobDetailDescribe;
    this.messageJobDetailTitle = messageJobDetailTitle;
    this.messageJobDetailTitleTop = messageJobDetailTitleTop;
    this.rvDetailTags = rvDetailTags;
    this.slTopView = slTopView;
    this.tvSend = tvSend;
    this.tvToMap = tvToMap;
    this.tvUserSalary = tvUserSalary;
    this.tvUserSalaryTop = tvUserSalaryTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no unattached overload because the layout's views are always added into parent.
   */
  @NonNull
  public static MessageViewFindJobDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks parent at runtime as well, so a null parent fails here with the message parent before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the laid-out children end up
    // inside parent.
    inflater.inflate(R.layout.message_view_find_job_detail, parent);
    // Binding parent rather than the inflate result makes every lookup below run over the children
    // of parent.
    return bind(parent);
  }

  @NonNull
  public static MessageViewFindJobDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming that view; reaching the return means all
    // twelve were found.
    missingId: {
      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.iv_unfold;
      ImageView ivUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.iv_unfold_top;
      ImageView ivUnfoldTop = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfoldTop == null) {
        break missingId;
      }

      id = R.id.message_job_detail_describe;
      TextView messageJobDetailDescribe = ViewBindings.findChildViewById(rootView, id);
      if (messageJobDetailDescribe == null) {
        break missingId;
      }

      id = R.id.message_job_detail_title;
      TextView messageJobDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageJobDetailTitle == null) {
        break missingId;
      }

      id = R.id.message_job_detail_title_top;
      TextView messageJobDetailTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (messageJobDetailTitleTop == null) {
        break missingId;
      }

      id = R.id.rv_detail_tags;
      WorkTypeTagView rvDetailTags = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailTags == null) {
        break missingId;
      }

      id = R.id.sl_top_view;
      ConstraintLayout slTopView = ViewBindings.findChildViewById(rootView, id);
      if (slTopView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_to_map;
      TextView tvToMap = ViewBindings.findChildViewById(rootView, id);
      if (tvToMap == null) {
        break missingId;
      }

      id = R.id.tv_user_salary;
      TextView tvUserSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSalary == null) {
        break missingId;
      }

      id = R.id.tv_user_salary_top;
      TextView tvUserSalaryTop = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSalaryTop == null) {
        break missingId;
      }

      // The cast to View changes nothing, so bind imposes no container type on the root.
      return new MessageViewFindJobDetailBinding((View) rootView, clBottomView, ivUnfold, ivUnfoldTop, messageJobDetailDescribe, messageJobDetailTitle, messageJobDetailTitleTop, rvDetailTags, slTopView, tvSend, tvToMap, tvUserSalary, tvUserSalaryTop);
    }
    // With cl_bottom_view and iv_unfold present but iv_unfold_top absent, id still holds
    // R.id.iv_unfold_top and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
