/*
 * Inflates or wraps the card layout under a ConstraintLayout root and exposes thirteen required
 * children. These are a RoundImageHashCodeView, two DrawableTextViews, a LinearLayout and nine
 * TextViews. inflate produces the root View and hands it to bind. bind resolves the ids in
 * declaration order and calls the private constructor only once all are found. A missing id ends
 * in a NullPointerException naming it, so callers never see a partly filled instance.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.common.widget.RoundImageHashCodeView;
import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

/**
 * 找工人页顶部：我的找活名片
 */
public final class WorkWorkerTopCardFindWorkBinding implements ViewBinding {
  /**
   * Private and typed ConstraintLayout. getRoot returns it as that type, so callers get
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by a generic lookup cast at the assignment in bind. A view of another class under
   * view_round_image throws ClassCastException there.
   */
  @NonNull
  public final RoundImageHashCodeView viewRoundImage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final LinearLayout llScanMe;

  @NonNull
  public final TextView tvScanMeNum;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvWorkStatus;

  @NonNull
  public final TextView tvWorkType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIntroduction;

  /**
   * tvRefreshCard and tvStick are typed DrawableTextView. Their ids must map to that class or the
   * assignments in bind throw ClassCastException.
   */
  @NonNull
  public final DrawableTextView tvRefreshCard;

  @NonNull
  public final DrawableTextView tvStick;

  /**
   * Only bind calls this constructor, so every field is set from a lookup that already returned
   * non-null. Many parameters are TextViews, so their order must match the call in bind exactly.
   */
  private WorkWorkerTopCardFindWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageHashCodeView viewRoundImage,
      @NonNull TextView tvUserName,
      @NonNull TextView tvSex,
      @NonNull TextView tvEditor,
      @NonNull LinearLayout llScanMe,
      @NonNull TextView tvScanMeNum,
      @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvWorkStatus,
      @NonNull TextView tvWorkType,
      @NonNull TextView tvAddress,
      @NonNull TextView tvIntroduction,
      @NonNull DrawableTextView tvRefreshCard,
      @NonNull DrawableTextView tvStick) {
    this.rootView = rootView;
    this.viewRoundImage = viewRoundImage;
    this.tvUserName = tvUserName;
    this.tvSex = tvSex;
    this.tvEditor = tvEditor;
    this.llScanMe = llScanMe;
    this.tvScanMeNum = tvScanMeNum;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvWorkStatus = tvWorkStatus;
    this.tvWorkType = tvWorkType;
    this.tvAddress = tvAddress;
    this.tvIntroduction = tvIntroduction;
    this.tvRefreshCard = tvRefreshCard;
    this.tvStick = tvStick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkWorkerTopCardFindWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkWorkerTopCardFindWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated ConstraintLayout itself. The optional addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.work_worker_top_card_find_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkWorkerTopCardFindWorkBinding bind(@NonNull View rootView) {
    // The first child missing from the layout is reported by its ID.
    int id;
    // Each null lookup breaks to the throw after this labeled block, with id left on that entry.
    // Example: if view_round_image through tv_work_status are found but tv_work_type is not, id
    // equals R.id.tv_work_type and the message names it. Lookups after it are skipped.
    missingId: {
      id = R.id.view_round_image;
      RoundImageHashCodeView viewRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundImage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      TextView tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      // llScanMe is the one LinearLayout here. tv_scan_me_num is looked up right after it as its
      // own id, not as a child of it.
      id = R.id.ll_scan_me;
      LinearLayout llScanMe = ViewBindings.findChildViewById(rootView, id);
      if (llScanMe == null) {
        break missingId;
      }

      id = R.id.tv_scan_me_num;
      TextView tvScanMeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMeNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_refresh_card;
      // Both DrawableTextView lookups come last, so they are checked only after all ten earlier
      // ids resolved.
      DrawableTextView tvRefreshCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCard == null) {
        break missingId;
      }

      id = R.id.tv_stick;
      DrawableTextView tvStick = ViewBindings.findChildViewById(rootView, id);
      if (tvStick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root class.
      return new WorkWorkerTopCardFindWorkBinding((ConstraintLayout) rootView, viewRoundImage, tvUserName, tvSex, tvEditor, llScanMe, tvScanMeNum, tvPhoneNumber, tvWorkStatus, tvWorkType, tvAddress, tvIntroduction, tvRefreshCard, tvStick);
    }
    // Reached only through a break. getResourceName expands the failed id to package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
