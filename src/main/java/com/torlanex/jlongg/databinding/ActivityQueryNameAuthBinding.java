/*
 * Binds the name-auth query screen's layout and hands callers typed views. The flow is inflate,
 * then bind, then the private constructor. The included title bar is wrapped in its own
 * HeadRightTextBinding, which bind builds from the view found under title_layout. A missing id
 * makes bind throw, and no object is returned.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.DrawableTextView;
import com.torlanex.library.base.custom.ClearEditText;
import com.torlanex.library.base.custom.DrawableButton;

public final class ActivityQueryNameAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView arrow;

  @NonNull
  public final ClearEditText phoneNum;

  @NonNull
  public final DrawableButton queryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrawableTextView t;

  @NonNull
  public final TextView tips;

  /**
   * Holds a nested binding instead of a raw view, so the title bar's own children are reached
   * through its fields.
   */
  @NonNull
  public final HeadRightTextBinding titleLayout;

  private ActivityQueryNameAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView arrow, @NonNull ClearEditText phoneNum,
      @NonNull DrawableButton queryButton, @NonNull RecyclerView recyclerView,
      @NonNull DrawableTextView t, @NonNull TextView tips, @NonNull HeadRightTextBinding titleLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.phoneNum = phoneNum;
    this.queryButton = queryButton;
    this.recyclerView = recyclerView;
    this.t = t;
    this.tips = tips;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false, so the returned root is the inflated layout, and a given parent is
    // used only for layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_query_name_auth, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order listed and reports the first one missing. The root is cast to
   * ConstraintLayout only when the constructor is called.
   */
  @NonNull
  public static ActivityQueryNameAuthBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.arrow;
      DrawableTextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.phone_num;
      ClearEditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.query_button;
      DrawableButton queryButton = ViewBindings.findChildViewById(rootView, id);
      if (queryButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.t;
      DrawableTextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The included layout is found as a plain View, because its binding class, not this one,
      // knows its inner structure.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside titleLayout and can throw its own missing-view
      // exception, which passes straight through here.
      HeadRightTextBinding binding_titleLayout = HeadRightTextBinding.bind(titleLayout);

      return new ActivityQueryNameAuthBinding((ConstraintLayout) rootView, arrow, phoneNum,
          queryButton, recyclerView, t, tips, binding_titleLayout);
    }
    // Only reached by a break. id names the lookup that failed, for example R.id.query_button if
    // the phone field was found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
