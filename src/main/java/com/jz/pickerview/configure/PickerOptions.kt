package com.jz.pickerview.configure

import java.util.Calendar

/**
 * Settings of a date picker, made with DatePickerBuilder.
 */
class PickerOptions {
    /** Which wheels show: year, month, day. */
    var type: BooleanArray = booleanArrayOf(true, true, true)

    /** Rows visible per wheel. */
    var itemVisibleCount: Int = 7

    /** Whether rows fade towards the wheel's edges. */
    var isAlphaGradient: Boolean = false

    /** Earliest selectable time in milliseconds; 0 for none. */
    var selectTimeLowerLimit: Long = 0L

    var startDate: Calendar? = null
    var endDate: Calendar? = null

    /** Gets the selected time in milliseconds after each change. */
    var timeSelectChangeListener: ((Long) -> Unit)? = null
}
