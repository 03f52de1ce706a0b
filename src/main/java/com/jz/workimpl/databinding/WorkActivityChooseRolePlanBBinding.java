/*
 * Binds the work_activity_choose_role_plan_b layout, whose root is a ConstraintLayout, to fifteen
 * typed references. These are three ConstraintLayout containers, three ImageViews, three
 * LottieAnimationViews and six TextViews, two each under the boss, record and work names. Callers
 * get an instance from either inflate overload, which inflates the layout and then calls bind, or
 * by calling bind on an existing root. bind resolves the fifteen ids in declaration order and
 * builds the object only when all of them are present, so each public field is non-null for the
 * binding's lifetime.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jz.workimpl.R;

public final class WorkActivityChooseRolePlanBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBoss;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clWork;

  @NonNull
  public final ImageView ivBossHead;

  @NonNull
  public final ImageView ivRecordHead;

  @NonNull
  public final ImageView ivWorkHead;

  @NonNull
  public final LottieAnimationView lottieViewRecord;

  @NonNull
  public final LottieAnimationView lottieViewWork;

  @NonNull
  public final LottieAnimationView lottieViewWorker;

  @NonNull
  public final TextView tvBoss;

  @NonNull
  public final TextView tvBossDesc;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordDesc;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkDesc;

  /**
   * Private, so the constructor runs only from bind after all fifteen lookups succeed. Each field
   * is final and assigned exactly once.
   */
  private WorkActivityChooseRolePlanBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBoss, @NonNull ConstraintLayout clRecord,
      @NonNull ConstraintLayout clWork, @NonNull ImageView ivBossHead,
      @NonNull ImageView ivRecordHead, @NonNull ImageView ivWorkHead,
      @NonNull LottieAnimationView lottieViewRecord, @NonNull LottieAnimationView lottieViewWork,
      @NonNull LottieAnimationView lottieViewWorker, @NonNull TextView tvBoss,
      @NonNull TextView tvBossDesc, @NonNull TextView tvRecord, @NonNull TextView tvRecordDesc,
      @NonNull TextView tvWork, @NonNull TextView tvWorkDesc) {
    this.rootView = rootView;
    this.clBoss = clBoss;
    this.clRecord = clRecord;
    this.clWork = clWork;
    this.ivBossHead = ivBossHead;
    this.ivRecordHead = ivRecordHead;
    this.ivWorkHead = ivWorkHead;
    this.lottieViewRecord = lottieViewRecord;
    this.lottieViewWork = lottieViewWork;
    this.lottieViewWorker = lottieViewWorker;
    this.tvBoss = tvBoss;
    this.tvBossDesc = tvBossDesc;
    this.tvRecord = tvRecord;
    this.tvRecordDesc = tvRecordDesc;
    this.tvWork = tvWork;
    this.tvWorkDesc = tvWorkDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityChooseRolePlanBBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityChooseRolePlanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. The returned view is therefore the
    // layout's root, which bind searches and casts. With true, it would be the parent.
    View root = inflater.inflate(R.layout.work_activity_choose_role_plan_b, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityChooseRolePlanBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findChildViewById searches rootView's descendants and returns null when rootView is not a
    // ViewGroup. In that case the first check, cl_boss, breaks out and its name is reported.
    missingId: {
      id = R.id.cl_boss;
      ConstraintLayout clBoss = ViewBindings.findChildViewById(rootView, id);
      if (clBoss == null) {
        break missingId;
      }

      id = R.id.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cl_work;
      ConstraintLayout clWork = ViewBindings.findChildViewById(rootView, id);
      if (clWork == null) {
        break missingId;
      }

      id = R.id.iv_boss_head;
      ImageView ivBossHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBossHead == null) {
        break missingId;
      }

      id = R.id.iv_record_head;
      ImageView ivRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordHead == null) {
        break missingId;
      }

      id = R.id.iv_work_head;
      ImageView ivWorkHead = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkHead == null) {
        break missingId;
      }

      // The LottieAnimationView type is applied as a cast on assignment. A view of another class
      // under this id throws ClassCastException rather than producing the missing-view message.
      id = R.id.lottie_view_record;
      LottieAnimationView lottieViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewRecord == null) {
        break missingId;
      }

      id = R.id.lottie_view_work;
      LottieAnimationView lottieViewWork = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewWork == null) {
        break missingId;
      }

      id = R.id.lottie_view_worker;
      LottieAnimationView lottieViewWorker = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewWorker == null) {
        break missingId;
      }

      id = R.id.tv_boss;
      TextView tvBoss = ViewBindings.findChildViewById(rootView, id);
      if (tvBoss == null) {
        break missingId;
      }

      id = R.id.tv_boss_desc;
      TextView tvBossDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBossDesc == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_desc;
      TextView tvRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDesc == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tv_work_desc;
      TextView tvWorkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDesc == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Another root type throws ClassCastException here
      // even after all fifteen children were found.
      return new WorkActivityChooseRolePlanBBinding((ConstraintLayout) rootView, clBoss, clRecord,
          clWork, ivBossHead, ivRecordHead, ivWorkHead, lottieViewRecord, lottieViewWork,
          lottieViewWorker, tvBoss, tvBossDesc, tvRecord, tvRecordDesc, tvWork, tvWorkDesc);
    }
    // id holds the last id assigned before the break. If the three containers and three images are
    // found but lottie_view_record is not, the message names lottie_view_record, and none of the
    // eight later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
