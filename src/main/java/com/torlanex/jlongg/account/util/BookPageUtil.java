/*
 * Static helpers for the record tab's plain pages. title wires the title bar of a layout that is
 * already set. line inflates one item_book_line row into a parent and returns it. standIn replaces
 * the activity's content with activity_book_stand_in and fills its notice and state line.
 * standInForm then reveals that layout's form, so it has to be called after standIn.
 */
package com.torlanex.jlongg.account.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;

/**
 * What the record tab's plain pages share: the title bar (head_only_title: 返回 closes the page)
 * and a row of item_book_line (title, detail, an optional action word); the stand-in pages'
 * notice, state line and form (activity_book_stand_in).
 */
public final class BookPageUtil {

    /**
     * All members are static; the class is never instantiated.
     */
    private BookPageUtil() {
    }

    /** Sets the page's title; 返回 closes the page. */
    public static void title(Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.title)).setText(title);
        // The current layout must contain R.id.title and R.id.return_text, so this has to run
        // after setContentView; otherwise findViewById returns null and the call throws.
        activity.findViewById(R.id.return_text).setOnClickListener(v -> activity.finish());
    }

    /** Adds a row to parent and returns it; the action word is hidden when action is null. */
    public static View line(ViewGroup parent, String title, String detail, String action) {
        // Inflated with attachToRoot false so the parent's layout params apply; the row is added
        // explicitly further down.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_line, parent, false);
        ((TextView) row.findViewById(R.id.tv_line_title)).setText(title);
        TextView detailView = row.findViewById(R.id.tv_line_detail);
        detailView.setText(detail);
        // An empty detail is hidden as well as a null one, while the action is hidden only on
        // null, so an empty action string still takes up a blank view.
        detailView.setVisibility(detail == null || detail.isEmpty() ? View.GONE : View.VISIBLE);
        TextView actionView = row.findViewById(R.id.tv_line_action);
        actionView.setText(action);
        actionView.setVisibility(action == null ? View.GONE : View.VISIBLE);
        parent.addView(row);
        return row;
    }

    /** An amount of money, two decimals: 300 gives "300.00". */
    public static String money(double value) {
        return Utils.m2(value);
    }

    /** Work days without trailing zeros: 1.50 gives "1.5". */
    public static String days(double value) {
        return Utils.m2NoZero(value);
    }

    /** A stand-in page (activity_book_stand_in): its title, the notice of what it stands in for and its state line. */
    public static void standIn(Activity activity, String title, String notice, String state) {
        // Replaces the whole content view, so any earlier layout is discarded; title runs
        // afterwards so that it finds this layout's title bar.
        activity.setContentView(R.layout.activity_book_stand_in);
        title(activity, title);
        ((TextView) activity.findViewById(R.id.tv_stand_in_notice)).setText(notice);
        ((TextView) activity.findViewById(R.id.tv_stand_in_state)).setText(state);
    }

    /** The stand-in page's form: an input and a button whose tap puts answer on the state line. */
    public static void standInForm(Activity activity, String hint, int inputType, String action, String answer) {
        // Looks up views of activity_book_stand_in, so standIn must have run first.
        activity.findViewById(R.id.layout_stand_in_form).setVisibility(View.VISIBLE);
        EditText input = activity.findViewById(R.id.et_stand_in_input);
        input.setHint(hint);
        // inputType takes android.text.InputType flags, for example a number class for numeric
        // input.
        input.setInputType(inputType);
        Button button = activity.findViewById(R.id.btn_stand_in_action);
        button.setText(action);
        // The state view is looked up again on each tap; a tap only shows the fixed answer and
        // never reads the input.
        button.setOnClickListener(v -> ((TextView) activity.findViewById(R.id.tv_stand_in_state)).setText(answer));
    }
}
