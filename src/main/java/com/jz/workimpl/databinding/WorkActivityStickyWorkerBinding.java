/*
 * Wraps the work_activity_sticky_worker layout, whose root is a CoordinatorLayout, in an object
 * with one typed field per required view. Either inflate overload creates the tree and calls bind.
 * bind looks up twenty-two ids under the root one at a time and stops with a NullPointerException
 * at the first id that has no matching view; otherwise it builds the instance in one constructor
 * call. The instance keeps no other state and does no further lookups, so a changed layout must
 * still provide every id below or bind fails.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.jz.scaffold.tagflow.TagFlowLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

/** Binding for work_activity_sticky_worker. */
public final class WorkActivityStickyWorkerBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same view object bind received, not a copy.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clExpireLayout;

  @NonNull
  public final ConstraintLayout clExpireNewLayout;

  /**
   * ivBack, ivLeft and ivTopBack are declared as ImageView, so the layout may use ImageView or any
   * subclass of it under those ids.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RecyclerView rvDayView;

  @NonNull
  public final TagFlowLayout tagSelectedCity;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * The text fields are typed as plain TextView, so an AppCompatTextView or other subclass in the
   * layout also satisfies bind.
   */
  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvExpireContent;

  @NonNull
  public final TextView tvExpireNewContent;

  @NonNull
  public final TextView tvExpireNewTitle;

  @NonNull
  public final TextView tvExpireTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTopUrgentRecord;

  @NonNull
  public final TextView tvUrgentConfirm;

  @NonNull
  public final TextView tvUrgentDiscount;

  @NonNull
  public final TextView tvUrgentNote;

  @NonNull
  public final TextView tvUrgentRecord;

  /**
   * Called only from bind once all twenty-two lookups have succeeded. The argument order must
   * match the call in bind exactly, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private WorkActivityStickyWorkerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clExpireLayout, @NonNull ConstraintLayout clExpireNewLayout, @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ImageView ivTopBack, @NonNull RecyclerView rvDayView, @NonNull TagFlowLayout tagSelectedCity, @NonNull ConstraintLayout topBar, @NonNull TextView tvBtnCancel, @NonNull TextView tvCityTitle, @NonNull TextView tvDayTitle, @NonNull TextView tvExpireContent, @NonNull TextView tvExpireNewContent, @NonNull TextView tvExpireNewTitle, @NonNull TextView tvExpireTitle, @NonNull TextView tvTopTitle, @NonNull TextView tvTopUrgentRecord, @NonNull TextView tvUrgentConfirm, @NonNull TextView tvUrgentDiscount, @NonNull TextView tvUrgentNote, @NonNull TextView tvUrgentRecord) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clExpireLayout = clExpireLayout;
    this.clExpireNewLayout = clExpireNewLayout;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivTopBack = ivTopBack;
    this.rvDayView = rvDayView;
    this.tagSelectedCity = tagSelectedCity;
    this.topBar = topBar;
    this.tvBtnCancel = tvBtnCancel;
    this.tvCityTitle = tvCityTitle;
    this.tvDayTitle = tvDayTitle;
    this.tvExpireContent = tvExpireContent;
    this.tvExpireNewContent = tvExpireNewContent;
    this.tvExpireNewTitle = tvExpireNewTitle;
    this.tvExpireTitle = tvExpireTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvTopUrgentRecord = tvTopUrgentRecord;
    this.tvUrgentConfirm = tvUrgentConfirm;
    this.tvUrgentDiscount = tvUrgentDiscount;
    this.tvUrgentNote = tvUrgentNote;
    this.tvUrgentRecord = tvUrgentRecord;
  }

  /**
   * Narrows the ViewBinding root to CoordinatorLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is created without a container's layout params
   * and is left unattached.
   */
  @NonNull
  public static WorkActivityStickyWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityStickyWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the call returns the CoordinatorLayout root itself;
    // parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.work_activity_sticky_worker, parent, false);
    // Attaching by hand keeps root as the value passed to bind; a true flag requires a non-null
    // parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityStickyWorkerBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, which the error path turns into a name after a
    // break.
    int id;
    // Every check below breaks to the code after this block; the normal path leaves through the
    // return at its end instead.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById looks only below rootView, not at rootView itself. The result is cast to
      // AppBarLayout, so a different widget under this id throws ClassCastException rather than
      // breaking.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_expire_layout;
      ConstraintLayout clExpireLayout = ViewBindings.findChildViewById(rootView, id);
      if (clExpireLayout == null) {
        break missingId;
      }

      id = R.id.cl_expire_new_layout;
      ConstraintLayout clExpireNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clExpireNewLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.rv_day_view;
      // rvDayView is only located here; its adapter and layout manager are not set by this code.
      RecyclerView rvDayView = ViewBindings.findChildViewById(rootView, id);
      if (rvDayView == null) {
        break missingId;
      }

      id = R.id.tag_selected_city;
      TagFlowLayout tagSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectedCity == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_title;
      TextView tvDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire_content;
      TextView tvExpireContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireContent == null) {
        break missingId;
      }

      id = R.id.tv_expire_new_content;
      TextView tvExpireNewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireNewContent == null) {
        break missingId;
      }

      id = R.id.tv_expire_new_title;
      TextView tvExpireNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire_title;
      TextView tvExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_urgent_record;
      TextView tvTopUrgentRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUrgentRecord == null) {
        break missingId;
      }

      id = R.id.tv_urgent_confirm;
      TextView tvUrgentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgentConfirm == null) {
        break missingId;
      }

      id = R.id.tv_urgent_discount;
      TextView tvUrgentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_urgent_note;
      TextView tvUrgentNote = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgentNote == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order of their names, so the error always names the
      // alphabetically first missing id: if iv_back and tv_top_title were both gone, only iv_back
      // would be reported.
      id = R.id.tv_urgent_record;
      TextView tvUrgentRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgentRecord == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other root class throws
      // ClassCastException here, and only after all child lookups have passed.
      return new WorkActivityStickyWorkerBinding((CoordinatorLayout) rootView, appbarLayout, clExpireLayout, clExpireNewLayout, ivBack, ivLeft, ivTopBack, rvDayView, tagSelectedCity, topBar, tvBtnCancel, tvCityTitle, tvDayTitle, tvExpireContent, tvExpireNewContent, tvExpireNewTitle, tvExpireTitle, tvTopTitle, tvTopUrgentRecord, tvUrgentConfirm, tvUrgentDiscount, tvUrgentNote, tvUrgentRecord);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers see a missing view the same way
    // as a null dereference, but with the id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
