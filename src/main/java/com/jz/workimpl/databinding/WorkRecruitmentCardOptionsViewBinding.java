/*
 * Binds the children of the work_recruitment_card_options_view layout to typed fields: a tab
 * strip, a pager, a publish image, a tip view and a constraint Group, all inside a
 * ConstraintLayout root. The inflate methods create the root and pass it to bind. bind checks all
 * five IDs in order and only then builds the object, or throws naming the first absent ID.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torlanex.workimpl.ui.findworker.view.published.WorkerTopTipPublishView;
import com.jz.workimpl.R;

public final class WorkRecruitmentCardOptionsViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that is found by ID like any child. Changing its visibility
   * changes the views it references in the layout, which this class does not list.
   */
  @NonNull
  public final Group groupRecruitmentCard;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final WorkerTopTipPublishView viewTipPublish;

  /**
   * bind only stores the pager; no adapter is set on it here.
   */
  @NonNull
  public final ViewPager2 vpRecruitmentCard;

  private WorkRecruitmentCardOptionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupRecruitmentCard, @NonNull AppCompatImageView ivPublish,
      @NonNull TabLayout tabLayout, @NonNull WorkerTopTipPublishView viewTipPublish,
      @NonNull ViewPager2 vpRecruitmentCard) {
    this.rootView = rootView;
    this.groupRecruitmentCard = groupRecruitmentCard;
    this.ivPublish = ivPublish;
    this.tabLayout = tabLayout;
    this.viewTipPublish = viewTipPublish;
    this.vpRecruitmentCard = vpRecruitmentCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkRecruitmentCardOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkRecruitmentCardOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new ConstraintLayout that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.work_recruitment_card_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkRecruitmentCardOptionsViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // If both group_recruitment_card and vp_recruitment_card are absent, the break at the first
    // lookup leaves id on group_recruitment_card, so that ID is the one reported.
    missingId: {
      id = R.id.group_recruitment_card;
      Group groupRecruitmentCard = ViewBindings.findChildViewById(rootView, id);
      if (groupRecruitmentCard == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_tip_publish;
      WorkerTopTipPublishView viewTipPublish = ViewBindings.findChildViewById(rootView, id);
      if (viewTipPublish == null) {
        break missingId;
      }

      id = R.id.vp_recruitment_card;
      ViewPager2 vpRecruitmentCard = ViewBindings.findChildViewById(rootView, id);
      if (vpRecruitmentCard == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. rootView is cast to ConstraintLayout at this
      // point, so a root of another type fails here with ClassCastException.
      return new WorkRecruitmentCardOptionsViewBinding((ConstraintLayout) rootView,
          groupRecruitmentCard, ivPublish, tabLayout, viewTipPublish, vpRecruitmentCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
