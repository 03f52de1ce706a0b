/*
 * Binds the work_activity_divert layout, whose root is a FrameLayout, to sixteen typed view
 * fields. They cover an app bar, several description texts, a work-type tag view, a refreshable
 * list and a title bar. Both forms of inflate hand the inflated tree to bind, which resolves every
 * id in a fixed order and builds the holder only if all are present. Any absent view aborts
 * binding with an exception naming that id, so a returned binding never carries a null field.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.jz.scaffold.refresh.layout.RefreshLayout;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;

/** Holds the views of work_activity_divert. */
public final class WorkActivityDivertBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot with its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView tvDesc;

  /**
   * A CustomBoldTextView rather than a plain TextView, so the id cbtv_location must resolve to
   * that class for bind's cast to hold.
   */
  @NonNull
  public final CustomBoldTextView cbtvLocation;

  /**
   * tvDesc1 through tvDesc5 are five separate required views. Each gets its own lookup in bind,
   * and none may be left out of the layout.
   */
  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final WorkTypeTagView workTypeTagView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWorkInfo;

  /**
   * Typed as a plain View, so a view of any class with id view_status_bar satisfies bind.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGotoRecordWork;

  @NonNull
  public final TextView tvGotoFindWork;

  /**
   * Private, so the only way to get an instance is through bind after all sixteen lookups succeed.
   * The arguments follow the order of those lookups.
   */
  private WorkActivityDivertBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar, @NonNull TextView tvDesc, @NonNull CustomBoldTextView cbtvLocation, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4, @NonNull TextView tvDesc5, @NonNull WorkTypeTagView workTypeTagView, @NonNull RefreshLayout refreshLayout, @NonNull RecyclerView rvWorkInfo, @NonNull View viewStatusBar, @NonNull LinearLayout titleLayout, @NonNull ImageView ivBack, @NonNull TextView tvGotoRecordWork, @NonNull TextView tvGotoFindWork) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tvDesc = tvDesc;
    this.cbtvLocation = cbtvLocation;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.workTypeTagView = workTypeTagView;
    this.refreshLayout = refreshLayout;
    this.rvWorkInfo = rvWorkInfo;
    this.viewStatusBar = viewStatusBar;
    this.titleLayout = titleLayout;
    this.ivBack = ivBack;
    this.tvGotoRecordWork = tvGotoRecordWork;
    this.tvGotoFindWork = tvGotoFindWork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityDivertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's own layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityDivertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so the result is this layout's root. When
    // attachToParent is true, the root is added to parent by hand, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.work_activity_divert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityDivertBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the first missing id in this order:
    // appbar, tv_desc, cbtv_location, the five tv_descN, work_type_tag_view, refresh_layout,
    // rv_work_info, view_status_bar, title_layout, iv_back, then the two goto texts. For example,
    // with iv_back and tv_goto_find_work both missing, the error names iv_back.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.cbtv_location;
      CustomBoldTextView cbtvLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbtvLocation == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_desc5;
      TextView tvDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.work_type_tag_view;
      // The lookup only checks that the view is present. The assignment casts it to
      // WorkTypeTagView.
      WorkTypeTagView workTypeTagView = ViewBindings.findChildViewById(rootView, id);
      if (workTypeTagView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_work_info;
      RecyclerView rvWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkInfo == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_goto_record_work;
      TextView tvGotoRecordWork = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoRecordWork == null) {
        break missingId;
      }

      id = R.id.tv_goto_find_work;
      TextView tvGotoFindWork = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoFindWork == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root cast fails unless the layout's
      // top-level view is a FrameLayout.
      return new WorkActivityDivertBinding((FrameLayout) rootView, appbar, tvDesc, cbtvLocation, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvDesc5, workTypeTagView, refreshLayout, rvWorkInfo, viewStatusBar, titleLayout, ivBack, tvGotoRecordWork, tvGotoFindWork);
    }
    // Only break paths reach here. The resource name makes the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
