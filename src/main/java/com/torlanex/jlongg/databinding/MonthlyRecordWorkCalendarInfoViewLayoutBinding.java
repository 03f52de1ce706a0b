/*
 * Holds typed references to the views of the monthly record-work calendar layout, so callers can
 * reach them without their own findViewById calls. inflate puts the layout's content straight into
 * the given parent and then runs bind on that same parent, so the parent becomes the binding's
 * root. bind looks up all thirteen child views by id in a fixed order. It builds an instance only
 * when every one is found, and otherwise throws an exception naming the first id that was absent.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.DrawableTextView;
import com.torlanex.jongg.widget.ResetHeightViewPager;

import java.util.Objects;

public final class MonthlyRecordWorkCalendarInfoViewLayoutBinding implements ViewBinding {
  /**
   * Whatever view was handed to bind; after inflate this is the caller's parent group, not a view
   * this class creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ResetHeightViewPager calendarViewPager;

  @NonNull
  public final LinearLayout layoutRecordAccount;

  @NonNull
  public final LinearLayout llRecordWork;

  @NonNull
  public final DrawableTextView tvKeepAccount;

  @NonNull
  public final DrawableTextView tvPunchCardCamera;

  @NonNull
  public final TextView tvRecordWork;

  @NonNull
  public final TextView txtFriday;

  @NonNull
  public final TextView txtMonday;

  /**
   * Typed as DrawableTextView while the other six weekday labels are plain TextView, so bind
   * expects that exact class under the Saturday id and fails the implicit cast otherwise.
   */
  @NonNull
  public final DrawableTextView txtSaturday;

  @NonNull
  public final TextView txtSunday;

  @NonNull
  public final TextView txtThursday;

  @NonNull
  public final TextView txtTuesday;

  @NonNull
  public final TextView txtWednesday;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private MonthlyRecordWorkCalendarInfoViewLayoutBinding(@NonNull View rootView,
      @NonNull ResetHeightViewPager calendarViewPager, @NonNull LinearLayout layoutRecordAccount,
      @NonNull LinearLayout llRecordWork, @NonNull DrawableTextView tvKeepAccount,
      @NonNull DrawableTextView tvPunchCardCamera, @NonNull TextView tvRecordWork,
      @NonNull TextView txtFriday, @NonNull TextView txtMonday, @NonNull DrawableTextView txtSaturday,
      @NonNull TextView txtSunday, @NonNull TextView txtThursday, @NonNull TextView txtTuesday,
      @NonNull TextView txtWednesday) {
    this.rootView = rootView;
    this.calendarViewPager = calendarViewPager;
    this.layoutRecordAccount = layoutRecordAccount;
    this.llRecordWork = llRecordWork;
    this.tvKeepAccount = tvKeepAccount;
    this.tvPunchCardCamera = tvPunchCardCamera;
    this.tvRecordWork = tvRecordWork;
    this.txtFriday = txtFriday;
    this.txtMonday = txtMonday;
    this.txtSaturday = txtSaturday;
    this.txtSunday = txtSunday;
    this.txtThursday = txtThursday;
    this.txtTuesday = txtTuesday;
    this.txtWednesday = txtWednesday;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate this is the parent group passed in, not a separate inflated
    // view.
    return rootView;
  }

  @NonNull
  public static MonthlyRecordWorkCalendarInfoViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent cannot be null because the layout is inflated directly into it and bind then
    // searches that same parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the new content to parent at once;
    // this class has no variant that leaves the content detached.
    inflater.inflate(R.layout.monthly_record_work_calendar_info_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MonthlyRecordWorkCalendarInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up; after a break it still holds the id of the view that
    // was not found, which the error below reports.
    int id;
    // Each lookup breaks out of this labeled block at the first null and skips construction; the
    // lookup order only decides which id is reported when several are missing.
    missingId: {
      id = R.id.calendar_viewPager;
      // findChildViewById searches the descendants of rootView but not rootView itself, and the
      // result is cast to the declared variable type.
      ResetHeightViewPager calendarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewPager == null) {
        break missingId;
      }

      id = R.id.layout_record_account;
      LinearLayout layoutRecordAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordAccount == null) {
        break missingId;
      }

      id = R.id.ll_record_work;
      LinearLayout llRecordWork = ViewBindings.findChildViewById(rootView, id);
      if (llRecordWork == null) {
        break missingId;
      }

      id = R.id.tv_keep_account;
      DrawableTextView tvKeepAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepAccount == null) {
        break missingId;
      }

      id = R.id.tv_punch_card_camera;
      DrawableTextView tvPunchCardCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchCardCamera == null) {
        break missingId;
      }

      id = R.id.tv_record_work;
      TextView tvRecordWork = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWork == null) {
        break missingId;
      }

      id = R.id.txt_friday;
      TextView txtFriday = ViewBindings.findChildViewById(rootView, id);
      if (txtFriday == null) {
        break missingId;
      }

      id = R.id.txt_monday;
      TextView txtMonday = ViewBindings.findChildViewById(rootView, id);
      if (txtMonday == null) {
        break missingId;
      }

      id = R.id.txt_saturday;
      DrawableTextView txtSaturday = ViewBindings.findChildViewById(rootView, id);
      if (txtSaturday == null) {
        break missingId;
      }

      id = R.id.txt_sunday;
      TextView txtSunday = ViewBindings.findChildViewById(rootView, id);
      if (txtSunday == null) {
        break missingId;
      }

      id = R.id.txt_thursday;
      TextView txtThursday = ViewBindings.findChildViewById(rootView, id);
      if (txtThursday == null) {
        break missingId;
      }

      id = R.id.txt_tuesday;
      TextView txtTuesday = ViewBindings.findChildViewById(rootView, id);
      if (txtTuesday == null) {
        break missingId;
      }

      id = R.id.txt_wednesday;
      TextView txtWednesday = ViewBindings.findChildViewById(rootView, id);
      if (txtWednesday == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what lets every public
      // field be marked @NonNull.
      return new MonthlyRecordWorkCalendarInfoViewLayoutBinding(rootView, calendarViewPager,
          layoutRecordAccount, llRecordWork, tvKeepAccount, tvPunchCardCamera, tvRecordWork,
          txtFriday, txtMonday, txtSaturday, txtSunday, txtThursday, txtTuesday, txtWednesday);
    }
    // Converts the numeric id into its resource name so the failure message shows a readable
    // identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
