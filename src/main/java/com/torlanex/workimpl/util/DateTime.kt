/*
 * Formats a millisecond timestamp relative to today by comparing the calendar year and day-of-year
 * of now and of the timestamp in the default time zone.
 */
package com.torlanex.workimpl.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateTimeKt {

    fun timeStamp2DateStr(timeStamp:Long) = timeStamp.let {
        val calendarOld = Calendar.getInstance()
        val thisYear = calendarOld.get(Calendar.YEAR)
        val thisTime = calendarOld.get(Calendar.DAY_OF_YEAR)
        calendarOld.timeInMillis = it

        val lastYear = calendarOld.get(Calendar.YEAR)
        val lastTime = calendarOld.get(Calendar.DAY_OF_YEAR)

        // The same day gives 今天, and the day before in the same year gives 昨天. Other days of this
        // year drop the year. A timestamp from 31 December seen on 1 January gets the full form,
        // because the years differ.
        val simpleDateFormat: SimpleDateFormat = when {
            thisYear == lastYear && thisTime == lastTime -> {
                SimpleDateFormat("今天 HH:mm")
            }
            thisYear == lastYear && thisTime == (lastTime + 1) -> {
                SimpleDateFormat("昨天 HH:mm")
            }
            thisYear == lastYear -> {
                SimpleDateFormat("MM月dd日 HH:mm")
            }
            else -> {
                SimpleDateFormat("yyyy年MM月dd日 HH:mm")
            }
        }

        return@let simpleDateFormat.format(Date(it))
    }
}
