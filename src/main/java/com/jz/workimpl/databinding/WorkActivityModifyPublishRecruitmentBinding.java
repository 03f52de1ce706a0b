/*
 * Wraps the work_activity_modify_publish_recruitment layout, whose root is a LinearLayout, in an
 * object holding typed references to ten child views. Among them are three
 * WorkPublishRecruitmentViewA fields, a PhoneInputViewA, a ModifyWorkSelectJobSkillCertificateView
 * and a CommonVoiceLayout. The inflate overloads create the view tree and hand it to bind, which
 * resolves every ID in a fixed order and builds the instance only if all ten are present. The
 * fields are final and set once, so a binding stays tied to the tree it was built from; inflating
 * again yields a new tree and a new binding.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.workimpl.ui.publishrecruit.widget.ModifyWorkSelectJobSkillCertificateView;
import com.torlanex.workimpl.ui.publishrecruit.widget.PhoneInputViewA;
import com.torlanex.workimpl.ui.publishrecruit.widget.WorkPublishRecruitmentViewA;
import com.jz.common.widget.baiduasr.CommonVoiceLayout;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.workimpl.R;

public final class WorkActivityModifyPublishRecruitmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSkipPerfectLabel;

  @NonNull
  public final NavbarView navbarView;

  /**
   * plAddress, plLinkName and plWorkType share one widget class and differ only in the ID bind
   * reads them from: pl_address, pl_link_name and pl_work_type.
   */
  @NonNull
  public final WorkPublishRecruitmentViewA plAddress;

  @NonNull
  public final WorkPublishRecruitmentViewA plLinkName;

  @NonNull
  public final PhoneInputViewA plPhone;

  @NonNull
  public final WorkPublishRecruitmentViewA plWorkType;

  @NonNull
  public final ModifyWorkSelectJobSkillCertificateView prJobSkillView;

  @NonNull
  public final TextView tvPublishButton;

  @NonNull
  public final CustomBoldTextView tvTopTitle;

  /**
   * Bound from R.id.voiceLayout, the one ID in this layout written in camel case rather than with
   * underscores.
   */
  @NonNull
  public final CommonVoiceLayout voiceLayout;

  private WorkActivityModifyPublishRecruitmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSkipPerfectLabel, @NonNull NavbarView navbarView,
      @NonNull WorkPublishRecruitmentViewA plAddress,
      @NonNull WorkPublishRecruitmentViewA plLinkName, @NonNull PhoneInputViewA plPhone,
      @NonNull WorkPublishRecruitmentViewA plWorkType,
      @NonNull ModifyWorkSelectJobSkillCertificateView prJobSkillView,
      @NonNull TextView tvPublishButton, @NonNull CustomBoldTextView tvTopTitle,
      @NonNull CommonVoiceLayout voiceLayout) {
    this.rootView = rootView;
    this.llSkipPerfectLabel = llSkipPerfectLabel;
    this.navbarView = navbarView;
    this.plAddress = plAddress;
    this.plLinkName = plLinkName;
    this.plPhone = plPhone;
    this.plWorkType = plWorkType;
    this.prJobSkillView = prJobSkillView;
    this.tvPublishButton = tvPublishButton;
    this.tvTopTitle = tvTopTitle;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityModifyPublishRecruitmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, which leaves the placement of
    // getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityModifyPublishRecruitmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root that bind
    // expects; attaching, when asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.work_activity_modify_publish_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityModifyPublishRecruitmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, and any null result breaks out with id naming
    // that view, skipping the remaining lookups.
    missingId: {
      id = R.id.ll_skip_perfect_label;
      LinearLayout llSkipPerfectLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSkipPerfectLabel == null) {
        break missingId;
      }

      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.pl_address;
      WorkPublishRecruitmentViewA plAddress = ViewBindings.findChildViewById(rootView, id);
      if (plAddress == null) {
        break missingId;
      }

      id = R.id.pl_link_name;
      WorkPublishRecruitmentViewA plLinkName = ViewBindings.findChildViewById(rootView, id);
      if (plLinkName == null) {
        break missingId;
      }

      id = R.id.pl_phone;
      // plPhone is the only field here of type PhoneInputViewA; if pl_phone resolves to another
      // view class, the assignment throws ClassCastException instead of reaching the null check.
      PhoneInputViewA plPhone = ViewBindings.findChildViewById(rootView, id);
      if (plPhone == null) {
        break missingId;
      }

      id = R.id.pl_work_type;
      WorkPublishRecruitmentViewA plWorkType = ViewBindings.findChildViewById(rootView, id);
      if (plWorkType == null) {
        break missingId;
      }

      id = R.id.pr_job_skill_view;
      ModifyWorkSelectJobSkillCertificateView prJobSkillView = ViewBindings.findChildViewById(rootView, id);
      if (prJobSkillView == null) {
        break missingId;
      }

      id = R.id.tv_publish_button;
      TextView tvPublishButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishButton == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      CustomBoldTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      CommonVoiceLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a LinearLayout root even when
      // every child ID is found.
      return new WorkActivityModifyPublishRecruitmentBinding((LinearLayout) rootView,
          llSkipPerfectLabel, navbarView, plAddress, plLinkName, plPhone, plWorkType, prJobSkillView,
          tvPublishButton, tvTopTitle, voiceLayout);
    }
    // For example, a layout without navbar_view stops right after ll_skip_perfect_label succeeds
    // and reports the name of R.id.navbar_view, so no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
