/*
 * Gives typed access to the four child views of a job-description layout made of an edit box, a
 * tips line, a bold title and a voice line, so callers do not look them up one by one. Either
 * inflate overload builds the layout and passes its root to bind. bind resolves every child by id
 * and returns a binding only when all are present; otherwise it throws, naming the first missing
 * view.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.workimpl.R;

public final class WorkLayoutPublishRecruitVoiceInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etJobDescribe;

  @NonNull
  public final TextView tvJobDescribeTips;

  @NonNull
  public final CustomBoldTextView tvJobDescribeTitle;

  @NonNull
  public final TextView tvVoice;

  private WorkLayoutPublishRecruitVoiceInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etJobDescribe, @NonNull TextView tvJobDescribeTips,
      @NonNull CustomBoldTextView tvJobDescribeTitle, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.etJobDescribe = etJobDescribe;
    this.tvJobDescribeTips = tvJobDescribeTips;
    this.tvJobDescribeTitle = tvJobDescribeTitle;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutPublishRecruitVoiceInputViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params taken from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkLayoutPublishRecruitVoiceInputViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, but attaching is left
    // to the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.work_layout_publish_recruit_voice_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkLayoutPublishRecruitVoiceInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a break leaves the block, id still holds
    // the view that was not found. The lookups run in the fixed order below, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.et_job_describe;
      AppCompatEditText etJobDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etJobDescribe == null) {
        break missingId;
      }

      id = R.id.tv_job_describe_tips;
      TextView tvJobDescribeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDescribeTips == null) {
        break missingId;
      }

      id = R.id.tv_job_describe_title;
      CustomBoldTextView tvJobDescribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDescribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new WorkLayoutPublishRecruitVoiceInputViewBinding((LinearLayout) rootView,
          etJobDescribe, tvJobDescribeTips, tvJobDescribeTitle, tvVoice);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
