package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torlanex.jlongg.main.util.BackGroundUtil;

import java.util.Calendar;

/**
 * Year and month picker at the bottom of the screen, from January of last year up to this month
 * (or this year's December when future months are allowed).
 */
public class WheelViewSelectYearAndMonth extends PopupWindow {

    public interface SelectedYearAndMonthListener {
        void onSelected(String selectedYearLabel, int selectedYearIndex, String selectedMonthLabel, int selectedMonthIndex);
    }

    /**
     * @param allowFuture months after this one may be chosen
     * @param lastYear    range starts with January of last year
     */
    public WheelViewSelectYearAndMonth(Activity activity, SelectedYearAndMonthListener listener, int year, int month,
                                       boolean allowFuture, boolean lastYear) {
        super(activity);
        Calendar now = Calendar.getInstance();
        int endYear = now.get(Calendar.YEAR);
        int endMonth = allowFuture ? 12 : now.get(Calendar.MONTH) + 1;
        int startYear = lastYear ? endYear - 1 : endYear;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout wheels = new LinearLayout(activity);
        NumberPicker years = new NumberPicker(activity);
        years.setMinValue(startYear);
        years.setMaxValue(endYear);
        years.setValue(Math.max(startYear, Math.min(endYear, year)));
        NumberPicker months = new NumberPicker(activity);
        months.setMinValue(1);
        months.setMaxValue(years.getValue() == endYear ? endMonth : 12);
        months.setValue(Math.max(1, Math.min(months.getMaxValue(), month)));
        years.setOnValueChangedListener((picker, oldVal, newVal) -> months.setMaxValue(newVal == endYear ? endMonth : 12));
        wheels.addView(years, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(months, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView ok = new TextView(activity);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(24, 24, 24, 24);
        ok.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelected(String.valueOf(years.getValue()), years.getValue() - startYear,
                        String.valueOf(months.getValue()), months.getValue() - 1);
            }
        });
        root.addView(ok);
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(() -> BackGroundUtil.backgroundAlpha(activity, 1F));
    }
}
