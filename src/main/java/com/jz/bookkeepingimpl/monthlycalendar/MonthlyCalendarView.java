/*
 * Draws one month as a Sunday-first grid straight onto the canvas, with no child views. The
 * container creates one view per page with a fixed year and month. updateAccountData fills a day
 * map that both onDraw and the tap handler read, while callers move the today ring and the 补 tag,
 * and every such change calls invalidate. The view's height follows the month's row count.
 */
package com.jz.bookkeepingimpl.monthlycalendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jz.bookkeepingimpl.bean.MainRecordBean;
import com.jz.bookkeepingimpl.bean.MonthlyCalendarBean;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * One month as a grid of day cells, weeks starting on Sunday. Each day shows its number and, when
 * something is recorded, the day's work or amount. Today is ringed, and the supplement-record tag
 * ("补") can be shown on yesterday. Tapping a day up to today reports it.
 */
public class MonthlyCalendarView extends View {

    interface OnDayClickListener {
        void onDayClick(MonthlyCalendarBean bean);
    }

    private final int year;
    private final int month;
    /**
     * Holds only days of this view's month, keyed 1 to 31, and is rebuilt on every
     * updateAccountData.
     */
    private final SparseArray<MainRecordBean> dayData = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cellHeight;
    /**
     * Set at construction and moved only by updateTodayTag, so a view kept past midnight still
     * rings the old day until that call.
     */
    private LocalDate today = LocalDate.now();
    /**
     * 0 means no tag, since drawn days start at 1.
     */
    private int supplementDay;
    private OnDayClickListener dayClickListener;

    public MonthlyCalendarView(Context context, int year, int month) {
        super(context);
        this.year = year;
        this.month = month;
        cellHeight = dp(56);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    void setOnDayClickListener(OnDayClickListener listener) {
        this.dayClickListener = listener;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private LocalDate firstDay() {
        return new LocalDate(year, month, 1);
    }

    /**
     * Joda numbers the days Monday 1 to Sunday 7, so modulo 7 makes Sunday 0 and gives the number
     * of blank cells before day 1; a month starting on a Wednesday gets 3.
     */
    private int offset() {
        return firstDay().getDayOfWeek() % 7;
    }

    private int daysInMonth() {
        return firstDay().dayOfMonth().getMaximumValue();
    }

    /**
     * Ceiling of the cell count over 7: offset 6 with 31 days gives 43 / 7 = 6 rows, and offset 0
     * with 28 days gives 34 / 7 = 4.
     */
    private int rows() {
        return (offset() + daysInMonth() + 6) / 7;
    }

    /**
     * Sets the month's records (the day entries of bean's list); null clears them.
     */
    public void updateAccountData(MainRecordBean bean) {
        // Old data is dropped first, so a null bean or an empty list leaves the month blank.
        dayData.clear();
        if (bean != null && bean.getList() != null) {
            for (MainRecordBean day : bean.getList()) {
                if (day == null || day.getDate() == null) {
                    continue;
                }
                try {
                    // Only the first ten characters are parsed, so a value with a time after
                    // yyyy-MM-dd still yields its date. Text Joda cannot parse throws
                    // IllegalArgumentException, which is caught below and drops only that entry.
                    LocalDate date = LocalDate.parse(day.getDate().length() > 10 ? day.getDate().substring(0, 10) : day.getDate());
                    // Entries of other months are ignored; when two entries fall on one day, the
                    // later one is kept.
                    if (date.getYear() == year && date.getMonthOfYear() == month) {
                        dayData.put(date.getDayOfMonth(), day);
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        invalidate();
    }

    /**
     * Day of month that is marked as today.
     */
    public int getCurrentDayInCalendar() {
        return today.getDayOfMonth();
    }

    /**
     * Moves the today mark to the current date.
     */
    public void updateTodayTag() {
        today = LocalDate.now();
        invalidate();
    }

    private MainRecordBean dataOf(LocalDate date) {
        if (date.getYear() != year || date.getMonthOfYear() != month) {
            return null;
        }
        return dayData.get(date.getDayOfMonth());
    }

    /**
     * Today's record when this view shows the current month, else null.
     */
    public MainRecordBean getCurrentDayAccountData() {
        // This reads the clock, unlike the ring, so after midnight the two can differ until
        // updateTodayTag runs.
        return dataOf(LocalDate.now());
    }

    public MainRecordBean getYesterdayAccountData() {
        return dataOf(LocalDate.now().minusDays(1));
    }

    /**
     * Shows the supplement-record tag on yesterday, when yesterday is in this month.
     */
    public void showSupplementRecordTagByCalendarState() {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        supplementDay = yesterday.getYear() == year && yesterday.getMonthOfYear() == month ? yesterday.getDayOfMonth() : 0;
        invalidate();
    }

    public void hideSupplementRecordTag() {
        supplementDay = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (rows() * cellHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // index counts cells from the top left, leading blanks included, so the column is index %
        // 7 and the row is index / 7.
        float cellWidth = getWidth() / 7f;
        int offset = offset();
        for (int day = 1; day <= daysInMonth(); day++) {
            int index = offset + day - 1;
            float cx = (index % 7 + 0.5f) * cellWidth;
            float top = (index / 7) * cellHeight;
            LocalDate date = new LocalDate(year, month, day);
            boolean future = date.isAfter(today);
            // Style goes back to FILL right after the ring; otherwise the text drawn below would
            // come out outlined.
            if (date.equals(today)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#EB4E4E"));
                paint.setStrokeWidth(dp(1));
                canvas.drawCircle(cx, top + cellHeight / 2, Math.min(cellWidth, cellHeight) / 2 - dp(3), paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(future ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333"));
            paint.setTextSize(dp(15));
            canvas.drawText(String.valueOf(day), cx, top + cellHeight * 0.45f, paint);
            MainRecordBean data = dayData.get(day);
            String mark = data != null && data.isWorkValue() ? "工" : null; // a day's amounts count work only
            if (mark != null) {
                paint.setColor(Color.parseColor("#EB4E4E"));
                paint.setTextSize(dp(10));
                canvas.drawText(mark, cx, top + cellHeight * 0.75f, paint);
            }
            if (day == supplementDay) {
                paint.setColor(Color.parseColor("#FF9800"));
                paint.setTextSize(dp(9));
                canvas.drawText("补", cx + cellWidth * 0.3f, top + cellHeight * 0.25f, paint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what lets the later ACTION_UP arrive here; without it no tap
        // would be seen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Other actions go to the default handling, as does any event that comes before layout has
        // given the view a width, so no cell is ever computed from a zero width.
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / cellHeight);
        // Reverses the drawing layout: with offset 3, row 0 column 3 is day 1, and row 1 column 0
        // is 7 - 3 + 1 = 5.
        int day = row * 7 + column - offset() + 1;
        // Taps on blank cells or past the right edge are consumed but report nothing.
        if (column < 0 || column > 6 || day < 1 || day > daysInMonth()) {
            return true;
        }
        LocalDate date = new LocalDate(year, month, day);
        // This future check uses the clock, not the stored today; when no listener is set, the tap
        // is simply swallowed.
        if (!date.isAfter(LocalDate.now()) && dayClickListener != null) {
            dayClickListener.onDayClick(new MonthlyCalendarBean(
                    new DateTime(year, month, day, 0, 0), dayData.get(day)));
        }
        return true;
    }
}
