/*
 * Turns the work_activity_enterprise_recruit_select_label layout into an object with one final,
 * typed field for each of fourteen child views, plus the ConstraintLayout root returned by
 * getRoot. Both inflate overloads end in bind. bind looks every view up by ID under the root and
 * calls the private constructor only after all fourteen are found, so a returned instance never
 * holds a null field. Callers that already have the inflated tree can call bind directly instead
 * of inflate. A layout missing any of the fourteen IDs makes bind throw instead of returning.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

public final class WorkActivityEnterpriseRecruitSelectLabelBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root view to that class;
   * other code reaches it only through getRoot.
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
  public final EnterpriseRecruitLabelLayout labelLayout;

  @NonNull
  public final JGJUILinearLayout llContent;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final NavbarView titleBar;

  @NonNull
  public final TextView tvLabelTips;

  @NonNull
  public final TextView tvRecruitTitle;

  @NonNull
  public final JGJUITextView tvStatus;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewStatusBarHolder;

  /**
   * Stores the views that bind has already found and checked; being private, it leaves bind as the
   * only way to get an instance.
   */
  private WorkActivityEnterpriseRecruitSelectLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnSubmit,
      @NonNull JGJUILinearLayout clTipsLayout, @NonNull AppCompatImageView ivArrowDown,
      @NonNull EnterpriseRecruitLabelLayout labelLayout, @NonNull JGJUILinearLayout llContent,
      @NonNull LinearLayout llTitleBar, @NonNull NavbarView titleBar, @NonNull TextView tvLabelTips,
      @NonNull TextView tvRecruitTitle, @NonNull JGJUITextView tvStatus, @NonNull View viewGradient,
      @NonNull View viewLine, @NonNull View viewStatusBarHolder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.clTipsLayout = clTipsLayout;
    this.ivArrowDown = ivArrowDown;
    this.labelLayout = labelLayout;
    this.llContent = llContent;
    this.llTitleBar = llTitleBar;
    this.titleBar = titleBar;
    this.tvLabelTips = tvLabelTips;
    this.tvRecruitTitle = tvRecruitTitle;
    this.tvStatus = tvStatus;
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
  public static WorkActivityEnterpriseRecruitSelectLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached;
    // the caller must place getRoot() in a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityEnterpriseRecruitSelectLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets LayoutInflater build layout
    // params from the parent while still returning the layout root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.work_activity_enterprise_recruit_select_label, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityEnterpriseRecruitSelectLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break out of this labeled block
    // leaves id naming the first view that was not found. The lookup order here therefore decides
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.appbar;
      // The result type is inferred from the local variable, so a view with this ID but of another
      // class fails here with a ClassCastException rather than at the null check.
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

      id = R.id.label_layout;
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
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NavbarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.tv_status;
      JGJUITextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new WorkActivityEnterpriseRecruitSelectLabelBinding((ConstraintLayout) rootView,
          appbar, btnSubmit, clTipsLayout, ivArrowDown, labelLayout, llContent, llTitleBar, titleBar,
          tvLabelTips, tvRecruitTitle, tvStatus, viewGradient, viewLine, viewStatusBarHolder);
    }
    // Example: if appbar and btn_submit are found but cl_tips_layout is not, id still holds
    // R.id.cl_tips_layout, and the message ends with its full resource name in
    // package:id/cl_tips_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
