/*
 * Holds typed references to the views of the work-list recycler item layout, so callers can reach
 * each view without repeated id lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up every required child by id, casts the
 * root to ConstraintLayout, and passes the lot to the private constructor. If any child is absent,
 * bind throws instead of returning a partial object, so every public field is non-null once an
 * instance exists. The instance keeps only final references and no other state.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;
import com.jz.common.widget.MoneyTextViewForWork;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

public final class WorkRecycleItemWorkListBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object bind received. It is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so a binding keeps pointing
   * at the views of the one tree passed to bind for its whole life.
   */
  @NonNull
  public final WorkTypeTagView expectTagView;

  @NonNull
  public final FrameLayout flRec;

  @NonNull
  public final ImageView imgIsFreeCall;

  @NonNull
  public final ImageView imgIsSalaryHigh;

  @NonNull
  public final ImageView imgIsStick;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final AppCompatImageView ivEnterprise;

  @NonNull
  public final ImageView ivFillRecruit;

  @NonNull
  public final ImageView ivSoldOut;

  @NonNull
  public final AppCompatImageView ivUnreadView;

  /**
   * Despite its prefix this field is a DrawableTextView, not an image view, so ImageView methods
   * do not apply to it.
   */
  @NonNull
  public final DrawableTextView ivVerified;

  @NonNull
  public final AppCompatImageView ivWorkCardClose;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so
   * this field and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final View llItemBackground;

  @NonNull
  public final LinearLayout llMyBrowse;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTopIcon;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvCancelCollect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final AppCompatTextView tvGuideButton;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final AppCompatTextView tvRecTip;

  @NonNull
  public final MoneyTextViewForWork tvSalary;

  @NonNull
  public final AppCompatTextView tvTextPart;

  @NonNull
  public final AppCompatTextView tvTitleTime;

  @NonNull
  public final TextView txtProAddress;

  @NonNull
  public final CustomBoldTextView txtProTitle;

  @NonNull
  public final TextView txtPublishTime;

  @NonNull
  public final TextView txtViewTime;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewTopSpace;

  /**
   * Private, so instances come only from bind, which has found or cast every argument before this
   * runs. It stores references and does no checking of its own.
   */
  private WorkRecycleItemWorkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorkTypeTagView expectTagView, @NonNull FrameLayout flRec,
      @NonNull ImageView imgIsFreeCall, @NonNull ImageView imgIsSalaryHigh,
      @NonNull ImageView imgIsStick, @NonNull ImageView ivContact,
      @NonNull AppCompatImageView ivEnterprise, @NonNull ImageView ivFillRecruit,
      @NonNull ImageView ivSoldOut, @NonNull AppCompatImageView ivUnreadView,
      @NonNull DrawableTextView ivVerified, @NonNull AppCompatImageView ivWorkCardClose,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llItem,
      @NonNull View llItemBackground, @NonNull LinearLayout llMyBrowse,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTopIcon,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvBrowseTime,
      @NonNull TextView tvCancelCollect, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvGuideButton, @NonNull TextView tvPublishName,
      @NonNull AppCompatTextView tvRecTip, @NonNull MoneyTextViewForWork tvSalary,
      @NonNull AppCompatTextView tvTextPart, @NonNull AppCompatTextView tvTitleTime,
      @NonNull TextView txtProAddress, @NonNull CustomBoldTextView txtProTitle,
      @NonNull TextView txtPublishTime, @NonNull TextView txtViewTime, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.expectTagView = expectTagView;
    this.flRec = flRec;
    this.imgIsFreeCall = imgIsFreeCall;
    this.imgIsSalaryHigh = imgIsSalaryHigh;
    this.imgIsStick = imgIsStick;
    this.ivContact = ivContact;
    this.ivEnterprise = ivEnterprise;
    this.ivFillRecruit = ivFillRecruit;
    this.ivSoldOut = ivSoldOut;
    this.ivUnreadView = ivUnreadView;
    this.ivVerified = ivVerified;
    this.ivWorkCardClose = ivWorkCardClose;
    this.layoutRoot = layoutRoot;
    this.llItem = llItem;
    this.llItemBackground = llItemBackground;
    this.llMyBrowse = llMyBrowse;
    this.llStatus = llStatus;
    this.llTopIcon = llTopIcon;
    this.llUserInfo = llUserInfo;
    this.tvBrowseTime = tvBrowseTime;
    this.tvCancelCollect = tvCancelCollect;
    this.tvDelete = tvDelete;
    this.tvGuideButton = tvGuideButton;
    this.tvPublishName = tvPublishName;
    this.tvRecTip = tvRecTip;
    this.tvSalary = tvSalary;
    this.tvTextPart = tvTextPart;
    this.tvTitleTime = tvTitleTime;
    this.txtProAddress = txtProAddress;
    this.txtProTitle = txtProTitle;
    this.txtPublishTime = txtPublishTime;
    this.txtViewTime = txtViewTime;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewTopSpace = viewTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a container itself.
   */
  @NonNull
  public static WorkRecycleItemWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item layout and binds it. When attachToParent is true, parent must be non-null
   * because addView is called on it, and passing true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static WorkRecycleItemWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root the parent's layout params, while
    // false leaves attaching to the step below. For example, inflate(inflater, parent, false)
    // yields a sized root that is not yet a child of parent.
    View root = inflater.inflate(R.layout.work_recycle_item_work_list, parent, false);
    // Only when attachToParent is true is the root added, as the parent's last child via addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws for a missing child, the root stays added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and stops at the first one
   * missing. It can be called on any tree inflated elsewhere, provided the tree matches this
   * layout and its root is a ConstraintLayout.
   */
  @NonNull
  public static WorkRecycleItemWorkListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a check fails it still holds that view's id,
      // and the checks after the failing one never run.
      id = R.id.expect_tag_view;
      // findChildViewById returns null when no descendant has the id, which is the only case these
      // checks catch. A view with the right id but the wrong class throws ClassCastException at
      // the assignment instead.
      WorkTypeTagView expectTagView = ViewBindings.findChildViewById(rootView, id);
      if (expectTagView == null) {
        break missingId;
      }

      id = R.id.fl_rec;
      FrameLayout flRec = ViewBindings.findChildViewById(rootView, id);
      if (flRec == null) {
        break missingId;
      }

      id = R.id.img_is_free_call;
      ImageView imgIsFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (imgIsFreeCall == null) {
        break missingId;
      }

      id = R.id.img_is_salary_high;
      ImageView imgIsSalaryHigh = ViewBindings.findChildViewById(rootView, id);
      if (imgIsSalaryHigh == null) {
        break missingId;
      }

      id = R.id.img_is_stick;
      ImageView imgIsStick = ViewBindings.findChildViewById(rootView, id);
      if (imgIsStick == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_enterprise;
      AppCompatImageView ivEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterprise == null) {
        break missingId;
      }

      id = R.id.iv_fill_recruit;
      ImageView ivFillRecruit = ViewBindings.findChildViewById(rootView, id);
      if (ivFillRecruit == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.iv_unread_view;
      AppCompatImageView ivUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadView == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      DrawableTextView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.iv_work_card_close;
      AppCompatImageView ivWorkCardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCardClose == null) {
        break missingId;
      }

      // The root itself fills layoutRoot, so no lookup is done and id is not changed. If the root
      // is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Lookups resume after the cast with id set afresh. Without this assignment, a miss on
      // ll_item would be reported under the last id set, iv_work_card_close.
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_item_background;
      View llItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (llItemBackground == null) {
        break missingId;
      }

      id = R.id.ll_my_browse;
      LinearLayout llMyBrowse = ViewBindings.findChildViewById(rootView, id);
      if (llMyBrowse == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_top_icon;
      LinearLayout llTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (llTopIcon == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_browse_time;
      TextView tvBrowseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel_collect;
      TextView tvCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCollect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_guide_button;
      AppCompatTextView tvGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideButton == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishName == null) {
        break missingId;
      }

      id = R.id.tv_rec_tip;
      AppCompatTextView tvRecTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTip == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      MoneyTextViewForWork tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_text_part;
      AppCompatTextView tvTextPart = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPart == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      AppCompatTextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.txt_pro_address;
      TextView txtProAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtProAddress == null) {
        break missingId;
      }

      id = R.id.txt_pro_title;
      CustomBoldTextView txtProTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProTitle == null) {
        break missingId;
      }

      id = R.id.txt_publish_time;
      TextView txtPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishTime == null) {
        break missingId;
      }

      id = R.id.txt_view_time;
      TextView txtViewTime = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTime == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Last check in the order: if every earlier view exists but this one does not, the error
      // names view_top_space.
      id = R.id.view_top_space;
      View viewTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSpace == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, so rootView and layoutRoot end up as the same object.
      return new WorkRecycleItemWorkListBinding((ConstraintLayout) rootView, expectTagView, flRec,
          imgIsFreeCall, imgIsSalaryHigh, imgIsStick, ivContact, ivEnterprise, ivFillRecruit,
          ivSoldOut, ivUnreadView, ivVerified, ivWorkCardClose, layoutRoot, llItem,
          llItemBackground, llMyBrowse, llStatus, llTopIcon, llUserInfo, tvBrowseTime,
          tvCancelCollect, tvDelete, tvGuideButton, tvPublishName, tvRecTip, tvSalary,
          tvTextPart, tvTitleTime, txtProAddress, txtProTitle, txtPublishTime, txtViewTime,
          viewLine1, viewLine2, viewTopSpace);
    }
    // Turns the numeric id of the first missing view into its resource name, of the form
    // package:id/entry. For example, a missing tv_salary is reported with a name ending in
    // id/tv_salary, which is easier to trace to the layout than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces the mismatch at bind time instead of leaving a null field to fail
    // later, when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
