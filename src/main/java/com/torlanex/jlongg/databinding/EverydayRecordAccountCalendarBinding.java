/*
 * Holds typed references to the views of the everyday_record_account_calendar layout: a
 * PageListView, a SmartRefreshLayout, a WeekCalendar, two TextViewTouchChangeAlpha items, two text
 * views and an included title bar. Both inflate overloads end in bind, which resolves eight ids in
 * a fixed order and throws on the first one it cannot find. The title bar is not stored as a raw
 * view. bind builds a HeadOnlyTitleBinding from the view found under title_layout and keeps that,
 * so the title bar's children are reached through the nested binding.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.custom.TextViewTouchChangeAlpha;
import com.torlanex.jongg.widget.PageListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import noman.weekcalendar.WeekCalendar;

public final class EverydayRecordAccountCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding for the included title bar rather than the view itself; its root is the view
   * found under R.id.title_layout.
   */
  @NonNull
  public final HeadOnlyTitleBinding titleLayout;

  @NonNull
  public final TextViewTouchChangeAlpha tvKeepAccount;

  @NonNull
  public final TextViewTouchChangeAlpha tvRecordWork;

  @NonNull
  public final TextView txtWeekCalendarDate;

  @NonNull
  public final TextView txtWeekRecordCount;

  @NonNull
  public final WeekCalendar weekCalendar;

  /**
   * Private, so instances come only from bind once all eight lookups have succeeded; the argument
   * order in bind must follow this parameter list.
   */
  private EverydayRecordAccountCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageListView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HeadOnlyTitleBinding titleLayout,
      @NonNull TextViewTouchChangeAlpha tvKeepAccount,
      @NonNull TextViewTouchChangeAlpha tvRecordWork, @NonNull TextView txtWeekCalendarDate,
      @NonNull TextView txtWeekRecordCount, @NonNull WeekCalendar weekCalendar) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.tvKeepAccount = tvKeepAccount;
    this.tvRecordWork = tvRecordWork;
    this.txtWeekCalendarDate = txtWeekCalendarDate;
    this.txtWeekRecordCount = txtWeekRecordCount;
    this.weekCalendar = weekCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayRecordAccountCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayRecordAccountCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand, so parent only provides
    // layout params here. When attachToParent is true, parent must be non-null for addView to
    // work.
    View root = inflater.inflate(R.layout.everyday_record_account_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayRecordAccountCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, with id naming the view just looked up. When
    // several views are missing, only the first in this order is reported. For example, if both
    // tv_record_work and week_calendar are absent, the message names tv_record_work.
    missingId: {
      id = R.id.listView;
      PageListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because the field keeps a binding, not this view; checking what
      // lies inside it is left to HeadOnlyTitleBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing title_layout is reported under its own id by
      // the throw below. Any failure inside the nested bind comes from HeadOnlyTitleBinding
      // instead.
      HeadOnlyTitleBinding binding_titleLayout = HeadOnlyTitleBinding.bind(titleLayout);

      id = R.id.tv_keep_account;
      TextViewTouchChangeAlpha tvKeepAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepAccount == null) {
        break missingId;
      }

      id = R.id.tv_record_work;
      TextViewTouchChangeAlpha tvRecordWork = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWork == null) {
        break missingId;
      }

      id = R.id.txt_week_calendar_date;
      TextView txtWeekCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekCalendarDate == null) {
        break missingId;
      }

      id = R.id.txt_week_record_count;
      TextView txtWeekRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekRecordCount == null) {
        break missingId;
      }

      id = R.id.week_calendar;
      WeekCalendar weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Another root type fails here
      // with ClassCastException, and only after all eight lookups have passed.
      return new EverydayRecordAccountCalendarBinding((ConstraintLayout) rootView, listView,
          refreshLayout, binding_titleLayout, tvKeepAccount, tvRecordWork, txtWeekCalendarDate,
          txtWeekRecordCount, weekCalendar);
    }
    // Builds the message from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
