/*
 * Binds one worker list row, giving final, typed references to 29 child views under a
 * ConstraintLayout root. The two inflate overloads build the tree from
 * work_v3_item_list_find_worker and delegate to bind, which does every lookup once. bind can also
 * be applied directly to a tree inflated elsewhere. Once construction succeeds every field is
 * non-null, and the binding never looks views up again, so it stays tied to that one tree.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;
import com.jz.scaffold.jgjui.JGJUIRadiusImageView;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

public final class WorkV3ItemListFindWorkerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as ConstraintLayout
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIsStick;

  @NonNull
  public final AppCompatImageView ivItemClose;

  @NonNull
  public final AppCompatImageView ivOnlineTip;

  @NonNull
  public final JGJUIRadiusImageView ivUserHead;

  @NonNull
  public final ConstraintLayout layoutMyBrowse;

  @NonNull
  public final LinearLayoutCompat layoutMyCollect;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayoutCompat llWorkerExperience;

  @NonNull
  public final LinearLayoutCompat llWorkerHope;

  /**
   * The only plain TextView among the text fields; the others are AppCompat or scaffold
   * subclasses, so this lookup accepts any TextView under tv_browse_time.
   */
  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final AppCompatTextView tvBtnCall;

  @NonNull
  public final AppCompatTextView tvCancelCollect;

  @NonNull
  public final AppCompatImageView tvContact;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final DrawableTextView tvHaveImg;

  @NonNull
  public final DrawableTextView tvIsAuth;

  @NonNull
  public final DrawableTextView tvIsVerified;

  @NonNull
  public final AppCompatTextView tvJobAddress;

  @NonNull
  public final AppCompatTextView tvJobIntroduce;

  @NonNull
  public final AppCompatTextView tvPersonAdvantage;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final CustomBoldTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvWorkerExperience;

  @NonNull
  public final AppCompatTextView tvWorkerHope;

  /**
   * These three fields are typed as plain View, so their lookups can fail only when the view is
   * absent, never because of its class.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewContentLine;

  @NonNull
  public final View viewTopLine;

  @NonNull
  public final WorkTypeTagView workTagView;

  /**
   * Private so that instances come only from bind, which has already found every argument. Many
   * parameters share a type, so swapping two of them in bind's call would compile yet attach views
   * to the wrong fields.
   */
  private WorkV3ItemListFindWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIsStick, @NonNull AppCompatImageView ivItemClose,
      @NonNull AppCompatImageView ivOnlineTip, @NonNull JGJUIRadiusImageView ivUserHead,
      @NonNull ConstraintLayout layoutMyBrowse, @NonNull LinearLayoutCompat layoutMyCollect,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayoutCompat llWorkerExperience,
      @NonNull LinearLayoutCompat llWorkerHope, @NonNull TextView tvBrowseTime,
      @NonNull AppCompatTextView tvBtnCall, @NonNull AppCompatTextView tvCancelCollect,
      @NonNull AppCompatImageView tvContact, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvDistance, @NonNull DrawableTextView tvHaveImg,
      @NonNull DrawableTextView tvIsAuth, @NonNull DrawableTextView tvIsVerified,
      @NonNull AppCompatTextView tvJobAddress, @NonNull AppCompatTextView tvJobIntroduce,
      @NonNull AppCompatTextView tvPersonAdvantage, @NonNull AppCompatTextView tvUserInfo,
      @NonNull CustomBoldTextView tvUserName, @NonNull AppCompatTextView tvWorkerExperience,
      @NonNull AppCompatTextView tvWorkerHope, @NonNull View viewBottomLine,
      @NonNull View viewContentLine, @NonNull View viewTopLine,
      @NonNull WorkTypeTagView workTagView) {
    this.rootView = rootView;
    this.ivIsStick = ivIsStick;
    this.ivItemClose = ivItemClose;
    this.ivOnlineTip = ivOnlineTip;
    this.ivUserHead = ivUserHead;
    this.layoutMyBrowse = layoutMyBrowse;
    this.layoutMyCollect = layoutMyCollect;
    this.layoutRoot = layoutRoot;
    this.llWorkerExperience = llWorkerExperience;
    this.llWorkerHope = llWorkerHope;
    this.tvBrowseTime = tvBrowseTime;
    this.tvBtnCall = tvBtnCall;
    this.tvCancelCollect = tvCancelCollect;
    this.tvContact = tvContact;
    this.tvDelete = tvDelete;
    this.tvDistance = tvDistance;
    this.tvHaveImg = tvHaveImg;
    this.tvIsAuth = tvIsAuth;
    this.tvIsVerified = tvIsVerified;
    this.tvJobAddress = tvJobAddress;
    this.tvJobIntroduce = tvJobIntroduce;
    this.tvPersonAdvantage = tvPersonAdvantage;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.tvWorkerExperience = tvWorkerExperience;
    this.tvWorkerHope = tvWorkerHope;
    this.viewBottomLine = viewBottomLine;
    this.viewContentLine = viewContentLine;
    this.viewTopLine = viewTopLine;
    this.workTagView = workTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkV3ItemListFindWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so layout attributes on
    // the root element have no effect until a container adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkV3ItemListFindWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets parent generate the root's layout params without adding it.
    // Adding is done manually afterwards, so attachToParent true requires a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.work_v3_item_list_find_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkV3ItemListFindWorkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup so that, after a break, it still names the view that was
    // not found. Checks follow field order, so when several views are missing only the first in
    // that order is reported.
    missingId: {
      id = R.id.iv_is_stick;
      // findChildViewById is generic, so assigning its result to the declared type inserts a cast.
      // A view of the wrong class under this id throws ClassCastException instead of reaching the
      // null check.
      AppCompatImageView ivIsStick = ViewBindings.findChildViewById(rootView, id);
      if (ivIsStick == null) {
        break missingId;
      }

      id = R.id.iv_item_close;
      AppCompatImageView ivItemClose = ViewBindings.findChildViewById(rootView, id);
      if (ivItemClose == null) {
        break missingId;
      }

      id = R.id.iv_online_tip;
      AppCompatImageView ivOnlineTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineTip == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      JGJUIRadiusImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_my_browse;
      ConstraintLayout layoutMyBrowse = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyBrowse == null) {
        break missingId;
      }

      id = R.id.layout_my_collect;
      LinearLayoutCompat layoutMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCollect == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so layoutRoot is a
      // nested ConstraintLayout separate from getRoot(), even though the names suggest otherwise.
      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.ll_worker_experience;
      LinearLayoutCompat llWorkerExperience = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerExperience == null) {
        break missingId;
      }

      id = R.id.ll_worker_hope;
      LinearLayoutCompat llWorkerHope = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerHope == null) {
        break missingId;
      }

      id = R.id.tv_browse_time;
      TextView tvBrowseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTime == null) {
        break missingId;
      }

      id = R.id.tv_btn_call;
      AppCompatTextView tvBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel_collect;
      AppCompatTextView tvCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCollect == null) {
        break missingId;
      }

      // Although its name begins with tv, the view under tv_contact must be an AppCompatImageView
      // or a subclass for the implicit cast to succeed.
      id = R.id.tv_contact;
      AppCompatImageView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_have_img;
      DrawableTextView tvHaveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveImg == null) {
        break missingId;
      }

      id = R.id.tv_is_auth;
      DrawableTextView tvIsAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAuth == null) {
        break missingId;
      }

      id = R.id.tv_is_verified;
      DrawableTextView tvIsVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvIsVerified == null) {
        break missingId;
      }

      id = R.id.tv_job_address;
      AppCompatTextView tvJobAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvJobAddress == null) {
        break missingId;
      }

      id = R.id.tv_job_introduce;
      AppCompatTextView tvJobIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvJobIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_person_advantage;
      AppCompatTextView tvPersonAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonAdvantage == null) {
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

      id = R.id.tv_worker_experience;
      AppCompatTextView tvWorkerExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerExperience == null) {
        break missingId;
      }

      id = R.id.tv_worker_hope;
      AppCompatTextView tvWorkerHope = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerHope == null) {
        break missingId;
      }

      // The three divider lookups accept any View subclass, so changing these elements to another
      // widget type in the layout does not break binding.
      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_content_line;
      View viewContentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      id = R.id.work_tag_view;
      WorkTypeTagView workTagView = ViewBindings.findChildViewById(rootView, id);
      if (workTagView == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed. The cast of rootView to ConstraintLayout happens
      // only here, so a root of another class still goes through every child lookup before failing
      // with ClassCastException.
      return new WorkV3ItemListFindWorkerBinding((ConstraintLayout) rootView, ivIsStick,
          ivItemClose, ivOnlineTip, ivUserHead, layoutMyBrowse, layoutMyCollect, layoutRoot,
          llWorkerExperience, llWorkerHope, tvBrowseTime, tvBtnCall, tvCancelCollect, tvContact,
          tvDelete, tvDistance, tvHaveImg, tvIsAuth, tvIsVerified, tvJobAddress, tvJobIntroduce,
          tvPersonAdvantage, tvUserInfo, tvUserName, tvWorkerExperience, tvWorkerHope,
          viewBottomLine, viewContentLine, viewTopLine, workTagView);
    }
    // Worked case: if iv_is_stick is found but iv_item_close is not, id still holds
    // R.id.iv_item_close, and the exception message ends with that resource's full name in
    // package:id/iv_item_close form. A missing view therefore surfaces as NullPointerException
    // from bind, not as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
