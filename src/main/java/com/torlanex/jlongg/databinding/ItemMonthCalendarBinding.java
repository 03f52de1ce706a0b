/*
 * Binds the item_month_calendar layout to typed references: a ConstraintLayout root, five
 * AppCompatImageView icons and tags, one LinearLayout and seven TextViews. The inflate methods
 * create the layout and pass it to bind. bind checks each child id in turn and either builds an
 * instance with every field non-null or throws, naming the first missing id. Unlike the other
 * bindings, one field, layoutCellData, is not looked up at all: it is the root view itself, so it
 * and getRoot return the same object.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;

/**
 * Has a private constructor, so instances come only from bind, after every child lookup has
 * passed.
 */
public final class ItemMonthCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgRecordAccountIcon;

  @NonNull
  public final AppCompatImageView imgRecordBalanceIcon;

  @NonNull
  public final AppCompatImageView imgRecordBorrowIcon;

  @NonNull
  public final AppCompatImageView imgRecordCommentIcon;

  @NonNull
  public final AppCompatImageView imgSupplementRecordTag;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutCellData;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final TextView txtConstractor;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLunarCalendar;

  @NonNull
  public final TextView txtNormalTime;

  @NonNull
  public final TextView txtOverTime;

  @NonNull
  public final TextView txtRest;

  @NonNull
  public final TextView txtTodayTag;

  /**
   * Receives the root twice, as rootView and as layoutCellData, both from the same cast in bind,
   * and stores every argument without checking it.
   */
  private ItemMonthCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgRecordAccountIcon,
      @NonNull AppCompatImageView imgRecordBalanceIcon,
      @NonNull AppCompatImageView imgRecordBorrowIcon,
      @NonNull AppCompatImageView imgRecordCommentIcon,
      @NonNull AppCompatImageView imgSupplementRecordTag,
      @NonNull ConstraintLayout layoutCellData, @NonNull LinearLayout layoutIcon,
      @NonNull TextView txtConstractor, @NonNull TextView txtDate,
      @NonNull TextView txtLunarCalendar, @NonNull TextView txtNormalTime,
      @NonNull TextView txtOverTime, @NonNull TextView txtRest, @NonNull TextView txtTodayTag) {
    this.rootView = rootView;
    this.imgRecordAccountIcon = imgRecordAccountIcon;
    this.imgRecordBalanceIcon = imgRecordBalanceIcon;
    this.imgRecordBorrowIcon = imgRecordBorrowIcon;
    this.imgRecordCommentIcon = imgRecordCommentIcon;
    this.imgSupplementRecordTag = imgSupplementRecordTag;
    this.layoutCellData = layoutCellData;
    this.layoutIcon = layoutIcon;
    this.txtConstractor = txtConstractor;
    this.txtDate = txtDate;
    this.txtLunarCalendar = txtLunarCalendar;
    this.txtNormalTime = txtNormalTime;
    this.txtOverTime = txtOverTime;
    this.txtRest = txtRest;
    this.txtTodayTag = txtTodayTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. parent
    // is used only to shape the root's layout params.
    View root = inflater.inflate(R.layout.item_month_calendar, parent, false);
    // A true flag with a null parent throws a NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_record_account_icon;
      AppCompatImageView imgRecordAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAccountIcon == null) {
        break missingId;
      }

      id = R.id.img_record_balance_icon;
      AppCompatImageView imgRecordBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordBalanceIcon == null) {
        break missingId;
      }

      id = R.id.img_record_borrow_icon;
      AppCompatImageView imgRecordBorrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordBorrowIcon == null) {
        break missingId;
      }

      id = R.id.img_record_comment_icon;
      AppCompatImageView imgRecordCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordCommentIcon == null) {
        break missingId;
      }

      id = R.id.img_supplement_record_tag;
      AppCompatImageView imgSupplementRecordTag = ViewBindings.findChildViewById(rootView, id);
      if (imgSupplementRecordTag == null) {
        break missingId;
      }

      // findChildViewById only searches beneath rootView and would never return the root itself,
      // so the root is cast directly. The id is left untouched here, and a root that is not a
      // ConstraintLayout throws a ClassCastException at this point.
      ConstraintLayout layoutCellData = (ConstraintLayout) rootView;

      // If this lookup fails, id is R.id.layout_icon, the id set just now, because the cast above
      // did not change it.
      id = R.id.layout_icon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.txt_constractor;
      TextView txtConstractor = ViewBindings.findChildViewById(rootView, id);
      if (txtConstractor == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_lunar_calendar;
      TextView txtLunarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtLunarCalendar == null) {
        break missingId;
      }

      id = R.id.txt_normal_time;
      TextView txtNormalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalTime == null) {
        break missingId;
      }

      id = R.id.txt_over_time;
      TextView txtOverTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOverTime == null) {
        break missingId;
      }

      id = R.id.txt_rest;
      TextView txtRest = ViewBindings.findChildViewById(rootView, id);
      if (txtRest == null) {
        break missingId;
      }

      id = R.id.txt_today_tag;
      TextView txtTodayTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayTag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView and layoutCellData passed here are the
      // same object.
      return new ItemMonthCalendarBinding((ConstraintLayout) rootView, imgRecordAccountIcon,
          imgRecordBalanceIcon, imgRecordBorrowIcon, imgRecordCommentIcon, imgSupplementRecordTag,
          layoutCellData, layoutIcon, txtConstractor, txtDate, txtLunarCalendar, txtNormalTime,
          txtOverTime, txtRest, txtTodayTag);
    }
    // id holds the first id that found no view, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
