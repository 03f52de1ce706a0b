/*
 * Collects date picker settings in one PickerOptions through chained setters and returns it from
 * build. build hands out that same instance, so setters called afterwards still change it.
 */
package com.jz.pickerview.builder

import android.content.Context
import com.jz.pickerview.configure.PickerOptions
import java.util.Calendar

/**
 * Builds the [PickerOptions] of a date picker.
 */
class DatePickerBuilder(context: Context) {
    private val options = PickerOptions()

    /**
     * Holds flags for the year, month and day wheels, in that order; DatePickerView shows any
     * wheel whose flag is missing.
     */
    fun setType(type: BooleanArray): DatePickerBuilder {
        options.type = type
        return this
    }

    fun setItemVisibleCount(count: Int): DatePickerBuilder {
        options.itemVisibleCount = count
        return this
    }

    fun isAlphaGradient(isAlphaGradient: Boolean): DatePickerBuilder {
        options.isAlphaGradient = isAlphaGradient
        return this
    }

    /**
     * DatePickerView applies this only when it is positive and later than the range start, and
     * then allows that whole day.
     */
    fun setSelectTimeLowerLimit(timeLowerLimit: Long): DatePickerBuilder {
        options.selectTimeLowerLimit = timeLowerLimit
        return this
    }

    /**
     * A null start or end makes DatePickerView fall back to its built-in first or last day.
     */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?): DatePickerBuilder {
        options.startDate = startDate
        options.endDate = endDate
        return this
    }

    fun setTimeSelectChangeListener(listener: (Long) -> Unit): DatePickerBuilder {
        options.timeSelectChangeListener = listener
        return this
    }

    fun build(): PickerOptions = options
}
