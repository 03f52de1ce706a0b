/*
 * Shows a date list in a DialogFragment: today and the 29 days before it, newest first, without
 * the days listed as unselectable. Tapping a row closes the dialog and hands the listener a
 * one-element list with that day, the classType given at construction and false for
 * isApplyAllDatas. The listener must be set with setListener before a tap, or the choice is
 * dropped. Only title, multiple, classType and the unselectable list are kept from the
 * constructor.
 */
package com.torlanex.jlongg.account.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a record date among the last 30 days, leaving out the unselectable days. In single mode
 * the tapped day is handed on at once.
 */
public class DialogMultipartSelectDate extends DialogFragment {

    public interface SelectDateListener {
        void onSelected(List<DateTime> selectedDateList, String classType, boolean isApplyAllDatas);
    }

    /**
     * Text of the tip row at the top of the list.
     */
    private final String title;
    private final boolean multiple;
    private final String classType;
    private final List<DateTime> unSelectableDateList;
    private SelectDateListener listener;

    /**
     * @param title        tip over the days
     * @param multiple     several days may be chosen
     * @param maxCount     most days for multiple mode (0: any)
     * @param showApplyAll unused in single mode
     * @param proId        the project the days are for
     * @param classType    handed back to the listener
     * @param from         caller (1 bookkeeping home)
     */
    public DialogMultipartSelectDate(String title, boolean multiple, int maxCount, boolean showApplyAll, String proId,
                                     String classType, int from, List<DateTime> unSelectableDateList) {
        this.title = title;
        this.multiple = multiple;
        this.classType = classType;
        // A null list becomes an empty one, so the blocking loop in onCreateView never needs a
        // null check on the list itself.
        this.unSelectableDateList = unSelectableDateList == null ? new ArrayList<>() : unSelectableDateList;
    }

    /**
     * May be left unset or set to null; a tap then only closes the dialog.
     */
    public void setListener(SelectDateListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView tip = new TextView(requireContext());
        tip.setText(title);
        tip.setPadding(24, 24, 24, 24);
        root.addView(tip);
        List<DateTime> days = new ArrayList<>();
        // Both today and each unselectable entry are cut to start of day, so only the calendar day
        // decides a match, not the time of day.
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        // Yields at most 30 days; with today and yesterday blocked, 28 rows remain, starting two
        // days back.
        for (int i = 0; i < 30; i++) {
            DateTime day = today.minusDays(i);
            boolean blocked = false;
            for (DateTime d : unSelectableDateList) {
                // Null entries in the unselectable list are skipped rather than matched.
                if (d != null && d.withTimeAtStartOfDay().equals(day)) {
                    blocked = true;
                    break;
                }
            }
            if (!blocked) {
                days.add(day);
            }
        }
        List<String> labels = new ArrayList<>();
        for (DateTime d : days) {
            // labels is built in the same order as days, so a row position indexes both lists.
            labels.add(d.toString("yyyy-MM-dd"));
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            List<DateTime> selected = new ArrayList<>();
            // The list always holds exactly one day, whatever multiple was passed.
            selected.add(days.get(position));
            // Closing before the callback avoids a state-loss exception when the host's state is
            // already saved, and lets the listener open another dialog.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onSelected(selected, classType, false);
            }
        });
        // Height 0 with weight 1 lets the list take all the height left under the tip.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }
}
