package com.torlanex.jlongg.main.dialog;

import android.app.Activity;

import com.jz.common.dialog.datepicker.CommonDatePickerDialog;

import java.util.Calendar;

import kotlin.Unit;

/**
 * Date picker of the app module, built with a Builder; it shows the common date picker
 * (CommonDatePickerDialog) with the builder's title, range and preselected date.
 */
public class DatePickerDialog {

    public interface OnDateSelectedListener {
        /** The user completed with calendar (the chosen day); the dialog stays open until dismissed. */
        void onDateSelected(DatePickerDialog dialog, Calendar calendar);
    }

    private final CommonDatePickerDialog dialog;
    private final Builder builder;

    private DatePickerDialog(Builder builder) {
        this.builder = builder;
        this.dialog = new CommonDatePickerDialog(builder.activity);
    }

    public void show() {
        dialog.setTitle(builder.title);
        if (builder.endCal != null) {
            dialog.setPickerRangDate(builder.startCal, builder.endCal);
        }
        dialog.addOnCompleteListener(millis -> {
            if (builder.listener != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millis);
                builder.listener.onDateSelected(this, calendar);
            }
            return Unit.INSTANCE;
        });
        dialog.onShowNow(builder.currentCal == null ? null : builder.currentCal.getTimeInMillis());
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private Calendar startCal;
        private Calendar currentCal;
        private Calendar endCal;
        private OnDateSelectedListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** First selectable day. */
        public Builder setStartCal(Calendar startCal) {
            this.startCal = startCal;
            return this;
        }

        /** Day selected when the dialog opens. */
        public Builder setCurrentCal(Calendar currentCal) {
            this.currentCal = currentCal;
            return this;
        }

        /** Last selectable day. */
        public Builder setEndCal(Calendar endCal) {
            this.endCal = endCal;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DatePickerDialog build() {
            return new DatePickerDialog(this);
        }
    }
}
