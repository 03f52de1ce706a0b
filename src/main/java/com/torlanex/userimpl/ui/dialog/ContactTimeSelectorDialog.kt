/*
 * Two NumberPickers, each running from 0 to 24, write their values into mStartHour and mEndHour.
 * The getters and getSelectedPeriod read those fields rather than the pickers.
 */
package com.torlanex.userimpl.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import com.jz.scaffold.popup.dialog.CenterDialog
import com.jz.userimpl.R

/**
 * 可接受联系的时间段选择：开始、结束整点；点击按钮交给 setOnDialogViewClickListener 处理，
 * 未设置监听时直接关闭。
 */
class ContactTimeSelectorDialog(context: Context) : CenterDialog(context) {
    private var mStartPicker: NumberPicker? = null
    private var mEndPicker: NumberPicker? = null
    /**
     * Untouched pickers leave 8 and 18, which getSelectedPeriod turns into 08:00-18:00.
     */
    private var mStartHour = 8
    private var mEndHour = 18

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.user_dialog_contact_time_selector)
        super.onCreate(savedInstanceState)
        // A missing picker view leaves its hour at the default, since only the change listener
        // updates it.
        mStartPicker = findViewById<NumberPicker>(R.id.np_start)?.apply { setup(mStartHour) { mStartHour = it } }
        mEndPicker = findViewById<NumberPicker>(R.id.np_end)?.apply { setup(mEndHour) { mEndHour = it } }
        val click = View.OnClickListener { dispatchViewClickingToDefaultListener(it) }
        findViewById<View>(R.id.bt_bottom_start)?.setOnClickListener(click)
        findViewById<View>(R.id.bt_bottom_end)?.setOnClickListener(click)
    }

    /**
     * The formatter only changes the display, so 7 shows as 07:00. Because 24 is selectable, 24:00
     * can be picked as an end hour.
     */
    private fun NumberPicker.setup(value: Int, onChange: (Int) -> Unit) {
        minValue = 0
        maxValue = 24
        setFormatter { String.format("%02d:00", it) }
        this.value = value
        setOnValueChangedListener { _, _, newVal -> onChange(newVal) }
    }

    /** 开始整点 0-24 */
    fun getStartHour(): Int = mStartHour

    /** 结束整点 0-24 */
    fun getEndHour(): Int = mEndHour

    /** 选中的时间段，如 "08:00-18:00"；结束不晚于开始时为 null */
    fun getSelectedPeriod(): String? =
        if (mEndHour <= mStartHour) null else String.format("%02d:00-%02d:00", mStartHour, mEndHour)

    /**
     * Passes the base builder a factory that creates this dialog with the given context.
     */
    class Builder(context: Context) : CenterDialog.Builder<ContactTimeSelectorDialog>({ ContactTimeSelectorDialog(context) })
}
