/*
 * Binds the work_activity_my_collection layout, exposing its LinearLayout root and seven child
 * views: a NavbarView, a RelativeLayout, a RadioGroup, two RadioButtons, an AppCompatImageView and
 * a ViewPager. inflate creates the tree and passes it to bind. bind finds each ID under the root
 * and throws if any is missing, so every field of a returned instance is non-null.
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

public final class WorkActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrowTop;

  /**
   * radioGroup, rbJob and rbRecruit are each found by their own ID under the root, not through one
   * another, and the search goes down the whole subtree, so nesting depth does not matter to bind.
   */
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

  private WorkActivityMyCollectionBinding(@NonNull LinearLayout rootView,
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
  public static WorkActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the root is not attached anywhere until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent,
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.work_activity_my_collection, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityMyCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the block is left with id set to that view's ID. For example, with
    // img_arrow_top and radio_group present but rb_job absent, the exception names rb_job and the
    // last four lookups are skipped.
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

      // Reached only after all seven lookups succeed; the cast needs a LinearLayout root.
      return new WorkActivityMyCollectionBinding((LinearLayout) rootView, imgArrowTop, radioGroup,
          rbJob, rbRecruit, rlTab, titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
