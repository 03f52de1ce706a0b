/*
 * Binds the item_main_evertime_record_account2 layout to typed references: a ConstraintLayout root
 * plus fifteen child views in public final fields. It follows the same flow as the account1
 * binding, inflate and then bind, but holds a smaller set of children. It has no layoutAccount,
 * layoutRecordWorkValue or layoutRight, and none of the am, pm and overtime text views, so code
 * handling both item types can rely only on the fields both declare. bind either returns an
 * instance with every field set or throws, naming the first id it could not find.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.MoneyTextView;

/**
 * Has a private constructor, so bind is the sole route to an instance, and every field of an
 * instance has passed bind's null checks.
 */
public final class ItemMainEvertimeRecordAccount2Binding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView foremanName;

  @NonNull
  public final ImageView imgRightArrowsOfMonthCalendar;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ConstraintLayout layoutPro;

  @NonNull
  public final TextView txtBeRecordName;

  @NonNull
  public final TextView txtMonthCalendarDate;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtNotesImg;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtProDesc;

  @NonNull
  public final TextView txtRecordCount;

  /**
   * Typed as MoneyTextView, so a view of another class under txt_total_money makes bind fail with
   * a ClassCastException.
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
   * Only stores each reference it is given, without checking any of them; bind does all the
   * checking before it calls this.
   */
  private ItemMainEvertimeRecordAccount2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView foremanName, @NonNull ImageView imgRightArrowsOfMonthCalendar,
      @NonNull ImageView imgSelect, @NonNull ConstraintLayout layoutPro,
      @NonNull TextView txtBeRecordName, @NonNull TextView txtMonthCalendarDate,
      @NonNull TextView txtNotes, @NonNull TextView txtNotesImg, @NonNull TextView txtPro,
      @NonNull TextView txtProDesc, @NonNull TextView txtRecordCount,
      @NonNull MoneyTextView txtTotalMoney, @NonNull View viewDirver,
      @NonNull View viewLastPositionBg, @NonNull View viewNotesBackground) {
    this.rootView = rootView;
    this.foremanName = foremanName;
    this.imgRightArrowsOfMonthCalendar = imgRightArrowsOfMonthCalendar;
    this.imgSelect = imgSelect;
    this.layoutPro = layoutPro;
    this.txtBeRecordName = txtBeRecordName;
    this.txtMonthCalendarDate = txtMonthCalendarDate;
    this.txtNotes = txtNotes;
    this.txtNotesImg = txtNotesImg;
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
  public static ItemMainEvertimeRecordAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainEvertimeRecordAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the call returns the layout root, not the parent. Passing
    // parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.item_main_evertime_record_account2, parent, false);
    // parent must be non-null when this flag is true; with a null parent this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainEvertimeRecordAccount2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.foremanName;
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

      id = R.id.layout_pro;
      ConstraintLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutPro == null) {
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

      // Reached only after every lookup returned a view. The cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemMainEvertimeRecordAccount2Binding((ConstraintLayout) rootView, foremanName,
          imgRightArrowsOfMonthCalendar, imgSelect, layoutPro, txtBeRecordName, txtMonthCalendarDate,
          txtNotes, txtNotesImg, txtPro, txtProDesc, txtRecordCount, txtTotalMoney, viewDirver,
          viewLastPositionBg, viewNotesBackground);
    }
    // id still holds the first id whose lookup failed. Its resource name, rather than the raw
    // integer, goes into the error message, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
