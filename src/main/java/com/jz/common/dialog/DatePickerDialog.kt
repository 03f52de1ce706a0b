/*
 * Bottom sheet with a Cancel/Done bar above a DatePicker, all built in code. showNow seeds the
 * picker's date, and Done passes the chosen day to the callback set through
 * addOnCompleteListenerCallback.
 */
package com.jz.common.dialog

import android.content.Context
import android.view.Gravity
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

/**
 * 底部日期选择：点“完成”回调所选日期当天 0 点的毫秒值（弹窗不自动关闭，由调用方决定）
 */
class DatePickerDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * A single picker instance is kept so that showNow and the Done handler read and write the
     * same date.
     */
    private val datePicker = DatePicker(context)
    private var completeCallback: ((Long) -> Unit)? = null

    init {
        // The bar padding is 16 by 12 dp converted to pixels; at a density of 3 that is 48 by 36
        // px.
        val density = context.resources.displayMetrics.density
        val bar = FrameLayout(context)
        val cancel = TextView(context).apply {
            text = "取消"
            setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
            setOnClickListener { dismiss() }
        }
        val complete = TextView(context).apply {
            text = "完成"
            setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
            setOnClickListener {
                val calendar = Calendar.getInstance().apply {
                    // clear() removes the current time of day, so the result is local midnight of
                    // the picked day. The picker's month is zero-based like Calendar's, so it
                    // passes through unchanged.
                    clear()
                    set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
                }
                completeCallback?.invoke(calendar.timeInMillis)
            }
        }
        bar.addView(cancel, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START))
        bar.addView(complete, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END))
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(datePicker)
        }
        setContentView(root)
    }

    /**
     * Replaces any earlier callback. Passing null makes Done do nothing.
     */
    fun addOnCompleteListenerCallback(callback: ((Long) -> Unit)?) {
        completeCallback = callback
    }

    /** 以 timeMillis（<=0 时为今天）为初始日期弹出 */
    fun showNow(timeMillis: Long) {
        val calendar = Calendar.getInstance()
        // Zero or a negative value keeps the current time, so the picker opens on today.
        if (timeMillis > 0) calendar.timeInMillis = timeMillis
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        show()
    }
}
