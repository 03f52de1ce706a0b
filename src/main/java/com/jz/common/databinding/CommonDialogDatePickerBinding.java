/*
 * Binds the common_dialog_date_picker layout: a ConstraintLayout root holding a title container,
 * four text views and a DatePickerView. inflate builds the tree and delegates to bind. bind
 * resolves the six children by id in field order and either returns a binding with all of them set
 * or throws, naming the first missing one.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;
import com.jz.pickerview.view.DatePickerView;

public final class CommonDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPickDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DatePickerView viewDatePicker;

  private CommonDialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull TextView tvPickDate, @NonNull TextView tvTitle,
      @NonNull DatePickerView viewDatePicker) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvPickDate = tvPickDate;
    this.tvTitle = tvTitle;
    this.viewDatePicker = viewDatePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params until the caller attaches it
   * somewhere.
   */
  @NonNull
  public static CommonDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added with addView after inflation rather than by the inflater, so attachToParent
   * set to true needs a non-null parent.
   */
  @NonNull
  public static CommonDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, the type getRoot returns; the cast in the return
   * statement throws otherwise.
   */
  @NonNull
  public static CommonDialogDatePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_pick_date;
      TextView tvPickDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_date_picker;
      // DatePickerView comes from the picker library; a view of any other class under
      // view_date_picker makes this assignment throw a ClassCastException.
      DatePickerView viewDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (viewDatePicker == null) {
        break missingId;
      }

      return new CommonDialogDatePickerBinding((ConstraintLayout) rootView, clTitle, tvCancel,
          tvComplete, tvPickDate, tvTitle, viewDatePicker);
    }
    // Reached only through a break. For example, if tv_pick_date is the first absent id,
    // getResourceName turns it into a name of the form package:id/tv_pick_date for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
