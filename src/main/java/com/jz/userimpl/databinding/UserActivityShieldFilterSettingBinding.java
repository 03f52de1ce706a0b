/*
 * Keeps typed references to the two required views of the user_activity_shield_filter_setting
 * layout, a NavbarView and a RecyclerView under a LinearLayout root. bind finds both by id and
 * returns the holder. If one is missing, it throws NullPointerException with the resource name of
 * the first missing id. Both inflate overloads end in bind.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.userimpl.R;

public final class UserActivityShieldFilterSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final RecyclerView rvShieldFilter;

  /**
   * Private, so bind is the only caller.
   */
  private UserActivityShieldFilterSettingBinding(@NonNull LinearLayout rootView, @NonNull NavbarView navbarView, @NonNull RecyclerView rvShieldFilter) {
    this.rootView = rootView;
    this.navbarView = navbarView;
    this.rvShieldFilter = rvShieldFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityShieldFilterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityShieldFilterSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_activity_shield_filter_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityShieldFilterSettingBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the throw, with id still set to its lookup.
    missingId: {
      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.rv_shield_filter;
      RecyclerView rvShieldFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvShieldFilter == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new UserActivityShieldFilterSettingBinding((LinearLayout) rootView, navbarView, rvShieldFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
