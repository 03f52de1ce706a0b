/*
 * Binds the work_activity_browsed layout, whose root is a LinearLayout, to seven typed references:
 * an image view, a RadioGroup, two RadioButtons, a RelativeLayout, a NavbarView and a ViewPager.
 * The two inflate overloads build the view tree and pass its root to bind. bind looks up each id
 * in turn, builds the object only when all seven exist, and otherwise throws naming the first id
 * not found.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

public final class WorkActivityBrowsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrowTop;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbJob;

  @NonNull
  public final RadioButton rbRecruit;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final NavbarView titleLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all seven references non-null. The fields are
   * final and never reassigned.
   */
  private WorkActivityBrowsedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgArrowTop, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbJob, @NonNull RadioButton rbRecruit, @NonNull RelativeLayout rlTab,
      @NonNull NavbarView titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgArrowTop = imgArrowTop;
    this.radioGroup = radioGroup;
    this.rbJob = rbJob;
    this.rbRecruit = rbRecruit;
    this.rlTab = rlTab;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityBrowsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityBrowsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root, not the parent, is returned
    // and handed to bind.
    View root = inflater.inflate(R.layout.work_activity_browsed, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityBrowsedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_arrow_top;
      AppCompatImageView imgArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowTop == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // rbJob and rbRecruit are searched from rootView, not from radioGroup. Either button is
      // found wherever it sits among the root's descendants.
      id = R.id.rb_job;
      RadioButton rbJob = ViewBindings.findChildViewById(rootView, id);
      if (rbJob == null) {
        break missingId;
      }

      id = R.id.rb_recruit;
      RadioButton rbRecruit = ViewBindings.findChildViewById(rootView, id);
      if (rbRecruit == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.title_layout;
      NavbarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout. Another root type
      // throws ClassCastException after every lookup has passed.
      return new WorkActivityBrowsedBinding((LinearLayout) rootView, imgArrowTop, radioGroup,
          rbJob, rbRecruit, rlTab, titleLayout, viewPager);
    }
    // Reached only by a break, with id left at the failing lookup. If title_layout is absent, the
    // message names title_layout and viewPager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
