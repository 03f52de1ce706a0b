/*
 * Holds the views of the work_activity_publish_recruit_result layout: a status image, titles,
 * content and tips text, a phone tag flow, an address chooser, an expiration line, a stick-hour
 * block, and give-up and submit actions. inflate creates the tree and calls bind. bind resolves
 * fifteen children by ID in a fixed order and passes them to the private constructor in that same
 * order. The result either has every view filled or is never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.tagflow.TagFlowLayout;
import com.jz.workimpl.R;

/**
 * Each public field is final and set once in the constructor. Callers can therefore keep the
 * references for the life of the view tree without checking them for null.
 */
public final class WorkActivityPublishRecruitResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clStickEquity;

  @NonNull
  public final ImageView ivRightChoose;

  @NonNull
  public final ImageView ivStatus;

  /**
   * layoutChooseAddress is typed as LinearLayout, unlike the root. Its lookup needs the
   * layout_choose_address view to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout layoutChooseAddress;

  @NonNull
  public final NavbarView navbarView;

  /**
   * The generic lookup result is cast to TagFlowLayout when it is assigned. A view of a different
   * class under tag_phones throws ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final TagFlowLayout tagPhones;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvStickHour;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The parameter order matches the argument list in bind, field for field. Adding or reordering a
   * view means changing both places together, because several parameters share the type TextView
   * and the compiler would not catch a swap.
   */
  private WorkActivityPublishRecruitResultBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clStickEquity, @NonNull ImageView ivRightChoose, @NonNull ImageView ivStatus, @NonNull LinearLayout layoutChooseAddress, @NonNull NavbarView navbarView, @NonNull TagFlowLayout tagPhones, @NonNull TextView tvChooseAddress, @NonNull TextView tvContent, @NonNull TextView tvExpirationDate, @NonNull TextView tvGiveUp, @NonNull TextView tvStickHour, @NonNull TextView tvSubmit, @NonNull TextView tvTips, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clStickEquity = clStickEquity;
    this.ivRightChoose = ivRightChoose;
    this.ivStatus = ivStatus;
    this.layoutChooseAddress = layoutChooseAddress;
    this.navbarView = navbarView;
    this.tagPhones = tagPhones;
    this.tvChooseAddress = tvChooseAddress;
    this.tvContent = tvContent;
    this.tvExpirationDate = tvExpirationDate;
    this.tvGiveUp = tvGiveUp;
    this.tvStickHour = tvStickHour;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityPublishRecruitResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityPublishRecruitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false whatever attachToParent says. Only the explicit
    // addView below puts it into parent, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.work_activity_publish_recruit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityPublishRecruitResultBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in a fixed order and stop at the first null. For example, if
    // tag_phones is missing, the first five lookups succeed, the sixth breaks, and the remaining
    // nine never run, so id reports tag_phones only.
    missingId: {
      id = R.id.cl_stick_equity;
      ConstraintLayout clStickEquity = ViewBindings.findChildViewById(rootView, id);
      if (clStickEquity == null) {
        break missingId;
      }

      id = R.id.iv_right_choose;
      ImageView ivRightChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChoose == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_choose_address;
      LinearLayout layoutChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseAddress == null) {
        break missingId;
      }

      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.tag_phones;
      TagFlowLayout tagPhones = ViewBindings.findChildViewById(rootView, id);
      if (tagPhones == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView tvChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_stick_hour;
      TextView tvStickHour = ViewBindings.findChildViewById(rootView, id);
      if (tvStickHour == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The check is made only after all
      // children are found, so a wrong root type with a missing child reports the missing child
      // first.
      return new WorkActivityPublishRecruitResultBinding((LinearLayout) rootView, clStickEquity, ivRightChoose, ivStatus, layoutChooseAddress, navbarView, tagPhones, tvChooseAddress, tvContent, tvExpirationDate, tvGiveUp, tvStickHour, tvSubmit, tvTips, tvTitle1, tvTitle2);
    }
    // Reached only through a break, with id still set to the ID that failed the lookup. It is
    // turned into the resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
