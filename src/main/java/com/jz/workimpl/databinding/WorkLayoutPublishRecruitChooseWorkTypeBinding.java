/*
 * Holds typed references to work_layout_publish_recruit_choose_work_type, a LinearLayout root with
 * eight required children of mixed types, one of them a WorkTypeTagView. Callers get an instance
 * either from inflate, which inflates the layout and hands its root to bind, or from bind on an
 * existing root. bind finds each child by ID in field order and breaks out on the first one that
 * is absent, turning its ID into a resource name for the exception message. Because the
 * constructor is private and only reached after every lookup succeeds, every public field of a
 * returned binding refers to a found view.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;
import com.jz.workimpl.R;

public final class WorkLayoutPublishRecruitChooseWorkTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ImageView ivArrowList;

  @NonNull
  public final LinearLayout llArrowList;

  @NonNull
  public final LinearLayout llSkipPerfectLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Typed as plain View, so whatever view carries the view_line ID is accepted without a type
   * check.
   */
  @NonNull
  public final View viewLine;

  /**
   * Looked up with its own class, so a view under work_type_view that is not a WorkTypeTagView
   * throws ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final WorkTypeTagView workTypeView;

  private WorkLayoutPublishRecruitChooseWorkTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull ImageView ivArrowList,
      @NonNull LinearLayout llArrowList, @NonNull LinearLayout llSkipPerfectLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvWorkType, @NonNull View viewLine,
      @NonNull WorkTypeTagView workTypeView) {
    this.rootView = rootView;
    this.clList = clList;
    this.ivArrowList = ivArrowList;
    this.llArrowList = llArrowList;
    this.llSkipPerfectLabel = llSkipPerfectLabel;
    this.tvTitle = tvTitle;
    this.tvWorkType = tvWorkType;
    this.viewLine = viewLine;
    this.workTypeView = workTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutPublishRecruitChooseWorkTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true, in which case the root
   * is added with addView and a null parent throws.
   */
  @NonNull
  public static WorkLayoutPublishRecruitChooseWorkTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_layout_publish_recruit_choose_work_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv_title and work_type_view are both missing, the four earlier lookups
   * succeed, the break at tv_title skips the rest, and only tv_title is reported.
   */
  @NonNull
  public static WorkLayoutPublishRecruitChooseWorkTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.iv_arrow_list;
      ImageView ivArrowList = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowList == null) {
        break missingId;
      }

      id = R.id.ll_arrow_list;
      LinearLayout llArrowList = ViewBindings.findChildViewById(rootView, id);
      if (llArrowList == null) {
        break missingId;
      }

      id = R.id.ll_skip_perfect_label;
      LinearLayout llSkipPerfectLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSkipPerfectLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.work_type_view;
      WorkTypeTagView workTypeView = ViewBindings.findChildViewById(rootView, id);
      if (workTypeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found, so a wrong root
      // type fails here with ClassCastException.
      return new WorkLayoutPublishRecruitChooseWorkTypeBinding((LinearLayout) rootView, clList,
          ivArrowList, llArrowList, llSkipPerfectLabel, tvTitle, tvWorkType, viewLine, workTypeView);
    }
    // getResourceName maps the ID held at the break back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
