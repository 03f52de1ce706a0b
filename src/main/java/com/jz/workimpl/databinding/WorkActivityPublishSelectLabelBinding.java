/*
 * Maps the work_activity_publish_select_label layout, whose root is a CoordinatorLayout. The root
 * holds an app bar, a custom title bar with back and right-side actions, a label list, text lines,
 * a submit button and two plain spacer views. Either inflate overload produces the tree and passes
 * it to bind, which resolves ten children in order. Its type-checked result is a holder whose
 * getRoot returns the CoordinatorLayout itself.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

/** Binding for work_activity_publish_select_label. */
public final class WorkActivityPublishSelectLabelBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted layouts, this root is stored as a CoordinatorLayout, and
   * getRoot returns that type so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatImageView ivNavbarBack;

  @NonNull
  public final ConstraintLayout llTitleBar;

  @NonNull
  public final RecyclerView rvWorkLabel;

  @NonNull
  public final TextView tvLabelTips;

  @NonNull
  public final TextView tvRecruitTitle;

  @NonNull
  public final TextView tvRight;

  /**
   * viewGradient and viewStatusBarHolder are typed as plain View. Any view class under those IDs
   * binds without a cast failure, but only methods of View are reachable through these fields.
   */
  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewStatusBarHolder;

  /**
   * The argument order in bind must match this parameter list. The four consecutive TextView and
   * View parameters could be swapped without a compile error.
   */
  private WorkActivityPublishSelectLabelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull Button btnSubmit, @NonNull AppCompatImageView ivNavbarBack, @NonNull ConstraintLayout llTitleBar, @NonNull RecyclerView rvWorkLabel, @NonNull TextView tvLabelTips, @NonNull TextView tvRecruitTitle, @NonNull TextView tvRight, @NonNull View viewGradient, @NonNull View viewStatusBarHolder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.ivNavbarBack = ivNavbarBack;
    this.llTitleBar = llTitleBar;
    this.rvWorkLabel = rvWorkLabel;
    this.tvLabelTips = tvLabelTips;
    this.tvRecruitTitle = tvRecruitTitle;
    this.tvRight = tvRight;
    this.viewGradient = viewGradient;
    this.viewStatusBarHolder = viewStatusBarHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityPublishSelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityPublishSelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root. Attaching happens only through addView, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.work_activity_publish_select_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityPublishSelectLabelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the first null leaves it on the failing view. For
    // example, if rv_work_label is absent, the first four lookups pass, id stays
    // R.id.rv_work_label, and the last five lookups are skipped.
    missingId: {
      id = R.id.appbar;
      // The assignment casts the generic result to AppBarLayout. A view of another class under
      // this ID throws ClassCastException before the null check is reached.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_navbar_back;
      AppCompatImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      ConstraintLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_work_label;
      RecyclerView rvWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkLabel == null) {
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

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.view_status_bar_holder;
      View viewStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarHolder == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. The cast runs only after all ten children are found,
      // so a missing child is always reported before a wrong root type.
      return new WorkActivityPublishSelectLabelBinding((CoordinatorLayout) rootView, appbar, btnSubmit, ivNavbarBack, llTitleBar, rvWorkLabel, tvLabelTips, tvRecruitTitle, tvRight, viewGradient, viewStatusBarHolder);
    }
    // Runs only when the block was left by a break, which means id always holds a real ID from R.
    // The exception shows its full resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
