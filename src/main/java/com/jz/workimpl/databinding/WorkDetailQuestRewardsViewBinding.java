/*
 * Binds the work_detail_quest_rewards_view layout to final fields; its LinearLayout root holds an
 * icon and three text views. inflate builds the tree from the resource and delegates to bind. bind
 * finds the four children in a fixed order and either returns a fully populated binding or throws,
 * so no field is ever left null.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkDetailQuestRewardsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTaskIcon;

  @NonNull
  public final AppCompatTextView tvTaskDone;

  @NonNull
  public final AppCompatTextView tvTaskProgress;

  @NonNull
  public final AppCompatTextView tvTaskTitle;

  private WorkDetailQuestRewardsViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTaskIcon, @NonNull AppCompatTextView tvTaskDone,
      @NonNull AppCompatTextView tvTaskProgress, @NonNull AppCompatTextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskDone = tvTaskDone;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDetailQuestRewardsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDetailQuestRewardsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. Whether to attach is left to the flag below.
    View root = inflater.inflate(R.layout.work_detail_quest_rewards_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDetailQuestRewardsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break skips the
    // return, id still holds the identifier that failed. For example, if tv_task_progress is
    // absent, the message names that resource even though the two earlier views were found.
    missingId: {
      id = R.id.iv_task_icon;
      AppCompatImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_done;
      AppCompatTextView tvTaskDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDone == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      AppCompatTextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type passed to bind raises
      // ClassCastException here.
      return new WorkDetailQuestRewardsViewBinding((LinearLayout) rootView, ivTaskIcon, tvTaskDone,
          tvTaskProgress, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
