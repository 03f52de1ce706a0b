// Stand-in for the weekcalendar view (noman.weekcalendar.WeekCalendar): a weekday header over a
// WeekPager strip. Written from this project's callers: setSelectedDate selects a day (posting
// Event.OnWeekDateClickEvent), moveToNext / moveToPrevious move the selection by one week.
package noman.weekcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

import noman.weekcalendar.view.WeekPager;

public class WeekCalendar extends LinearLayout {
    private static final String[] WEEKDAYS = {"一", "二", "三", "四", "五", "六", "日"};
    private final WeekPager weekPager;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    /**
     * Only the LinearLayout attributes take effect here, while the weekcalendar library reads its
     * own XML attributes, such as colours.
     */
    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEKDAYS) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            tv.setText(name);
            header.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekPager = new WeekPager(context);
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public WeekPager getWeekPager() {
        return weekPager;
    }

    public DateTime getSelectedDate() {
        return weekPager.getSelected();
    }

    public void setSelectedDate(DateTime date) {
        if (date != null) {
            weekPager.select(date, true);
        }
    }

    public void moveToNext() {
        weekPager.select(getSelectedDate().plusWeeks(1), true);
    }

    public void moveToPrevious() {
        weekPager.select(getSelectedDate().plusWeeks(-1), true);
    }
}
