/*
 * Binds the work_activity_work_type_selector layout to five typed child-view fields and its
 * LinearLayout root. The inflate overloads inflate the resource and pass the root to bind, which
 * looks up each ID beneath it. bind then builds the binding, or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.edittext.CommonSearchEditTextContainer;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

public final class WorkActivityWorkTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CommonSearchEditTextContainer searchComponent;

  @NonNull
  public final NavbarView topBar;

  @NonNull
  public final View vMask;

  @NonNull
  public final View viewVoiceInput;

  private WorkActivityWorkTypeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CommonSearchEditTextContainer searchComponent,
      @NonNull NavbarView topBar, @NonNull View vMask, @NonNull View viewVoiceInput) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.searchComponent = searchComponent;
    this.topBar = topBar;
    this.vMask = vMask;
    this.viewVoiceInput = viewVoiceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityWorkTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityWorkTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; it is attached separately below so that the layout
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.work_activity_work_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityWorkTypeSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the ID of the first missing view.
    // For example, if top_bar is absent, id equals R.id.top_bar.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.search_component;
      CommonSearchEditTextContainer searchComponent = ViewBindings.findChildViewById(rootView, id);
      if (searchComponent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      NavbarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.view_voice_input;
      View viewVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceInput == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new WorkActivityWorkTypeSelectorBinding((LinearLayout) rootView, flContainer,
          searchComponent, topBar, vMask, viewVoiceInput);
    }
    // getResourceName expands the numeric ID into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
