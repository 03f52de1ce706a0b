/*
 * Binds the work_fragment_publish_recruitment_for_architecture layout, rooted at a LinearLayout,
 * to a NavbarView, six custom view types, a LinearLayout and two TextViews. The inflate overloads
 * create the tree and delegate to bind. bind looks up all ten children in a fixed order, and the
 * first one not found stops the lookups and produces an exception naming its id. A successful bind
 * yields a binding whose fields are final and non-null, so callers can use them without checks.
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

import com.torlanex.workimpl.ui.publishrecruit.widget.PhoneInputViewB;
import com.torlanex.workimpl.ui.publishrecruit.widget.PublishRecruitChooseWorkTypeView;
import com.torlanex.workimpl.ui.publishrecruit.widget.PublishRecruitEquityTipsView;
import com.torlanex.workimpl.ui.publishrecruit.widget.PublishRecruitVoiceInputView;
import com.torlanex.workimpl.ui.publishrecruit.widget.WorkPublishRecruitmentViewB;
import com.torlanex.workimpl.ui.publishrecruit.widget.WorkSelectJobSkillCertificateView;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

public final class WorkFragmentPublishRecruitmentForArchitectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublishRecruitEquityTipsView equityTipsView;

  @NonNull
  public final LinearLayout llPhoneInput;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final PhoneInputViewB phoneInputView;

  @NonNull
  public final WorkPublishRecruitmentViewB prAddress;

  @NonNull
  public final WorkSelectJobSkillCertificateView prJobSkillView;

  @NonNull
  public final PublishRecruitChooseWorkTypeView prWorkType;

  @NonNull
  public final TextView tvPublishButton;

  @NonNull
  public final TextView tvPublishRule;

  @NonNull
  public final PublishRecruitVoiceInputView voiceInputView;

  /**
   * Private, so instances exist only through bind, after every reference has been checked; this
   * keeps the NonNull annotations on the fields accurate.
   */
  private WorkFragmentPublishRecruitmentForArchitectureBinding(@NonNull LinearLayout rootView,
      @NonNull PublishRecruitEquityTipsView equityTipsView, @NonNull LinearLayout llPhoneInput,
      @NonNull NavbarView navbarView, @NonNull PhoneInputViewB phoneInputView,
      @NonNull WorkPublishRecruitmentViewB prAddress,
      @NonNull WorkSelectJobSkillCertificateView prJobSkillView,
      @NonNull PublishRecruitChooseWorkTypeView prWorkType, @NonNull TextView tvPublishButton,
      @NonNull TextView tvPublishRule, @NonNull PublishRecruitVoiceInputView voiceInputView) {
    this.rootView = rootView;
    this.equityTipsView = equityTipsView;
    this.llPhoneInput = llPhoneInput;
    this.navbarView = navbarView;
    this.phoneInputView = phoneInputView;
    this.prAddress = prAddress;
    this.prJobSkillView = prJobSkillView;
    this.prWorkType = prWorkType;
    this.tvPublishButton = tvPublishButton;
    this.tvPublishRule = tvPublishRule;
    this.voiceInputView = voiceInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentPublishRecruitmentForArchitectureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentPublishRecruitmentForArchitectureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false while giving the parent makes the inflater give the root the
    // parent's layout params but leave it detached. addView below then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.work_fragment_publish_recruitment_for_architecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentPublishRecruitmentForArchitectureBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit: every break jumps past the return to the exception code
    // after the block, carrying the last assigned id.
    missingId: {
      id = R.id.equity_tips_view;
      // findChildViewById is generic, so the declared variable type sets the cast. A view with
      // this id but of another class throws a ClassCastException instead of taking the
      // missing-view path.
      PublishRecruitEquityTipsView equityTipsView = ViewBindings.findChildViewById(rootView, id);
      if (equityTipsView == null) {
        break missingId;
      }

      id = R.id.ll_phone_input;
      LinearLayout llPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInput == null) {
        break missingId;
      }

      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.phone_input_view;
      PhoneInputViewB phoneInputView = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputView == null) {
        break missingId;
      }

      id = R.id.pr_address;
      WorkPublishRecruitmentViewB prAddress = ViewBindings.findChildViewById(rootView, id);
      if (prAddress == null) {
        break missingId;
      }

      id = R.id.pr_job_skill_view;
      WorkSelectJobSkillCertificateView prJobSkillView = ViewBindings.findChildViewById(rootView, id);
      if (prJobSkillView == null) {
        break missingId;
      }

      id = R.id.pr_work_type;
      PublishRecruitChooseWorkTypeView prWorkType = ViewBindings.findChildViewById(rootView, id);
      if (prWorkType == null) {
        break missingId;
      }

      id = R.id.tv_publish_button;
      TextView tvPublishButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishButton == null) {
        break missingId;
      }

      id = R.id.tv_publish_rule;
      TextView tvPublishRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishRule == null) {
        break missingId;
      }

      id = R.id.voice_input_view;
      PublishRecruitVoiceInputView voiceInputView = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputView == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded; the root cast assumes the layout's
      // outermost element is a LinearLayout.
      return new WorkFragmentPublishRecruitmentForArchitectureBinding((LinearLayout) rootView, equityTipsView,
          llPhoneInput, navbarView, phoneInputView, prAddress, prJobSkillView, prWorkType,
          tvPublishButton, tvPublishRule, voiceInputView);
    }
    // If phone_input_view were absent while the first three views were found, id would still hold
    // R.id.phone_input_view. The message would then read "Missing required view with ID: "
    // followed by that resource's full name, and later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
