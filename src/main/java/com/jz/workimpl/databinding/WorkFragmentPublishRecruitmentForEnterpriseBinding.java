/*
 * Holds typed references to the views of the work_fragment_publish_recruitment_for_enterprise
 * layout, whose root is a LinearLayout. Either inflate overload turns the layout resource into a
 * view tree and hands it to bind. bind finds each required child by id and only then calls the
 * private constructor, so every field of a returned instance is non-null. bind can also be called
 * directly on a tree inflated elsewhere, as long as that tree has the same ids and a LinearLayout
 * root.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.workimpl.ui.publishrecruit.widget.PublishRecruitChooseWorkTypeView;
import com.torlanex.workimpl.ui.publishrecruit.widget.PublishRecruitEquityTipsView;
import com.torlanex.workimpl.ui.publishrecruit.widget.PublishRecruitVoiceInputView;
import com.torlanex.workimpl.ui.publishrecruit.widget.WorkPublishRecruitmentViewB;
import com.torlanex.workimpl.ui.publishrecruit.widget.WorkSelectJobSkillCertificateView;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

/**
 * Instances cannot change after construction: every field is final and set once in the
 * constructor, and instances come only from bind.
 */
public final class WorkFragmentPublishRecruitmentForEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clCode;

  /** 验证码一栏（即 {@link #clCode}） */
  @NonNull
  public final ConstraintLayout clVerificationCode;

  @NonNull
  public final PublishRecruitEquityTipsView equityTipsView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final WorkPublishRecruitmentViewB prAddress;

  @NonNull
  public final WorkSelectJobSkillCertificateView prJobSkillView;

  @NonNull
  public final WorkPublishRecruitmentViewB prTitle;

  @NonNull
  public final PublishRecruitChooseWorkTypeView prWorkType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvRightsNum;

  @NonNull
  public final TextView tvStatement;

  @NonNull
  public final View viewLine;

  @NonNull
  public final PublishRecruitVoiceInputView voiceInputView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; clCode arrives once and fills two fields.
   */
  private WorkFragmentPublishRecruitmentForEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clCode,
      @NonNull PublishRecruitEquityTipsView equityTipsView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull LinearLayout llJob, @NonNull NavbarView navbarView,
      @NonNull WorkPublishRecruitmentViewB prAddress,
      @NonNull WorkSelectJobSkillCertificateView prJobSkillView,
      @NonNull WorkPublishRecruitmentViewB prTitle, @NonNull PublishRecruitChooseWorkTypeView prWorkType,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCode, @NonNull TextView tvCountdown,
      @NonNull AppCompatTextView tvRightsNum, @NonNull TextView tvStatement,
      @NonNull View viewLine, @NonNull PublishRecruitVoiceInputView voiceInputView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clCode = clCode;
    // Assigned from the same argument as clCode, so the two fields can never refer to different
    // views.
    this.clVerificationCode = clCode;
    this.equityTipsView = equityTipsView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llJob = llJob;
    this.navbarView = navbarView;
    this.prAddress = prAddress;
    this.prJobSkillView = prJobSkillView;
    this.prTitle = prTitle;
    this.prWorkType = prWorkType;
    this.scrollView = scrollView;
    this.tvCode = tvCode;
    this.tvCountdown = tvCountdown;
    this.tvRightsNum = tvRightsNum;
    this.tvStatement = tvStatement;
    this.viewLine = viewLine;
    this.voiceInputView = voiceInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentPublishRecruitmentForEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentPublishRecruitmentForEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false makes inflate return the new root rather than the parent, which is the view bind must
    // receive, so attachment is done by hand below.
    View root = inflater.inflate(R.layout.work_fragment_publish_recruitment_for_enterprise, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentPublishRecruitmentForEnterpriseBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with the id of the missing view.
    int id;
    // A labelled block replaces nested ifs: each break jumps straight to the error path with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.equity_tips_view;
      PublishRecruitEquityTipsView equityTipsView = ViewBindings.findChildViewById(rootView, id);
      if (equityTipsView == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_job;
      LinearLayout llJob = ViewBindings.findChildViewById(rootView, id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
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

      id = R.id.pr_title;
      WorkPublishRecruitmentViewB prTitle = ViewBindings.findChildViewById(rootView, id);
      if (prTitle == null) {
        break missingId;
      }

      id = R.id.pr_work_type;
      PublishRecruitChooseWorkTypeView prWorkType = ViewBindings.findChildViewById(rootView, id);
      if (prWorkType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_rights_num;
      AppCompatTextView tvRightsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsNum == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voice_input_view;
      PublishRecruitVoiceInputView voiceInputView = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputView == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new WorkFragmentPublishRecruitmentForEnterpriseBinding((LinearLayout) rootView,
          btnSubmit, clCode, equityTipsView, etCode, etPhone, llJob, navbarView, prAddress,
          prJobSkillView, prTitle, prWorkType, scrollView, tvCode, tvCountdown, tvRightsNum,
          tvStatement, viewLine, voiceInputView);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
