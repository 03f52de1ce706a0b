/*
 * Shows year, month and day NumberPicker wheels in a row and keeps one selected day inside an
 * allowed range. The range runs from startDate, or a built-in earliest day, raised by
 * selectTimeLowerLimit, up to endDate or a built-in last day. Every change, from setPickerOptions,
 * setDate or a wheel, goes through refresh, which clamps the selection and rebuilds each wheel's
 * bounds from it. Only wheel changes call timeSelectChangeListener, passing the selected day's
 * midnight in milliseconds.
 */
package com.jz.pickerview.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.jz.pickerview.configure.PickerOptions
import java.util.Calendar

/**
 * Year / month / day wheels. The selection stays within the options' range and lower limit.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)
    /**
     * Holds defaults until setPickerOptions runs; refresh reads the range from it each time.
     */
    private var options = PickerOptions()
    /**
     * Starts at the current moment and is clamped by the first refresh; selectedTime ignores the
     * time of day.
     */
    private val selected: Calendar = Calendar.getInstance()

    /** The selected day at 00:00, in milliseconds. */
    val selectedTime: Long
        get() = startOfDay(selected).timeInMillis

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Each wheel blocks focus to its inner text field and does not wrap, so scrolling stops at
        // the bounds.
        listOf(yearPicker, monthPicker, dayPicker).forEach { picker ->
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            picker.wrapSelectorWheel = false
            picker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
            // Equal weights give the wheels equal widths; a wheel set to GONE leaves its space to
            // the others.
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        refresh()
    }

    fun setPickerOptions(pickerOptions: PickerOptions?) {
        options = pickerOptions ?: PickerOptions()
        // A type array shorter than three leaves the missing wheels visible.
        yearPicker.visibility = if (options.type.getOrElse(0) { true }) View.VISIBLE else View.GONE
        monthPicker.visibility = if (options.type.getOrElse(1) { true }) View.VISIBLE else View.GONE
        dayPicker.visibility = if (options.type.getOrElse(2) { true }) View.VISIBLE else View.GONE
        refresh()
    }

    /** Selects [date], moved into the allowed range. */
    fun setDate(date: Calendar) {
        // Copies the time, so later changes to date do not move the selection; the listener is not
        // called here.
        selected.timeInMillis = date.timeInMillis
        refresh()
    }

    private fun onWheelChanged() {
        val year = yearPicker.value
        // The month wheel shows 1 to 12, while Calendar months run from 0 to 11.
        val month = monthPicker.value - 1
        val probe = Calendar.getInstance().apply { clear(); set(year, month, 1) }
        // Caps the day at the chosen month's length, because Calendar would otherwise roll over.
        // Example: day 31 with month 2 of a non-leap year gives 28, not the 3rd of the next month.
        val day = dayPicker.value.coerceAtMost(probe.getActualMaximum(Calendar.DAY_OF_MONTH))
        selected.clear()
        selected.set(year, month, day)
        // refresh may still move the day into the range before the listener receives selectedTime.
        refresh()
        options.timeSelectChangeListener?.invoke(selectedTime)
    }

    /** Clamps the selection to the range and sets each wheel's bounds and value. */
    private fun refresh() {
        val min = minDate()
        // An end before the start collapses the range to the start day.
        val max = maxDate().let { if (it.before(min)) min.clone() as Calendar else it }
        // Example: with a start of 15 March and a selection of 1 March in the same year, the
        // selection moves to 15 March.
        if (selected.before(min)) selected.timeInMillis = min.timeInMillis
        if (selected.after(max)) selected.timeInMillis = max.timeInMillis
        val year = selected.get(Calendar.YEAR)
        val month = selected.get(Calendar.MONTH) + 1
        setBounds(yearPicker, min.get(Calendar.YEAR), max.get(Calendar.YEAR), year)
        // Months before the start month are offered only in later years. Example: a start in March
        // gives month bounds 3 to 12 in that year and 1 to 12 afterwards, cut at the end month in
        // the end year.
        val minMonth = if (year == min.get(Calendar.YEAR)) min.get(Calendar.MONTH) + 1 else 1
        val maxMonth = if (year == max.get(Calendar.YEAR)) max.get(Calendar.MONTH) + 1 else 12
        setBounds(monthPicker, minMonth, maxMonth, month)
        // Day limits come from a range end only when the selection is in that end's month;
        // otherwise the bounds are 1 to the month's length, for example 29 in a leap-year
        // February.
        val sameMinMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1
        val sameMaxMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1
        val minDay = if (sameMinMonth) min.get(Calendar.DAY_OF_MONTH) else 1
        val maxDay = if (sameMaxMonth) max.get(Calendar.DAY_OF_MONTH) else selected.getActualMaximum(Calendar.DAY_OF_MONTH)
        setBounds(dayPicker, minDay, maxDay, selected.get(Calendar.DAY_OF_MONTH))
    }

    private fun setBounds(picker: NumberPicker, min: Int, max: Int, value: Int) {
        // Lowering the max first can make NumberPicker reject a min above the old max, so reset.
        picker.minValue = 0
        picker.maxValue = max
        picker.minValue = min
        picker.value = value.coerceIn(min, max)
    }

    private fun minDate(): Calendar {
        // startOfDay returns a new Calendar, so the changes below never touch options.startDate.
        val start = options.startDate?.let { startOfDay(it) }
            ?: Calendar.getInstance().apply { clear(); set(1900, Calendar.JANUARY, 1) }
        // The lower limit only raises the start. The startOfDay call below turns a limit at 15:30
        // into that day's midnight, so the whole day stays selectable.
        if (options.selectTimeLowerLimit > 0 && options.selectTimeLowerLimit > start.timeInMillis) {
            start.timeInMillis = options.selectTimeLowerLimit
        }
        return startOfDay(start)
    }

    private fun maxDate(): Calendar {
        return options.endDate?.let { startOfDay(it) }
            ?: Calendar.getInstance().apply { clear(); set(2100, Calendar.DECEMBER, 31) }
    }

    /**
     * Builds a new Calendar in the default time zone with only year, month and day set, so hour,
     * minute, second and millisecond are 0.
     */
    private fun startOfDay(calendar: Calendar): Calendar {
        return Calendar.getInstance().apply {
            clear()
            set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
    }
}
