/*
 * Gives typed access to the views of the monthly work summary header: an ImageViewTouchChangeAlpha
 * on each side, month and year labels, three ConstraintLayout containers and three
 * TextView/MoneyTextView pairs. inflate attaches the layout straight into the supplied parent and
 * binds that parent, so getRoot returns the caller's own group. bind looks up thirteen views by id
 * in a fixed order and constructs the object only when all of them exist. The first id that cannot
 * be found ends the search and is reported by name in a NullPointerException.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.custom.ImageViewTouchChangeAlpha;
import com.torlanex.jlongg.main.custom.TextViewTouchChangeAlpha;
import com.torlanex.jongg.widget.MoneyTextView;

import java.util.Objects;

public final class MonthlyWorkBriefInfoViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when the binding comes from inflate, this is the parent group
   * that received the content.
   */
  @NonNull
  private final View rootView;

  /**
   * Both arrow fields share the ImageViewTouchChangeAlpha type, so a view of another class under
   * either id would fail the implicit cast during bind.
   */
  @NonNull
  public final ImageViewTouchChangeAlpha imgLeftArrowsOfMonthCalendar;

  @NonNull
  public final ImageViewTouchChangeAlpha imgRightArrowsOfMonthCalendar;

  /**
   * The three ConstraintLayout containers are looked up separately from the text views, so each
   * container's id must be present too or bind throws.
   */
  @NonNull
  public final ConstraintLayout layoutCalendarDate;

  @NonNull
  public final ConstraintLayout layoutMonthAmounts;

  @NonNull
  public final ConstraintLayout layoutMonthWork;

  @NonNull
  public final TextView txtMonthAmounts;

  /**
   * Each MoneyTextView value field has a plain TextView field beside it; bind requires both views
   * of each pair, and a missing one is reported like any other missing id.
   */
  @NonNull
  public final MoneyTextView txtMonthAmountsValue;

  @NonNull
  public final TextView txtMonthNormalWork;

  @NonNull
  public final MoneyTextView txtMonthNormalWorkValue;

  /**
   * The month label uses TextViewTouchChangeAlpha while the year label is a plain TextView, and
   * bind enforces the type at each id.
   */
  @NonNull
  public final TextViewTouchChangeAlpha txtMonthOfMonthCalendar;

  @NonNull
  public final TextView txtMonthOvertimeWork;

  @NonNull
  public final MoneyTextView txtMonthOvertimeWorkValue;

  @NonNull
  public final TextView txtYearOfMonthCalendar;

  /**
   * Private, so the only way to obtain an instance is through bind, after every reference has been
   * checked for null.
   */
  private MonthlyWorkBriefInfoViewBinding(@NonNull View rootView,
      @NonNull ImageViewTouchChangeAlpha imgLeftArrowsOfMonthCalendar,
      @NonNull ImageViewTouchChangeAlpha imgRightArrowsOfMonthCalendar,
      @NonNull ConstraintLayout layoutCalendarDate, @NonNull ConstraintLayout layoutMonthAmounts,
      @NonNull ConstraintLayout layoutMonthWork, @NonNull TextView txtMonthAmounts,
      @NonNull MoneyTextView txtMonthAmountsValue, @NonNull TextView txtMonthNormalWork,
      @NonNull MoneyTextView txtMonthNormalWorkValue,
      @NonNull TextViewTouchChangeAlpha txtMonthOfMonthCalendar,
      @NonNull TextView txtMonthOvertimeWork, @NonNull MoneyTextView txtMonthOvertimeWorkValue,
      @NonNull TextView txtYearOfMonthCalendar) {
    this.rootView = rootView;
    this.imgLeftArrowsOfMonthCalendar = imgLeftArrowsOfMonthCalendar;
    this.imgRightArrowsOfMonthCalendar = imgRightArrowsOfMonthCalendar;
    this.layoutCalendarDate = layoutCalendarDate;
    this.layoutMonthAmounts = layoutMonthAmounts;
    this.layoutMonthWork = layoutMonthWork;
    this.txtMonthAmounts = txtMonthAmounts;
    this.txtMonthAmountsValue = txtMonthAmountsValue;
    this.txtMonthNormalWork = txtMonthNormalWork;
    this.txtMonthNormalWorkValue = txtMonthNormalWorkValue;
    this.txtMonthOfMonthCalendar = txtMonthOfMonthCalendar;
    this.txtMonthOvertimeWork = txtMonthOvertimeWork;
    this.txtMonthOvertimeWorkValue = txtMonthOvertimeWorkValue;
    this.txtYearOfMonthCalendar = txtYearOfMonthCalendar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent group when the binding was made by inflate, because that group is what
    // bind received.
    return rootView;
  }

  @NonNull
  public static MonthlyWorkBriefInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the content is inflated into it and the same
    // group is then searched by bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the content immediately, so calling
    // inflate twice on one parent would add the content twice.
    inflater.inflate(R.layout.monthly_work_brief_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MonthlyWorkBriefInfoViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the failure message can name the
    // view that was missing.
    int id;
    // Any null lookup jumps past the constructor call; because the checks run top to bottom, the
    // arrow ids are reported ahead of later ones when several are absent.
    missingId: {
      id = R.id.img_left_arrows_of_month_calendar;
      // The lookup covers only the descendants of rootView, and its generic result is cast to the
      // declared variable type.
      ImageViewTouchChangeAlpha imgLeftArrowsOfMonthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrowsOfMonthCalendar == null) {
        break missingId;
      }

      id = R.id.img_right_arrows_of_month_calendar;
      ImageViewTouchChangeAlpha imgRightArrowsOfMonthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowsOfMonthCalendar == null) {
        break missingId;
      }

      id = R.id.layout_calendar_date;
      ConstraintLayout layoutCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarDate == null) {
        break missingId;
      }

      id = R.id.layout_month_amounts;
      ConstraintLayout layoutMonthAmounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthAmounts == null) {
        break missingId;
      }

      id = R.id.layout_month_work;
      ConstraintLayout layoutMonthWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthWork == null) {
        break missingId;
      }

      id = R.id.txt_month_amounts;
      TextView txtMonthAmounts = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthAmounts == null) {
        break missingId;
      }

      id = R.id.txt_month_amounts_value;
      MoneyTextView txtMonthAmountsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthAmountsValue == null) {
        break missingId;
      }

      id = R.id.txt_month_normal_work;
      TextView txtMonthNormalWork = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthNormalWork == null) {
        break missingId;
      }

      id = R.id.txt_month_normal_work_value;
      MoneyTextView txtMonthNormalWorkValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthNormalWorkValue == null) {
        break missingId;
      }

      id = R.id.txt_month_of_month_calendar;
      TextViewTouchChangeAlpha txtMonthOfMonthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthOfMonthCalendar == null) {
        break missingId;
      }

      id = R.id.txt_month_overtime_work;
      TextView txtMonthOvertimeWork = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthOvertimeWork == null) {
        break missingId;
      }

      id = R.id.txt_month_overtime_work_value;
      MoneyTextView txtMonthOvertimeWorkValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthOvertimeWorkValue == null) {
        break missingId;
      }

      id = R.id.txt_year_of_month_calendar;
      TextView txtYearOfMonthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtYearOfMonthCalendar == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded, so no field of the new instance can be
      // null.
      return new MonthlyWorkBriefInfoViewBinding(rootView, imgLeftArrowsOfMonthCalendar,
          imgRightArrowsOfMonthCalendar, layoutCalendarDate, layoutMonthAmounts, layoutMonthWork,
          txtMonthAmounts, txtMonthAmountsValue, txtMonthNormalWork, txtMonthNormalWorkValue,
          txtMonthOfMonthCalendar, txtMonthOvertimeWork, txtMonthOvertimeWorkValue,
          txtYearOfMonthCalendar);
    }
    // Turns the recorded id into its resource name, so the message identifies the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
