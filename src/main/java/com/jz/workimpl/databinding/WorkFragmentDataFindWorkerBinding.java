/*
 * Wraps the layout work_fragment_data_find_worker: a ConstraintLayout root with a publish image, a
 * LinearLayoutCompat, a text view, a TabLayout and a ViewPager2. bind looks up these five children
 * in order and returns a binding only when all exist. Otherwise it throws with the missing id's
 * resource name. Both inflate overloads funnel into bind. The binding sets up no tabs or pages
 * itself, leaving that to whoever holds the fields.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jz.workimpl.R;

public final class WorkFragmentDataFindWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final LinearLayoutCompat llDealtNeed;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvDealtNum;

  @NonNull
  public final ViewPager2 viewPager;

  private WorkFragmentDataFindWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPublish, @NonNull LinearLayoutCompat llDealtNeed,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvDealtNum,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.llDealtNeed = llDealtNeed;
    this.tabLayout = tabLayout;
    this.tvDealtNum = tvDealtNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentDataFindWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentDataFindWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned and bound; the optional
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.work_fragment_data_find_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentDataFindWorkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id holding its id; for example, if tab_layout is missing,
    // iv_publish and ll_dealt_need were found, and tv_dealt_num and viewPager are never looked up.
    missingId: {
      id = R.id.iv_publish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_dealt_need;
      LinearLayoutCompat llDealtNeed = ViewBindings.findChildViewById(rootView, id);
      if (llDealtNeed == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_dealt_num;
      AppCompatTextView tvDealtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDealtNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new WorkFragmentDataFindWorkerBinding((ConstraintLayout) rootView, ivPublish,
          llDealtNeed, tabLayout, tvDealtNum, viewPager);
    }
    // Turns the numeric id into its resource name for the exception message, so the error names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
