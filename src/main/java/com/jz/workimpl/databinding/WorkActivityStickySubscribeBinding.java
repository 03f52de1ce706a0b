/*
 * Wraps the work_activity_sticky_subscribe layout so callers reach its views through typed public
 * fields instead of doing their own lookups. Both inflate overloads build the tree and hand its
 * root to bind. bind finds each required child by id and throws a NullPointerException naming the
 * first id it cannot find; otherwise it passes every view to the private constructor. An instance
 * only holds references and never searches again, so its fields point at the tree it was built
 * from.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.tagflow.TagFlowLayout;

import com.jz.workimpl.R;

/** Binding for work_activity_sticky_subscribe. */
public final class WorkActivityStickySubscribeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which gives callers the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView viewTitleBar;

  @NonNull
  public final AppCompatTextView tvDayOne;

  @NonNull
  public final AppCompatTextView tvDayTwo;

  @NonNull
  public final AppCompatTextView tvDayThree;

  @NonNull
  public final AppCompatTextView tvDayFive;

  @NonNull
  public final AppCompatTextView tvDayMore;

  @NonNull
  public final TagFlowLayout tagSelectedCity;

  @NonNull
  public final AppCompatTextView tvSuperTip;

  @NonNull
  public final AppCompatTextView tvSpend;

  @NonNull
  public final AppCompatTextView tvBeanNum;

  @NonNull
  public final AppCompatTextView tvRuleSticky;

  @NonNull
  public final AppCompatTextView tvCancelSubscribe;

  @NonNull
  public final AppCompatTextView tvConfirmSubscribe;

  private WorkActivityStickySubscribeBinding(@NonNull LinearLayout rootView, @NonNull NavbarView viewTitleBar, @NonNull AppCompatTextView tvDayOne, @NonNull AppCompatTextView tvDayTwo, @NonNull AppCompatTextView tvDayThree, @NonNull AppCompatTextView tvDayFive, @NonNull AppCompatTextView tvDayMore, @NonNull TagFlowLayout tagSelectedCity, @NonNull AppCompatTextView tvSuperTip, @NonNull AppCompatTextView tvSpend, @NonNull AppCompatTextView tvBeanNum, @NonNull AppCompatTextView tvRuleSticky, @NonNull AppCompatTextView tvCancelSubscribe, @NonNull AppCompatTextView tvConfirmSubscribe) {
    this.rootView = rootView;
    this.viewTitleBar = viewTitleBar;
    this.tvDayOne = tvDayOne;
    this.tvDayTwo = tvDayTwo;
    this.tvDayThree = tvDayThree;
    this.tvDayFive = tvDayFive;
    this.tvDayMore = tvDayMore;
    this.tagSelectedCity = tagSelectedCity;
    this.tvSuperTip = tvSuperTip;
    this.tvSpend = tvSpend;
    this.tvBeanNum = tvBeanNum;
    this.tvRuleSticky = tvRuleSticky;
    this.tvCancelSubscribe = tvCancelSubscribe;
    this.tvConfirmSubscribe = tvConfirmSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static WorkActivityStickySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityStickySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.work_activity_sticky_subscribe, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so that pairing
    // needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityStickySubscribeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check fails it still holds the id that was not found.
    int id;
    // A failed check breaks out of this labeled block to the error path; the block ends in a
    // return, so success never reaches that path.
    missingId: {
      id = R.id.view_title_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with this id but of another class throws
      // ClassCastException.
      NavbarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_day_one;
      AppCompatTextView tvDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOne == null) {
        break missingId;
      }

      id = R.id.tv_day_two;
      AppCompatTextView tvDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwo == null) {
        break missingId;
      }

      id = R.id.tv_day_three;
      AppCompatTextView tvDayThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDayThree == null) {
        break missingId;
      }

      id = R.id.tv_day_five;
      AppCompatTextView tvDayFive = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFive == null) {
        break missingId;
      }

      id = R.id.tv_day_more;
      AppCompatTextView tvDayMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMore == null) {
        break missingId;
      }

      id = R.id.tag_selected_city;
      TagFlowLayout tagSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectedCity == null) {
        break missingId;
      }

      id = R.id.tv_super_tip;
      AppCompatTextView tvSuperTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperTip == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      AppCompatTextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tv_bean_num;
      AppCompatTextView tvBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanNum == null) {
        break missingId;
      }

      id = R.id.tv_rule_sticky;
      AppCompatTextView tvRuleSticky = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleSticky == null) {
        break missingId;
      }

      id = R.id.tv_cancel_subscribe;
      AppCompatTextView tvCancelSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSubscribe == null) {
        break missingId;
      }

      // Lookups stop at the first gap: if both tv_day_one and tv_spend are absent, only tv_day_one
      // is reported, because it is checked earlier.
      id = R.id.tv_confirm_subscribe;
      AppCompatTextView tvConfirmSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSubscribe == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new WorkActivityStickySubscribeBinding((LinearLayout) rootView, viewTitleBar, tvDayOne, tvDayTwo, tvDayThree, tvDayFive, tvDayMore, tagSelectedCity, tvSuperTip, tvSpend, tvBeanNum, tvRuleSticky, tvCancelSubscribe, tvConfirmSubscribe);
    }
    // getResourceName renders the id in package:type/entry form for the message; if the id is
    // unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
