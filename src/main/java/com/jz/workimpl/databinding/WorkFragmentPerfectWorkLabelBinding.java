/*
 * Binds the work_fragment_perfect_work_label layout, rooted at a LinearLayout, to three label text
 * views, their container, a TabLayoutIndicator and a ViewPager2. Either inflate overload ends in
 * bind, which checks every child in a fixed order. It then either returns a binding whose public
 * fields are all non-null or throws at the first missing view.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jz.scaffold.tablayout.TabLayoutIndicator;
import com.jz.workimpl.R;

public final class WorkFragmentPerfectWorkLabelBinding implements ViewBinding {
  /**
   * getRoot returns this view, and the lookups in bind search only beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTab;

  @NonNull
  public final TextView labelType1;

  @NonNull
  public final TextView labelType2;

  @NonNull
  public final TextView labelType3;

  @NonNull
  public final TabLayoutIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewpager;

  private WorkFragmentPerfectWorkLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTab, @NonNull TextView labelType1, @NonNull TextView labelType2,
      @NonNull TextView labelType3, @NonNull TabLayoutIndicator tabIndicator,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.labelType1 = labelType1;
    this.labelType2 = labelType2;
    this.labelType3 = labelType3;
    this.tabIndicator = tabIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentPerfectWorkLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentPerfectWorkLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Because the root is added by hand below,
    // passing attachToParent true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.work_fragment_perfect_work_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentPerfectWorkLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. A view found by id but of a
      // class other than the declared one throws a ClassCastException at the assignment instead.
      id = R.id.cl_tab;
      LinearLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.label_type_1;
      TextView labelType1 = ViewBindings.findChildViewById(rootView, id);
      if (labelType1 == null) {
        break missingId;
      }

      id = R.id.label_type_2;
      TextView labelType2 = ViewBindings.findChildViewById(rootView, id);
      if (labelType2 == null) {
        break missingId;
      }

      id = R.id.label_type_3;
      TextView labelType3 = ViewBindings.findChildViewById(rootView, id);
      if (labelType3 == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayoutIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; any other class throws
      // here even though every child was found.
      return new WorkFragmentPerfectWorkLabelBinding((LinearLayout) rootView, clTab, labelType1,
          labelType2, labelType3, tabIndicator, viewpager);
    }
    // getResourceName turns the numeric id into the resource's full name, so the message names the
    // view, such as the viewpager entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
