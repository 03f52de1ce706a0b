/*
 * Holds typed references to the fourteen child views of the work_activity_work_type_flow_filter
 * layout, plus its LinearLayout root. Instances come only from the static methods: both inflate
 * overloads inflate the layout resource and pass the root to bind. bind looks up each required ID
 * beneath that root, then either builds the binding through the private constructor or throws.
 * Once built, every field is final and non-null, so callers read views directly with no further
 * lookups.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.workimpl.widget.worktypeselector.flow.WorkTypeSecondaryFlowSelectorView;
import com.jz.scaffold.edittext.CommonSearchEditTextContainer;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.tagflow.TagFlowLayout;
import com.jz.scaffold.viewempty.EmptyView;
import com.jz.workimpl.R;

public final class WorkActivityWorkTypeFlowFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btBottomInfo;

  @NonNull
  public final AppCompatButton btClear;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final LinearLayout llEmptyParent;

  @NonNull
  public final View mask;

  @NonNull
  public final NavbarView nvTopBar;

  @NonNull
  public final FrameLayout rootSearch;

  @NonNull
  public final LinearLayout rootSelector;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final CommonSearchEditTextContainer searchComponent;

  /**
   * Typed as WorkTypeSecondaryFlowSelectorView, so the view with ID selector in the layout must be
   * that class or a subclass; otherwise the typed local in bind fails with a ClassCastException.
   */
  @NonNull
  public final WorkTypeSecondaryFlowSelectorView selector;

  @NonNull
  public final TagFlowLayout tflSelected;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  /**
   * Private, so a binding exists only after bind has found every view; the constructor itself
   * stores the references without checking them.
   */
  private WorkActivityWorkTypeFlowFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btBottomInfo, @NonNull AppCompatButton btClear,
      @NonNull AppCompatButton btConfirm, @NonNull EmptyView evEmpty,
      @NonNull LinearLayout llEmptyParent, @NonNull View mask, @NonNull NavbarView nvTopBar,
      @NonNull FrameLayout rootSearch, @NonNull LinearLayout rootSelector,
      @NonNull RecyclerView rvResult, @NonNull CommonSearchEditTextContainer searchComponent,
      @NonNull WorkTypeSecondaryFlowSelectorView selector, @NonNull TagFlowLayout tflSelected,
      @NonNull AppCompatTextView tvSelectedCount) {
    this.rootView = rootView;
    this.btBottomInfo = btBottomInfo;
    this.btClear = btClear;
    this.btConfirm = btConfirm;
    this.evEmpty = evEmpty;
    this.llEmptyParent = llEmptyParent;
    this.mask = mask;
    this.nvTopBar = nvTopBar;
    this.rootSearch = rootSearch;
    this.rootSelector = rootSelector;
    this.rvResult = rvResult;
    this.searchComponent = searchComponent;
    this.selector = selector;
    this.tflSelected = tflSelected;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityWorkTypeFlowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's LayoutParams from, so the
    // root's own layout attributes go unused; use the three-argument overload when the view will
    // sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityWorkTypeFlowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from the
    // parent, and the returned view stays the layout root rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.work_activity_work_type_flow_filter, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityWorkTypeFlowFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the ID being searched for, so a null result breaks out with
    // the first missing ID in this fixed order. For example, if bt_bottom_info is found but
    // bt_clear is not, id still equals R.id.bt_clear when control reaches the throw below.
    missingId: {
      id = R.id.bt_bottom_info;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the ID.
      LinearLayout btBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (btBottomInfo == null) {
        break missingId;
      }

      id = R.id.bt_clear;
      AppCompatButton btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_parent;
      LinearLayout llEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyParent == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.nv_top_bar;
      NavbarView nvTopBar = ViewBindings.findChildViewById(rootView, id);
      if (nvTopBar == null) {
        break missingId;
      }

      id = R.id.root_search;
      FrameLayout rootSearch = ViewBindings.findChildViewById(rootView, id);
      if (rootSearch == null) {
        break missingId;
      }

      id = R.id.root_selector;
      LinearLayout rootSelector = ViewBindings.findChildViewById(rootView, id);
      if (rootSelector == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.search_component;
      CommonSearchEditTextContainer searchComponent = ViewBindings.findChildViewById(rootView, id);
      if (searchComponent == null) {
        break missingId;
      }

      id = R.id.selector;
      WorkTypeSecondaryFlowSelectorView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.tfl_selected;
      TagFlowLayout tflSelected = ViewBindings.findChildViewById(rootView, id);
      if (tflSelected == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      AppCompatTextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException, even after every lookup has succeeded.
      return new WorkActivityWorkTypeFlowFilterBinding((LinearLayout) rootView, btBottomInfo,
          btClear, btConfirm, evEmpty, llEmptyParent, mask, nvTopBar, rootSearch, rootSelector,
          rvResult, searchComponent, selector, tflSelected, tvSelectedCount);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full
    // package:type/entry name, so a missing bt_clear yields a message ending in id/bt_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
