/*
 * Holds typed references to the fourteen child views of the work_activity_work_type_third_selector
 * layout, plus its LinearLayout root. The layout is reached through the inflate overloads, which
 * inflate the resource and delegate to bind, or through bind directly on an existing view tree.
 * bind checks each required ID in turn and either returns a fully populated binding or throws. All
 * fields are final and non-null after construction, so no later lookups are needed.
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

import com.torlanex.workimpl.widget.worktypeselector.third.WorkTypeThirdFlowSelectorView;
import com.jz.scaffold.edittext.CommonSearchEditTextContainer;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.tagflow.TagFlowLayout;
import com.jz.scaffold.viewempty.EmptyView;
import com.jz.workimpl.R;

public final class WorkActivityWorkTypeThirdSelectorBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the view handed to bind, narrowed to
   * LinearLayout.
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
   * Typed as WorkTypeThirdFlowSelectorView, so the layout's view with ID selector must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final WorkTypeThirdFlowSelectorView selector;

  @NonNull
  public final TagFlowLayout tflSelected;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private WorkActivityWorkTypeThirdSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btBottomInfo, @NonNull AppCompatButton btClear,
      @NonNull AppCompatButton btConfirm, @NonNull EmptyView evEmpty,
      @NonNull LinearLayout llEmptyParent, @NonNull View mask, @NonNull NavbarView nvTopBar,
      @NonNull FrameLayout rootSearch, @NonNull LinearLayout rootSelector,
      @NonNull RecyclerView rvResult, @NonNull CommonSearchEditTextContainer searchComponent,
      @NonNull WorkTypeThirdFlowSelectorView selector, @NonNull TagFlowLayout tflSelected,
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
  public static WorkActivityWorkTypeThirdSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's LayoutParams are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityWorkTypeThirdSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies LayoutParams,
    // but inflate then returns the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.work_activity_work_type_third_selector, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityWorkTypeThirdSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is set to the next ID before each search, so a break
    // always leaves the first missing ID. For example, with ev_empty absent, the three lookups
    // before it succeed and id ends as R.id.ev_empty.
    missingId: {
      id = R.id.bt_bottom_info;
      // The search covers the root's descendants only, not the root view itself; null means no
      // view carries this ID.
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
      WorkTypeThirdFlowSelectorView selector = ViewBindings.findChildViewById(rootView, id);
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

      // The cast to LinearLayout throws a ClassCastException if the layout's root element is of
      // another type.
      return new WorkActivityWorkTypeThirdSelectorBinding((LinearLayout) rootView, btBottomInfo,
          btClear, btConfirm, evEmpty, llEmptyParent, mask, nvTopBar, rootSearch, rootSelector,
          rvResult, searchComponent, selector, tflSelected, tvSelectedCount);
    }
    // Runs only after a break; the numeric ID is turned into its package:type/entry name, e.g. one
    // ending in id/ev_empty, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
