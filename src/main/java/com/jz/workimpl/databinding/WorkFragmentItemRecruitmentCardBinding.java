/*
 * Wraps the work_fragment_item_recruitment_card layout, whose root is itself the
 * WorkerTopCardPublishedContainerNew view. No children are looked up, so bind only checks the root
 * for null and casts it. Both the root and viewItemRecruitmentCard then refer to that one view.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workimpl.ui.findworker.view.published.WorkerTopCardPublishedContainerNew;
import com.jz.workimpl.R;

public final class WorkFragmentItemRecruitmentCardBinding implements ViewBinding {
  @NonNull
  private final WorkerTopCardPublishedContainerNew rootView;

  @NonNull
  public final WorkerTopCardPublishedContainerNew viewItemRecruitmentCard;

  private WorkFragmentItemRecruitmentCardBinding(
      @NonNull WorkerTopCardPublishedContainerNew rootView,
      @NonNull WorkerTopCardPublishedContainerNew viewItemRecruitmentCard) {
    this.rootView = rootView;
    this.viewItemRecruitmentCard = viewItemRecruitmentCard;
  }

  @Override
  @NonNull
  public WorkerTopCardPublishedContainerNew getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentItemRecruitmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentItemRecruitmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_fragment_item_recruitment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentItemRecruitmentCardBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; a null root throws here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root of another class throws ClassCastException here, before the binding is built.
    WorkerTopCardPublishedContainerNew viewItemRecruitmentCard = (WorkerTopCardPublishedContainerNew) rootView;

    // The same reference fills both fields, so getRoot and viewItemRecruitmentCard return one
    // identical view.
    return new WorkFragmentItemRecruitmentCardBinding((WorkerTopCardPublishedContainerNew) rootView,
        viewItemRecruitmentCard);
  }
}
