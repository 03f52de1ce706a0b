/*
 * Gives typed access to the ten views that activity_job_subscribe must contain. Both inflate
 * overloads end in bind, which searches the root's descendants for each ID in a fixed order. bind
 * returns a binding only when every view is found and throws naming the first missing ID
 * otherwise.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.torlanex.jlongg.R;

/**
 * Holds the views of activity_job_subscribe: title bar, work-type and city filters, the job list and the empty view.
 */
public final class ActivityJobSubscribeBinding implements ViewBinding {
  /**
   * Private; reached through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView titleLayout;

  @NonNull
  public final LinearLayout mySubJobLayout;

  @NonNull
  public final TextView mySubJobBtn;

  @NonNull
  public final ImageView mySubJobImg;

  @NonNull
  public final LinearLayout selectCityLayout;

  @NonNull
  public final TextView selectCityBtn;

  @NonNull
  public final ImageView selectCityImg;

  @NonNull
  public final CommonRefreshLayoutContainer commonRefreshView;

  @NonNull
  public final LinearLayout isEmptyLayout;

  @NonNull
  public final TextView emptyBtn;

  /**
   * Stores the ten views in the order bind finds them, with no checks of its own, since bind has
   * already ruled out null.
   */
  private ActivityJobSubscribeBinding(@NonNull LinearLayout rootView, @NonNull NavbarView titleLayout, @NonNull LinearLayout mySubJobLayout, @NonNull TextView mySubJobBtn, @NonNull ImageView mySubJobImg, @NonNull LinearLayout selectCityLayout, @NonNull TextView selectCityBtn, @NonNull ImageView selectCityImg, @NonNull CommonRefreshLayoutContainer commonRefreshView, @NonNull LinearLayout isEmptyLayout, @NonNull TextView emptyBtn) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.mySubJobLayout = mySubJobLayout;
    this.mySubJobBtn = mySubJobBtn;
    this.mySubJobImg = mySubJobImg;
    this.selectCityLayout = selectCityLayout;
    this.selectCityBtn = selectCityBtn;
    this.selectCityImg = selectCityImg;
    this.commonRefreshView = commonRefreshView;
    this.isEmptyLayout = isEmptyLayout;
    this.emptyBtn = emptyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params during inflation. It receives the view only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.activity_job_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so the exception reports exactly one ID even when several
    // views are absent.
    missingId: {
      // id is assigned before searching, so a break leaves it on this view when the title bar is
      // missing.
      id = R.id.title_layout;
      NavbarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.my_sub_job_layout;
      LinearLayout mySubJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (mySubJobLayout == null) {
        break missingId;
      }

      id = R.id.my_sub_job_btn;
      TextView mySubJobBtn = ViewBindings.findChildViewById(rootView, id);
      if (mySubJobBtn == null) {
        break missingId;
      }

      id = R.id.my_sub_job_img;
      ImageView mySubJobImg = ViewBindings.findChildViewById(rootView, id);
      if (mySubJobImg == null) {
        break missingId;
      }

      // Example: if select_city_layout is absent, the error names R.id.select_city_layout and the
      // remaining five views are not looked up.
      id = R.id.select_city_layout;
      LinearLayout selectCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCityLayout == null) {
        break missingId;
      }

      id = R.id.select_city_btn;
      TextView selectCityBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCityBtn == null) {
        break missingId;
      }

      id = R.id.select_city_img;
      ImageView selectCityImg = ViewBindings.findChildViewById(rootView, id);
      if (selectCityImg == null) {
        break missingId;
      }

      // The type here must be CommonRefreshLayoutContainer, or the typed assignment fails at run
      // time.
      id = R.id.common_refresh_view;
      CommonRefreshLayoutContainer commonRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshView == null) {
        break missingId;
      }

      // The last two lookups cover the empty-state layout and its button, which are required like
      // every other view.
      id = R.id.is_empty_layout;
      LinearLayout isEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (isEmptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_btn;
      TextView emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      // Success path: every view exists. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityJobSubscribeBinding((LinearLayout) rootView, titleLayout, mySubJobLayout, mySubJobBtn, mySubJobImg, selectCityLayout, selectCityBtn, selectCityImg, commonRefreshView, isEmptyLayout, emptyBtn);
    }
    // Only reached through a break: the saved int ID becomes its resource name in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
