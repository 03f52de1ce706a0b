/*
 * Binds the work_activity_select_recruit_items layout: a navbar, a top title, two option entries
 * and a back-to-my-recruit action, all text views apart from the navbar. The inflate overloads
 * produce the view tree and pass its root to bind. bind checks five children in a fixed order and
 * builds an immutable holder. If any child is missing, bind throws and names it.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

/** Holds the views of work_activity_select_recruit_items. */
public final class WorkActivitySelectRecruitItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * ivRecruitTop and ivRecruitBomb are declared as TextView. The views under iv_recruit_top and
   * iv_recruit_bomb must therefore be TextView or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivRecruitTop;

  @NonNull
  public final TextView ivRecruitBomb;

  @NonNull
  public final TextView tvBackToMyRecruit;

  /**
   * The parameters after navbarView are all TextView, so the order of arguments in bind alone
   * decides which view lands in which field.
   */
  private WorkActivitySelectRecruitItemsBinding(@NonNull LinearLayout rootView, @NonNull NavbarView navbarView, @NonNull TextView tvTopTitle, @NonNull TextView ivRecruitTop, @NonNull TextView ivRecruitBomb, @NonNull TextView tvBackToMyRecruit) {
    this.rootView = rootView;
    this.navbarView = navbarView;
    this.tvTopTitle = tvTopTitle;
    this.ivRecruitTop = ivRecruitTop;
    this.ivRecruitBomb = ivRecruitBomb;
    this.tvBackToMyRecruit = tvBackToMyRecruit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivitySelectRecruitItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivitySelectRecruitItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. The following addView is the only way the root
    // joins parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.work_activity_select_recruit_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivitySelectRecruitItemsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view. For example, if
    // iv_recruit_bomb is absent, navbar_view, tv_top_title and iv_recruit_top pass, and the
    // tv_back_to_my_recruit lookup never runs.
    missingId: {
      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_recruit_top;
      TextView ivRecruitTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRecruitTop == null) {
        break missingId;
      }

      id = R.id.iv_recruit_bomb;
      TextView ivRecruitBomb = ViewBindings.findChildViewById(rootView, id);
      if (ivRecruitBomb == null) {
        break missingId;
      }

      id = R.id.tv_back_to_my_recruit;
      TextView tvBackToMyRecruit = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToMyRecruit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A root of another type throws
      // ClassCastException here, after all five children have been found.
      return new WorkActivitySelectRecruitItemsBinding((LinearLayout) rootView, navbarView, tvTopTitle, ivRecruitTop, ivRecruitBomb, tvBackToMyRecruit);
    }
    // Reached only through a break. The failing ID is turned into its full resource name so the
    // exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
