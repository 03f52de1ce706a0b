/*
 * Binds the work_activity_key_search layout to ten typed fields. They are a title bar, a
 * search-key text, a filter row with area, sort and label entries (each a LinearLayout paired with
 * a TextView), and a CommonRefreshLayoutContainer. Both inflate overloads end in bind. bind
 * resolves the ids in a fixed order beneath the LinearLayout root and returns a complete holder,
 * or throws naming the first absent id.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;

/** Holds the views of work_activity_key_search. */
public final class WorkActivityKeySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView viewTitleBar;

  @NonNull
  public final TextView tvSearchKey;

  @NonNull
  public final RelativeLayout rlFilterWork;

  /**
   * clWorkArea, clWorkSort and clWorkLabel are typed LinearLayout, so their ids must resolve to a
   * LinearLayout or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final LinearLayout clWorkArea;

  @NonNull
  public final TextView tvWorkArea;

  @NonNull
  public final LinearLayout clWorkSort;

  @NonNull
  public final TextView tvWorkSort;

  @NonNull
  public final LinearLayout clWorkLabel;

  @NonNull
  public final TextView tvWorkLabel;

  /**
   * Its id is commonRefreshView in camelCase, unlike the snake_case ids of the other views, so
   * R.id.commonRefreshView is the name to match in the layout.
   */
  @NonNull
  public final CommonRefreshLayoutContainer commonRefreshView;

  /**
   * Private. The arguments follow bind's lookup order, and each is already known to be non-null.
   */
  private WorkActivityKeySearchBinding(@NonNull LinearLayout rootView, @NonNull NavbarView viewTitleBar, @NonNull TextView tvSearchKey, @NonNull RelativeLayout rlFilterWork, @NonNull LinearLayout clWorkArea, @NonNull TextView tvWorkArea, @NonNull LinearLayout clWorkSort, @NonNull TextView tvWorkSort, @NonNull LinearLayout clWorkLabel, @NonNull TextView tvWorkLabel, @NonNull CommonRefreshLayoutContainer commonRefreshView) {
    this.rootView = rootView;
    this.viewTitleBar = viewTitleBar;
    this.tvSearchKey = tvSearchKey;
    this.rlFilterWork = rlFilterWork;
    this.clWorkArea = clWorkArea;
    this.tvWorkArea = tvWorkArea;
    this.clWorkSort = clWorkSort;
    this.tvWorkSort = tvWorkSort;
    this.clWorkLabel = clWorkLabel;
    this.tvWorkLabel = tvWorkLabel;
    this.commonRefreshView = commonRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityKeySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityKeySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.work_activity_key_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityKeySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id before searching. If tv_work_area and
    // tv_work_label are both missing, the first break happens at tv_work_area, so that name is
    // reported.
    missingId: {
      id = R.id.view_title_bar;
      NavbarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.rl_filter_work;
      RelativeLayout rlFilterWork = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterWork == null) {
        break missingId;
      }

      id = R.id.cl_work_area;
      LinearLayout clWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (clWorkArea == null) {
        break missingId;
      }

      id = R.id.tv_work_area;
      TextView tvWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkArea == null) {
        break missingId;
      }

      id = R.id.cl_work_sort;
      LinearLayout clWorkSort = ViewBindings.findChildViewById(rootView, id);
      if (clWorkSort == null) {
        break missingId;
      }

      id = R.id.tv_work_sort;
      TextView tvWorkSort = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSort == null) {
        break missingId;
      }

      id = R.id.cl_work_label;
      LinearLayout clWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (clWorkLabel == null) {
        break missingId;
      }

      id = R.id.tv_work_label;
      TextView tvWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLabel == null) {
        break missingId;
      }

      id = R.id.commonRefreshView;
      CommonRefreshLayoutContainer commonRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshView == null) {
        break missingId;
      }

      // All ten views were found. The root must be a LinearLayout for this cast.
      return new WorkActivityKeySearchBinding((LinearLayout) rootView, viewTitleBar, tvSearchKey, rlFilterWork, clWorkArea, tvWorkArea, clWorkSort, tvWorkSort, clWorkLabel, tvWorkLabel, commonRefreshView);
    }
    // Reached only through a break. getResourceName turns id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
