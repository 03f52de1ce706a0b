// Stand-in for weekcalendar's week row (noman.weekcalendar.view.WeekPager): seven day cells,
// Monday first, for the week holding the selected date. Written from this project's callers:
// a tap selects a day and posts Event.OnWeekDateClickEvent; Event.UpdateWeekCalendar redraws;
// after the strip first shows a week, and after each redraw, it announces its selected day
// (Event.OnWeekDateClickEvent, posted once the host's current layout or call has run);
// onDestory() leaves the bus.
package noman.weekcalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import noman.weekcalendar.eventbus.BusProvider;
import noman.weekcalendar.eventbus.Event;

public class WeekPager extends LinearLayout {
    private DateTime selected = DateTime.now().withTimeAtStartOfDay();
    private DateTime shown = selected;
    private boolean registered;
    private final Runnable announce = () -> BusProvider.getInstance().post(new Event.OnWeekDateClickEvent(selected));

    public WeekPager(Context context) {
        super(context);
        // The week is one fixed horizontal row that is redrawn in place. The library's WeekPager
        // is a ViewPager that swipes from week to week, and this stub cannot do that.
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            cell.setPadding(0, pad, 0, pad);
            final int index = i;
            cell.setOnClickListener(v -> select(weekStart(shown).plusDays(index), true));
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        BusProvider.getInstance().register(this);
        registered = true;
        render();
        post(announce);
    }

    public DateTime getSelected() {
        return selected;
    }

    public void select(DateTime date, boolean notify) {
        selected = date.withTimeAtStartOfDay();
        shown = selected;
        render();
        if (notify) {
            BusProvider.getInstance().post(new Event.OnWeekDateClickEvent(selected));
        }
    }

    @Subscribe
    public void onUpdateWeekCalendar(Event.UpdateWeekCalendar event) {
        if (event != null && event.getDateTime() != null) {
            shown = event.getDateTime().withTimeAtStartOfDay();
            render();
            removeCallbacks(announce);
            post(announce);
        }
    }

    public void onDestory() {
        removeCallbacks(announce);
        if (registered) {
            BusProvider.getInstance().unregister(this);
            registered = false;
        }
    }

    private static DateTime weekStart(DateTime date) {
        return date.withTimeAtStartOfDay().withDayOfWeek(DateTimeConstants.MONDAY);
    }

    private void render() {
        DateTime start = weekStart(shown);
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            DateTime day = start.plusDays(i);
            TextView cell = (TextView) getChildAt(i);
            cell.setText(String.valueOf(day.getDayOfMonth()));
            boolean isSelected = day.toLocalDate().equals(selected.toLocalDate());
            cell.setSelected(isSelected);
            cell.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
            cell.setBackgroundColor(isSelected ? 0xFF2B80FF : Color.TRANSPARENT);
            cell.setTypeface(null, day.toLocalDate().equals(today) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
