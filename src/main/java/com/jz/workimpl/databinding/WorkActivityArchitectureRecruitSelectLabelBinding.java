/*
 * Binds the work_activity_architecture_recruit_select_label layout, whose root is a
 * ConstraintLayout, to sixteen typed view references. These include an app bar, a submit button,
 * an EnterpriseRecruitLabelLayout, title-bar views, several text views and three plain View
 * fields. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind, and both routes end in bind. bind resolves every id in
 * declaration order and either returns a complete object or throws, so code holding an instance
 * can use each public field without a null check.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torlanex.workimpl.ui.publishrecruit.widget.EnterpriseRecruitLabelLayout;
import com.jz.scaffold.jgjui.layout.JGJUILinearLayout;
import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.workimpl.R;

public final class WorkActivityArchitectureRecruitSelectLabelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same ConstraintLayout that bind
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final JGJUILinearLayout clTipsLayout;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivNavbarBack;

  @NonNull
  public final EnterpriseRecruitLabelLayout labelLayout;

  @NonNull
  public final JGJUILinearLayout llContent;

  @NonNull
  public final ConstraintLayout llTitleBar;

  @NonNull
  public final TextView tvLabelTips;

  @NonNull
  public final TextView tvRecruitTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final JGJUITextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewStatusBarHolder;

  /**
   * Private, so instances come only from bind once all sixteen children are found. Each public
   * field is final and keeps pointing at the same view for the binding's lifetime.
   */
  private WorkActivityArchitectureRecruitSelectLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnSubmit,
      @NonNull JGJUILinearLayout clTipsLayout, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivNavbarBack, @NonNull EnterpriseRecruitLabelLayout labelLayout,
      @NonNull JGJUILinearLayout llContent, @NonNull ConstraintLayout llTitleBar,
      @NonNull TextView tvLabelTips, @NonNull TextView tvRecruitTitle, @NonNull TextView tvRight,
      @NonNull JGJUITextView tvStatus, @NonNull TextView tvTitle, @NonNull View viewGradient,
      @NonNull View viewLine, @NonNull View viewStatusBarHolder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.clTipsLayout = clTipsLayout;
    this.ivArrowDown = ivArrowDown;
    this.ivNavbarBack = ivNavbarBack;
    this.labelLayout = labelLayout;
    this.llContent = llContent;
    this.llTitleBar = llTitleBar;
    this.tvLabelTips = tvLabelTips;
    this.tvRecruitTitle = tvRecruitTitle;
    this.tvRight = tvRight;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewGradient = viewGradient;
    this.viewLine = viewLine;
    this.viewStatusBarHolder = viewStatusBarHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityArchitectureRecruitSelectLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with a null parent and attachToParent false. The
    // resulting root is detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityArchitectureRecruitSelectLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. That root is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.work_activity_architecture_recruit_select_label, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityArchitectureRecruitSelectLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
    // and returns null when rootView is not a ViewGroup. In that case the first check, appbar,
    // already breaks out.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_tips_layout;
      JGJUILinearLayout clTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTipsLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      AppCompatImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_navbar_back;
      AppCompatImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      id = R.id.label_layout;
      // The declared type is applied as a cast when the lookup result is assigned. A view under
      // label_layout of a different class throws ClassCastException instead of breaking out with
      // its id.
      EnterpriseRecruitLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      JGJUILinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      ConstraintLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_label_tips;
      TextView tvLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTips == null) {
        break missingId;
      }

      id = R.id.tv_recruit_title;
      TextView tvRecruitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // The same cast rule holds for JGJUITextView: a plain TextView under tv_status fails with
      // ClassCastException, not with the missing-view message.
      JGJUITextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_status_bar_holder;
      View viewStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarHolder == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root. Any other root type throws
      // ClassCastException here after all sixteen lookups have passed.
      return new WorkActivityArchitectureRecruitSelectLabelBinding((ConstraintLayout) rootView,
          appbar, btnSubmit, clTipsLayout, ivArrowDown, ivNavbarBack, labelLayout, llContent,
          llTitleBar, tvLabelTips, tvRecruitTitle, tvRight, tvStatus, tvTitle, viewGradient,
          viewLine, viewStatusBarHolder);
    }
    // id still holds the value set just before the failing lookup. If appbar is found but
    // btn_submit is not, the message ends with the full resource name of btn_submit in
    // package:id/entry form, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
