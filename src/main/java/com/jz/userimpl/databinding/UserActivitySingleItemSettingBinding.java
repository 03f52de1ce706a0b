/*
 * Keeps typed references to the user_activity_single_item_setting layout: a NavbarView, a
 * ConstraintLayout, a TextView, a SwitchView and an ImageView under a LinearLayout root. Both
 * inflate overloads inflate the layout without attaching and pass the root to bind. bind finds
 * each id in order and throws NullPointerException naming the first one not found.
 */
package com.jz.userimpl.databinding;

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
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.switchview.SwitchView;
import com.jz.userimpl.R;

public final class UserActivitySingleItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SwitchView switchFindJobBtn;

  @NonNull
  public final ImageView ivNext;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private UserActivitySingleItemSettingBinding(@NonNull LinearLayout rootView, @NonNull NavbarView navbarView, @NonNull ConstraintLayout clRoot, @NonNull TextView tvTitle, @NonNull SwitchView switchFindJobBtn, @NonNull ImageView ivNext) {
    this.rootView = rootView;
    this.navbarView = navbarView;
    this.clRoot = clRoot;
    this.tvTitle = tvTitle;
    this.switchFindJobBtn = switchFindJobBtn;
    this.ivNext = ivNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySingleItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySingleItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_single_item_setting, parent, false);
    // Attaching is a separate addView step, which needs a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySingleItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, with id left on the view that failed.
    missingId: {
      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.switch_find_job_btn;
      SwitchView switchFindJobBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchFindJobBtn == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new UserActivitySingleItemSettingBinding((LinearLayout) rootView, navbarView, clRoot, tvTitle, switchFindJobBtn, ivNext);
    }
    // Example: a missing switch_find_job_btn leaves id at R.id.switch_find_job_btn, and
    // getResourceName puts its name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
