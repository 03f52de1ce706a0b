/*
 * Defines a chainable configuration contract for a date picker, then onShowNow to display it at a
 * starting time and onDismiss to close it.
 */
package com.jz.common.dialog.datepicker

import com.jz.pickerview.configure.PickerOptions
import java.util.Calendar

interface ICommonDatePicker {
    fun setTitle(title: String?): ICommonDatePicker?
    fun setLeftText(leftText: String?): ICommonDatePicker?
    fun setRightText(rightText: String?): ICommonDatePicker?

    /**
     * 超出改时间的不能被选中
     */
    fun setPickerTimeLowerLimit(timeLowerLimit: Long): ICommonDatePicker
    fun setPickerRangDate(startDate: Calendar?, endDate: Calendar): ICommonDatePicker
    fun setPickerOptions(pickerOptions: PickerOptions): ICommonDatePicker?
    fun addOnCompleteListener(completeCallback: (Long) -> Unit): ICommonDatePicker?
    fun addOnCancelListener(cancelCallback: () -> Unit): ICommonDatePicker?
    fun setPickDateText(millisecond: Long)
    /**
     * In CommonDatePickerDialog, a null or non-positive value starts the picker at the current
     * time.
     */
    fun onShowNow(millisecond: Long?)
    fun onDismiss()
}
