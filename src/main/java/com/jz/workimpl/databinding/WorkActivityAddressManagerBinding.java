/*
 * Holds typed references to the views of the work_activity_address_manager layout: a LinearLayout
 * root with a NestedScrollView, a RecyclerView, a NavbarView, two text views and a plain View.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor. bind
 * checks the six ids in a fixed order and throws on the first one it cannot find, so it never
 * returns a partly filled object and every public field is non-null.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

public final class WorkActivityAddressManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final RecyclerView rvWorkAddressList;

  @NonNull
  public final NavbarView titleLayout;

  @NonNull
  public final AppCompatTextView tvAddTxt;

  @NonNull
  public final AppCompatTextView tvManagerAddress;

  @NonNull
  public final View viewLineBottom;

  /**
   * Each field is assigned once here and never changes. Because the constructor is private, an
   * instance exists only after every lookup in bind has succeeded.
   */
  private WorkActivityAddressManagerBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView refreshLayout, @NonNull RecyclerView rvWorkAddressList,
      @NonNull NavbarView titleLayout, @NonNull AppCompatTextView tvAddTxt,
      @NonNull AppCompatTextView tvManagerAddress, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvWorkAddressList = rvWorkAddressList;
    this.titleLayout = titleLayout;
    this.tvAddTxt = tvAddTxt;
    this.tvManagerAddress = tvManagerAddress;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot whatever attachToParent says. The parent only supplies layout
    // parameters, and attaching is done below. With true, LayoutInflater would return the parent,
    // and bind would receive it instead of the layout's own root.
    View root = inflater.inflate(R.layout.work_activity_address_manager, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityAddressManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      NestedScrollView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_work_address_list;
      RecyclerView rvWorkAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkAddressList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      NavbarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_txt;
      AppCompatTextView tvAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTxt == null) {
        break missingId;
      }

      id = R.id.tv_manager_address;
      AppCompatTextView tvManagerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerAddress == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type throws
      // ClassCastException here even when every child was found.
      return new WorkActivityAddressManagerBinding((LinearLayout) rootView, refreshLayout,
          rvWorkAddressList, titleLayout, tvAddTxt, tvManagerAddress, viewLineBottom);
    }
    // Reached only through a break, with id still holding the first id whose lookup returned null.
    // If both tv_add_txt and view_line_bottom are absent, the checks stop at tv_add_txt and only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
