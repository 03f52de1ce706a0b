/*
 * Holds typed references to the fourteen child views of the common_dialog_contacted_evaluation
 * layout, plus its FrameLayout root. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up every child by id and either returns a fully populated instance or throws
 * when one is absent. Every field is final and set once in the private constructor, so a returned
 * binding never holds a null view, and callers reach the widgets directly through the public
 * fields.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;
import com.jz.scaffold.tagflow.TagFlowLayout;

public final class CommonDialogContactedEvaluationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ImageView ivIntentionFail;

  @NonNull
  public final ImageView ivIntentionOk;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFenTips;

  @NonNull
  public final NestedScrollView scView;

  /**
   * Typed as the library TagFlowLayout, so bind throws a ClassCastException at this lookup if the
   * layout puts a different view class under tag_flow_layout.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFenTips;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final AppCompatTextView tvShowContent;

  /**
   * Declared as a plain View, so any widget class under view_record_layout satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewRecordLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private CommonDialogContactedEvaluationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivEdit, @NonNull ImageView ivIntentionFail,
      @NonNull ImageView ivIntentionOk, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llFenTips, @NonNull NestedScrollView scView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvCommit, @NonNull TextView tvFenTips,
      @NonNull TextView tvRecord, @NonNull AppCompatTextView tvShowContent,
      @NonNull View viewRecordLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivIntentionFail = ivIntentionFail;
    this.ivIntentionOk = ivIntentionOk;
    this.llEdit = llEdit;
    this.llFenTips = llFenTips;
    this.scView = scView;
    this.tagFlowLayout = tagFlowLayout;
    this.tvCommit = tvCommit;
    this.tvFenTips = tvFenTips;
    this.tvRecord = tvRecord;
    this.tvShowContent = tvShowContent;
    this.viewRecordLayout = viewRecordLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation with no parent; the root gets no layout params, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static CommonDialogContactedEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false, so the parent only supplies layout params, then adds
   * the root by hand when attachToParent is true. A true flag therefore requires a non-null
   * parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static CommonDialogContactedEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_contacted_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a FrameLayout: the cast in the return statement throws a
   * ClassCastException otherwise, even when every child is found.
   */
  @NonNull
  public static CommonDialogContactedEvaluationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Only falling through every check reaches the return inside the block, so the statements
    // after the block run only on failure.
    missingId: {
      id = R.id.editText;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a widget of the wrong class under this id
      // throws a ClassCastException rather than yielding null.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_intention_fail;
      ImageView ivIntentionFail = ViewBindings.findChildViewById(rootView, id);
      if (ivIntentionFail == null) {
        break missingId;
      }

      id = R.id.iv_intention_ok;
      ImageView ivIntentionOk = ViewBindings.findChildViewById(rootView, id);
      if (ivIntentionOk == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_fen_tips;
      LinearLayout llFenTips = ViewBindings.findChildViewById(rootView, id);
      if (llFenTips == null) {
        break missingId;
      }

      id = R.id.sc_view;
      NestedScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_fen_tips;
      TextView tvFenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFenTips == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_show_content;
      AppCompatTextView tvShowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowContent == null) {
        break missingId;
      }

      id = R.id.view_record_layout;
      View viewRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordLayout == null) {
        break missingId;
      }

      return new CommonDialogContactedEvaluationBinding((FrameLayout) rootView, editText, ivClose,
          ivEdit, ivIntentionFail, ivIntentionOk, llEdit, llFenTips, scView, tagFlowLayout,
          tvCommit, tvFenTips, tvRecord, tvShowContent, viewRecordLayout);
    }
    // id still holds the id that failed. For example, if only tv_record is absent, the lookups
    // through tv_fen_tips succeed and the message ends with the full resource name of the form
    // package:id/tv_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
