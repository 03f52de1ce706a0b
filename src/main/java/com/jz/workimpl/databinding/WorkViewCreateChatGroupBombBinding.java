/*
 * Wraps the layout used to set up a chat group: a LinearLayout root and thirty required children,
 * among them three RecyclerViews, two EditTexts and several ConstraintLayout and LinearLayout
 * containers. inflate creates the root View and passes it to bind, the only caller of the private
 * constructor. bind resolves the ids one after another in declaration order and stops at the first
 * absent one. Every public field is therefore non-null once an instance exists, and getRoot hands
 * back the same LinearLayout that bind received.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

/** Binding for work_view_create_chat_group_bomb. */
public final class WorkViewCreateChatGroupBombBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so that getRoot returns the narrower type without a
   * cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvPeopleNum;

  /**
   * Filled by a generic lookup whose result is cast at the assignment in bind. A view of another
   * class under rv_people_num throws ClassCastException there instead of being reported as
   * missing.
   */
  @NonNull
  public final RecyclerView rvPeopleNum;

  @NonNull
  public final TextView tvWorkPositionTitle;

  @NonNull
  public final TextView tvWorkPositionDetail;

  @NonNull
  public final TextView tvInviteWay;

  /**
   * This field and the four after it share the communication-template id prefix and are resolved
   * consecutively in bind, container first.
   */
  @NonNull
  public final ConstraintLayout clCommunicationTemplate;

  @NonNull
  public final ImageView ivCommunicationTemplate;

  @NonNull
  public final TextView tvCommunicationTemplate;

  @NonNull
  public final LinearLayout llCommunicationTemplateContent;

  /**
   * Typed EditText, so text typed into it can be read straight from this field.
   */
  @NonNull
  public final EditText etCommunicationTemplate;

  /**
   * The wechat group mirrors the communication-template group: container, image, text, content row
   * and EditText, in that lookup order.
   */
  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final LinearLayout llWechatContent;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final RecyclerView rvAge;

  @NonNull
  public final TextView tvGender;

  /**
   * The three LinearLayout/TextView pairs that follow are looked up as pairs, row before text. A
   * missing row is therefore reported before its text even if both are absent.
   */
  @NonNull
  public final LinearLayout llSexUnlimited;

  @NonNull
  public final TextView tvUnlimited;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final LinearLayout llWomen;

  @NonNull
  public final TextView tvWoman;

  @NonNull
  public final TextView tvFilter;

  /**
   * llPayWay and rvPayWay are resolved one after the other near the end of bind, so they are only
   * checked once every earlier id has been found.
   */
  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final ConstraintLayout cslBottomGroupSelect;

  @NonNull
  public final TextView tvIntroductory;

  /**
   * Private so that only bind can create an instance, and only after all thirty-one references
   * have been resolved. The parameter order must match the argument list at the end of bind,
   * because many parameters share a type and a swap would still compile.
   */
  private WorkViewCreateChatGroupBombBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSelectTitle, @NonNull TextView tvPeopleNum, @NonNull RecyclerView rvPeopleNum, @NonNull TextView tvWorkPositionTitle, @NonNull TextView tvWorkPositionDetail, @NonNull TextView tvInviteWay, @NonNull ConstraintLayout clCommunicationTemplate, @NonNull ImageView ivCommunicationTemplate, @NonNull TextView tvCommunicationTemplate, @NonNull LinearLayout llCommunicationTemplateContent, @NonNull EditText etCommunicationTemplate, @NonNull ConstraintLayout clWechat, @NonNull ImageView ivWechat, @NonNull TextView tvWechat, @NonNull LinearLayout llWechatContent, @NonNull EditText etWechat, @NonNull TextView tvAge, @NonNull RecyclerView rvAge, @NonNull TextView tvGender, @NonNull LinearLayout llSexUnlimited, @NonNull TextView tvUnlimited, @NonNull LinearLayout llMan, @NonNull TextView tvMan, @NonNull LinearLayout llWomen, @NonNull TextView tvWoman, @NonNull TextView tvFilter, @NonNull LinearLayout llPayWay, @NonNull RecyclerView rvPayWay, @NonNull ConstraintLayout cslBottomGroupSelect, @NonNull TextView tvIntroductory) {
    this.rootView = rootView;
    this.tvSelectTitle = tvSelectTitle;
    this.tvPeopleNum = tvPeopleNum;
    this.rvPeopleNum = rvPeopleNum;
    this.tvWorkPositionTitle = tvWorkPositionTitle;
    this.tvWorkPositionDetail = tvWorkPositionDetail;
    this.tvInviteWay = tvInviteWay;
    this.clCommunicationTemplate = clCommunicationTemplate;
    this.ivCommunicationTemplate = ivCommunicationTemplate;
    this.tvCommunicationTemplate = tvCommunicationTemplate;
    this.llCommunicationTemplateContent = llCommunicationTemplateContent;
    this.etCommunicationTemplate = etCommunicationTemplate;
    this.clWechat = clWechat;
    this.ivWechat = ivWechat;
    this.tvWechat = tvWechat;
    this.llWechatContent = llWechatContent;
    this.etWechat = etWechat;
    this.tvAge = tvAge;
    this.rvAge = rvAge;
    this.tvGender = tvGender;
    this.llSexUnlimited = llSexUnlimited;
    this.tvUnlimited = tvUnlimited;
    this.llMan = llMan;
    this.tvMan = tvMan;
    this.llWomen = llWomen;
    this.tvWoman = tvWoman;
    this.tvFilter = tvFilter;
    this.llPayWay = llPayWay;
    this.rvPayWay = rvPayWay;
    this.cslBottomGroupSelect = cslBottomGroupSelect;
    this.tvIntroductory = tvIntroductory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkViewCreateChatGroupBombBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The root carries no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkViewCreateChatGroupBombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the inflated LinearLayout rather than the parent. A
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.work_view_create_chat_group_bomb, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkViewCreateChatGroupBombBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left on the entry that was
    // missing. Example: if tv_select_title through et_communication_template are all found but
    // cl_wechat is not, id equals R.id.cl_wechat when control reaches the throw.
    missingId: {
      // The order of these lookups sets which id gets reported when several are absent. Only the
      // first absent one in this sequence is ever named.
      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      // The generic lookup infers RecyclerView from the target variable, and the cast happens at
      // this assignment.
      id = R.id.rv_people_num;
      RecyclerView rvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (rvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_work_position_title;
      TextView tvWorkPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_position_detail;
      TextView tvWorkPositionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPositionDetail == null) {
        break missingId;
      }

      id = R.id.tv_invite_way;
      TextView tvInviteWay = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteWay == null) {
        break missingId;
      }

      id = R.id.cl_communication_template;
      ConstraintLayout clCommunicationTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clCommunicationTemplate == null) {
        break missingId;
      }

      id = R.id.iv_communication_template;
      ImageView ivCommunicationTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunicationTemplate == null) {
        break missingId;
      }

      id = R.id.tv_communication_template;
      TextView tvCommunicationTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicationTemplate == null) {
        break missingId;
      }

      id = R.id.ll_communication_template_content;
      LinearLayout llCommunicationTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (llCommunicationTemplateContent == null) {
        break missingId;
      }

      id = R.id.et_communication_template;
      // EditText lookups work like the others: null means absent and breaks out, and a view of
      // another class throws ClassCastException.
      EditText etCommunicationTemplate = ViewBindings.findChildViewById(rootView, id);
      if (etCommunicationTemplate == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_content;
      LinearLayout llWechatContent = ViewBindings.findChildViewById(rootView, id);
      if (llWechatContent == null) {
        break missingId;
      }

      id = R.id.et_wechat;
      EditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.rv_age;
      RecyclerView rvAge = ViewBindings.findChildViewById(rootView, id);
      if (rvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.ll_sex_unlimited;
      LinearLayout llSexUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (llSexUnlimited == null) {
        break missingId;
      }

      id = R.id.tv_unlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      id = R.id.ll_man;
      LinearLayout llMan = ViewBindings.findChildViewById(rootView, id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.ll_women;
      LinearLayout llWomen = ViewBindings.findChildViewById(rootView, id);
      if (llWomen == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.ll_pay_way;
      LinearLayout llPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llPayWay == null) {
        break missingId;
      }

      id = R.id.rv_pay_way;
      RecyclerView rvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rvPayWay == null) {
        break missingId;
      }

      // This id uses the csl_ prefix while the other containers use cl_. The name is still looked
      // up exactly as written.
      id = R.id.csl_bottom_group_select;
      ConstraintLayout cslBottomGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (cslBottomGroupSelect == null) {
        break missingId;
      }

      // Last lookup. Only when it succeeds does control reach the constructor call below.
      id = R.id.tv_introductory;
      TextView tvIntroductory = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root
      // class. The arguments follow the constructor's parameter order exactly.
      return new WorkViewCreateChatGroupBombBinding((LinearLayout) rootView, tvSelectTitle, tvPeopleNum, rvPeopleNum, tvWorkPositionTitle, tvWorkPositionDetail, tvInviteWay, clCommunicationTemplate, ivCommunicationTemplate, tvCommunicationTemplate, llCommunicationTemplateContent, etCommunicationTemplate, clWechat, ivWechat, tvWechat, llWechatContent, etWechat, tvAge, rvAge, tvGender, llSexUnlimited, tvUnlimited, llMan, tvMan, llWomen, tvWoman, tvFilter, llPayWay, rvPayWay, cslBottomGroupSelect, tvIntroductory);
    }
    // id holds the id of the lookup that broke out. getResourceName expands it to
    // package:type/name for the message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
