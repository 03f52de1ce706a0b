/*
 * Binds the item_main_evertime_record_account1 layout to typed references: a ConstraintLayout root
 * plus twenty-six child views, each held in a public final field. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated view straight to bind. bind looks up every child id in a fixed order and builds the
 * object only when all of them are found, so a returned instance never holds a null view.
 * Otherwise it throws, naming the first id it could not find. The instance keeps references to the
 * views and adds no state of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.MoneyTextView;

/**
 * The class is final and its constructor is private, so the static bind method is the only way an
 * instance comes into being. Every instance has therefore passed the full lookup.
 */
public final class ItemMainEvertimeRecordAccount1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as the view handed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. Callers can act on the views
   * through these fields but cannot swap a view for another.
   */
  @NonNull
  public final TextView foremanName;

  @NonNull
  public final ImageView imgRightArrowsOfMonthCalendar;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutPro;

  @NonNull
  public final LinearLayout layoutRecordWorkValue;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final TextView txtAm;

  @NonNull
  public final TextView txtAmHourRecord;

  @NonNull
  public final TextView txtAmRecordWork;

  @NonNull
  public final TextView txtBeRecordName;

  @NonNull
  public final TextView txtMonthCalendarDate;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtNotesImg;

  @NonNull
  public final TextView txtOvertimeHourRecord;

  @NonNull
  public final TextView txtOvertimeWork;

  @NonNull
  public final TextView txtPm;

  @NonNull
  public final TextView txtPmHourRecord;

  @NonNull
  public final TextView txtPmRecordWork;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtProDesc;

  @NonNull
  public final TextView txtRecordCount;

  /**
   * Typed as MoneyTextView rather than TextView, so the view found under txt_total_money must
   * really be that class (see the lookup in bind).
   */
  @NonNull
  public final MoneyTextView txtTotalMoney;

  @NonNull
  public final View viewDirver;

  @NonNull
  public final View viewLastPositionBg;

  @NonNull
  public final View viewNotesBackground;

  /**
   * Only stores the references it is given and checks none of them. The non-null promise of the
   * annotations rests entirely on bind having tested each argument first.
   */
  private ItemMainEvertimeRecordAccount1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView foremanName, @NonNull ImageView imgRightArrowsOfMonthCalendar,
      @NonNull ImageView imgSelect, @NonNull ConstraintLayout layoutAccount,
      @NonNull ConstraintLayout layoutPro, @NonNull LinearLayout layoutRecordWorkValue,
      @NonNull ConstraintLayout layoutRight, @NonNull TextView txtAm, @NonNull TextView txtAmHourRecord,
      @NonNull TextView txtAmRecordWork, @NonNull TextView txtBeRecordName,
      @NonNull TextView txtMonthCalendarDate, @NonNull TextView txtNotes,
      @NonNull TextView txtNotesImg, @NonNull TextView txtOvertimeHourRecord,
      @NonNull TextView txtOvertimeWork, @NonNull TextView txtPm, @NonNull TextView txtPmHourRecord,
      @NonNull TextView txtPmRecordWork, @NonNull TextView txtPro, @NonNull TextView txtProDesc,
      @NonNull TextView txtRecordCount, @NonNull MoneyTextView txtTotalMoney,
      @NonNull View viewDirver, @NonNull View viewLastPositionBg,
      @NonNull View viewNotesBackground) {
    this.rootView = rootView;
    this.foremanName = foremanName;
    this.imgRightArrowsOfMonthCalendar = imgRightArrowsOfMonthCalendar;
    this.imgSelect = imgSelect;
    this.layoutAccount = layoutAccount;
    this.layoutPro = layoutPro;
    this.layoutRecordWorkValue = layoutRecordWorkValue;
    this.layoutRight = layoutRight;
    this.txtAm = txtAm;
    this.txtAmHourRecord = txtAmHourRecord;
    this.txtAmRecordWork = txtAmRecordWork;
    this.txtBeRecordName = txtBeRecordName;
    this.txtMonthCalendarDate = txtMonthCalendarDate;
    this.txtNotes = txtNotes;
    this.txtNotesImg = txtNotesImg;
    this.txtOvertimeHourRecord = txtOvertimeHourRecord;
    this.txtOvertimeWork = txtOvertimeWork;
    this.txtPm = txtPm;
    this.txtPmHourRecord = txtPmHourRecord;
    this.txtPmRecordWork = txtPmRecordWork;
    this.txtPro = txtPro;
    this.txtProDesc = txtProDesc;
    this.txtRecordCount = txtRecordCount;
    this.txtTotalMoney = txtTotalMoney;
    this.viewDirver = viewDirver;
    this.viewLastPositionBg = viewLastPositionBg;
    this.viewNotesBackground = viewNotesBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainEvertimeRecordAccount1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainEvertimeRecordAccount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root receives layout params suited to it, but attachToRoot is always
    // false. That makes the inflater return the layout root itself rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.item_main_evertime_record_account1, parent, false);
    // Attaching by hand keeps the root available for bind. Because parent is dereferenced here, a
    // true flag with a null parent throws a NullPointerException, so parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainEvertimeRecordAccount1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.foremanName;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches. That null is what lets each check below
      // stop with id still holding the failing id.
      TextView foremanName = ViewBindings.findChildViewById(rootView, id);
      if (foremanName == null) {
        break missingId;
      }

      id = R.id.img_right_arrows_of_month_calendar;
      ImageView imgRightArrowsOfMonthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowsOfMonthCalendar == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.layout_account;
      ConstraintLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      ConstraintLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.layout_record_work_value;
      LinearLayout layoutRecordWorkValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordWorkValue == null) {
        break missingId;
      }

      id = R.id.layout_right;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. For example, if both txt_am and
      // txt_pm were absent, id would still hold R.id.txt_am when the block is left, so only txt_am
      // is named.
      id = R.id.txt_am;
      TextView txtAm = ViewBindings.findChildViewById(rootView, id);
      if (txtAm == null) {
        break missingId;
      }

      id = R.id.txt_am_hour_record;
      TextView txtAmHourRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtAmHourRecord == null) {
        break missingId;
      }

      id = R.id.txt_am_record_work;
      TextView txtAmRecordWork = ViewBindings.findChildViewById(rootView, id);
      if (txtAmRecordWork == null) {
        break missingId;
      }

      id = R.id.txt_be_record_name;
      TextView txtBeRecordName = ViewBindings.findChildViewById(rootView, id);
      if (txtBeRecordName == null) {
        break missingId;
      }

      id = R.id.txt_month_calendar_date;
      TextView txtMonthCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthCalendarDate == null) {
        break missingId;
      }

      id = R.id.txt_notes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txt_notes_img;
      TextView txtNotesImg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesImg == null) {
        break missingId;
      }

      id = R.id.txt_overtime_hour_record;
      TextView txtOvertimeHourRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtOvertimeHourRecord == null) {
        break missingId;
      }

      id = R.id.txt_overtime_work;
      TextView txtOvertimeWork = ViewBindings.findChildViewById(rootView, id);
      if (txtOvertimeWork == null) {
        break missingId;
      }

      id = R.id.txt_pm;
      TextView txtPm = ViewBindings.findChildViewById(rootView, id);
      if (txtPm == null) {
        break missingId;
      }

      id = R.id.txt_pm_hour_record;
      TextView txtPmHourRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtPmHourRecord == null) {
        break missingId;
      }

      id = R.id.txt_pm_record_work;
      TextView txtPmRecordWork = ViewBindings.findChildViewById(rootView, id);
      if (txtPmRecordWork == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txt_pro_desc;
      TextView txtProDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProDesc == null) {
        break missingId;
      }

      id = R.id.txt_record_count;
      TextView txtRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordCount == null) {
        break missingId;
      }

      id = R.id.txt_total_money;
      // The assignment to MoneyTextView inserts a runtime cast. A view of another type under this
      // id ends bind with a ClassCastException rather than with the missing-view error.
      MoneyTextView txtTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMoney == null) {
        break missingId;
      }

      id = R.id.view_dirver;
      View viewDirver = ViewBindings.findChildViewById(rootView, id);
      if (viewDirver == null) {
        break missingId;
      }

      id = R.id.view_last_position_bg;
      View viewLastPositionBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLastPositionBg == null) {
        break missingId;
      }

      id = R.id.view_notes_background;
      View viewNotesBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewNotesBackground == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast still throws a
      // ClassCastException if the root view is not a ConstraintLayout, even though every child was
      // found.
      return new ItemMainEvertimeRecordAccount1Binding((ConstraintLayout) rootView, foremanName,
          imgRightArrowsOfMonthCalendar, imgSelect, layoutAccount, layoutPro,
          layoutRecordWorkValue, layoutRight, txtAm, txtAmHourRecord, txtAmRecordWork,
          txtBeRecordName, txtMonthCalendarDate, txtNotes, txtNotesImg, txtOvertimeHourRecord,
          txtOvertimeWork, txtPm, txtPmHourRecord, txtPmRecordWork, txtPro, txtProDesc,
          txtRecordCount, txtTotalMoney, viewDirver, viewLastPositionBg, viewNotesBackground);
    }
    // Reached only through a break, with id holding the first failing id. getResourceName turns
    // that number into its package:type/entry name, so the message names the view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: it either returns a complete one above or throws
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
