/*
 * Holds typed references to the views of the work_fragment_work_type_selector layout. The root is
 * a LinearLayout that contains two RecyclerViews, a TagFlowLayout, a ConstraintLayout Group and
 * several text and divider views. inflate builds the tree from the layout resource and passes it
 * to bind, which resolves eleven children by id in a fixed order. bind constructs the binding only
 * when all eleven are found. A missing id ends bind with a NullPointerException naming that id, so
 * a returned instance never holds a null field.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.tagflow.TagFlowLayout;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.workimpl.R;

public final class WorkFragmentWorkTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btConfirm;

  /**
   * A Group changes the visibility of the views it references together, but it still needs its own
   * id in the layout, since bind requires it like any other child.
   */
  @NonNull
  public final Group groupNsvFlowlayout;

  @NonNull
  public final View levelDivider;

  @NonNull
  public final RecyclerView rvLevel1;

  @NonNull
  public final RecyclerView rvLevel2;

  @NonNull
  public final TagFlowLayout tflSelected;

  @NonNull
  public final CustomBoldTextView tvExpectedTips;

  @NonNull
  public final TextView tvSelectWarning;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Reachable only from bind, after every argument has been found.
   */
  private WorkFragmentWorkTypeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btConfirm, @NonNull Group groupNsvFlowlayout,
      @NonNull View levelDivider, @NonNull RecyclerView rvLevel1, @NonNull RecyclerView rvLevel2,
      @NonNull TagFlowLayout tflSelected, @NonNull CustomBoldTextView tvExpectedTips,
      @NonNull TextView tvSelectWarning, @NonNull AppCompatTextView tvSelectedCount,
      @NonNull View viewBottomLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.groupNsvFlowlayout = groupNsvFlowlayout;
    this.levelDivider = levelDivider;
    this.rvLevel1 = rvLevel1;
    this.rvLevel2 = rvLevel2;
    this.tflSelected = tflSelected;
    this.tvExpectedTips = tvExpectedTips;
    this.tvSelectWarning = tvSelectWarning;
    this.tvSelectedCount = tvSelectedCount;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentWorkTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentWorkTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root instead of the parent,
    // which is what bind needs; attaching is done manually below.
    View root = inflater.inflate(R.layout.work_fragment_work_type_selector, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentWorkTypeSelectorBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      AppCompatTextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.group_nsv_flowlayout;
      Group groupNsvFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNsvFlowlayout == null) {
        break missingId;
      }

      id = R.id.level_divider;
      View levelDivider = ViewBindings.findChildViewById(rootView, id);
      if (levelDivider == null) {
        break missingId;
      }

      id = R.id.rv_level1;
      RecyclerView rvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel1 == null) {
        break missingId;
      }

      id = R.id.rv_level2;
      RecyclerView rvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel2 == null) {
        break missingId;
      }

      id = R.id.tfl_selected;
      TagFlowLayout tflSelected = ViewBindings.findChildViewById(rootView, id);
      if (tflSelected == null) {
        break missingId;
      }

      id = R.id.tv_expected_tips;
      CustomBoldTextView tvExpectedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedTips == null) {
        break missingId;
      }

      id = R.id.tv_select_warning;
      TextView tvSelectWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWarning == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      AppCompatTextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new WorkFragmentWorkTypeSelectorBinding((LinearLayout) rootView, btConfirm,
          groupNsvFlowlayout, levelDivider, rvLevel1, rvLevel2, tflSelected, tvExpectedTips,
          tvSelectWarning, tvSelectedCount, viewBottomLine, viewTopLine);
    }
    // Builds the message from the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
