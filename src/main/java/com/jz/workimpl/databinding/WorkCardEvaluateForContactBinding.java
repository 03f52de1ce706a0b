/*
 * Binds the work_card_evaluate_for_contact layout, whose root is a ConstraintLayout, to five typed
 * child views. inflate inflates the resource and hands the root to bind. bind looks up each ID
 * beneath the root and builds the binding through the private constructor, or throws a
 * NullPointerException naming the first ID not found.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.tagflow.TagFlowLayout;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.workimpl.R;

public final class WorkCardEvaluateForContactBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; it is the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIntentionFail;

  @NonNull
  public final AppCompatImageView ivIntentionOk;

  @NonNull
  public final TagFlowLayout tagFlowEvaluate;

  /**
   * Both text fields use the project's CustomBoldTextView type, so the layout's views with these
   * IDs must be of that class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomBoldTextView tvEvaluateCommit;

  @NonNull
  public final CustomBoldTextView tvEvaluateTitle;

  private WorkCardEvaluateForContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIntentionFail, @NonNull AppCompatImageView ivIntentionOk,
      @NonNull TagFlowLayout tagFlowEvaluate, @NonNull CustomBoldTextView tvEvaluateCommit,
      @NonNull CustomBoldTextView tvEvaluateTitle) {
    this.rootView = rootView;
    this.ivIntentionFail = ivIntentionFail;
    this.ivIntentionOk = ivIntentionOk;
    this.tagFlowEvaluate = tagFlowEvaluate;
    this.tvEvaluateCommit = tvEvaluateCommit;
    this.tvEvaluateTitle = tvEvaluateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCardEvaluateForContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCardEvaluateForContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so bind always receives
    // the card root rather than the parent.
    View root = inflater.inflate(R.layout.work_card_evaluate_for_contact, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCardEvaluateForContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set to the next ID before each search, so a break carries the first missing ID. If
    // tag_flow_evaluate is absent, the two image lookups succeed first and id ends as
    // R.id.tag_flow_evaluate.
    missingId: {
      id = R.id.iv_intention_fail;
      AppCompatImageView ivIntentionFail = ViewBindings.findChildViewById(rootView, id);
      if (ivIntentionFail == null) {
        break missingId;
      }

      id = R.id.iv_intention_ok;
      AppCompatImageView ivIntentionOk = ViewBindings.findChildViewById(rootView, id);
      if (ivIntentionOk == null) {
        break missingId;
      }

      id = R.id.tag_flow_evaluate;
      TagFlowLayout tagFlowEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_commit;
      CustomBoldTextView tvEvaluateCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateCommit == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_title;
      CustomBoldTextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new WorkCardEvaluateForContactBinding((ConstraintLayout) rootView, ivIntentionFail,
          ivIntentionOk, tagFlowEvaluate, tvEvaluateCommit, tvEvaluateTitle);
    }
    // Only reached through a break; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
