/*
 * A bottom-sheet date picker whose chained setters only store values until onShowNow runs.
 * onShowNow shows the dialog, which makes onCreate inflate the binding and wire the two buttons.
 * It then builds default picker options unless the caller supplied its own, and sets the wheels to
 * the given time or to now. Finally it pushes the stored options, title and button texts to the
 * views once. The picker's change listener and the initial date both write the formatted date to
 * the date label.
 */
package com.jz.common.dialog.datepicker

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jz.basic.tools.date.DateUtils
import com.jz.common.R
import com.jz.common.databinding.CommonDialogDatePickerBinding
import com.jz.pickerview.builder.DatePickerBuilder
import com.jz.pickerview.configure.PickerOptions
import java.util.Calendar

class CommonDatePickerDialog(context: Context) :
    BottomSheetDialog(context, R.style.CommonDatePickerBottomSheetDialog), ICommonDatePicker {
    private var title: String? = null
    private var leftText: String? = null
    private var rightText: String? = null

    /**
     * These three values are read only when the default options are built, so they have no effect
     * once setPickerOptions has supplied options.
     */
    private var timeLowerLimit: Long? = null
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null

    private var pickerOptions: PickerOptions? = null

    /**
     * Stays null until onCreate, so every view access uses safe calls and does nothing on the
     * views before the dialog is shown.
     */
    private var mViewBinding: CommonDialogDatePickerBinding? = null
    private var completeCallback: ((Long) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = CommonDialogDatePickerBinding.inflate(layoutInflater)
        setContentView(mViewBinding!!.root)
        initView()
    }

    private fun initPickerOptionsDefaultConfig() {
        // Caller-supplied options win, and the defaults are built at most once; a missing lower
        // limit becomes 0L.
        if (pickerOptions != null) {
            return
        }
        pickerOptions =
            DatePickerBuilder(context)
                .setType(booleanArrayOf(true, true, true))
                .setItemVisibleCount(7)
                .isAlphaGradient(true)
                .setSelectTimeLowerLimit(timeLowerLimit ?: 0L)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener { long -> showPickDate(long) }
                .build()
        mViewBinding?.viewDatePicker?.setPickerOptions(pickerOptions)
    }

    private fun initView() {
        //取消
        mViewBinding?.tvCancel?.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
        //选择完成
        mViewBinding?.tvComplete?.setOnClickListener {
            // Completing does not dismiss the dialog, so the caller closes it through onDismiss;
            // it reports 0L if the binding or picker is absent.
            completeCallback?.invoke(mViewBinding?.viewDatePicker?.selectedTime ?: 0L)
        }
    }

    private fun showPickDate(long: Long) {
        mViewBinding?.let {
            it.tvPickDate.text = DateUtils.long2String("yyyy-MM-dd", long)
        }
    }

    /**
     * 使用上次选中的时间
     */
    private fun setLastSelectTime(lastSelectTime: Long? = null) {
        // A null, zero or negative value falls back to the current time; for example, 0 shows
        // today's date on the wheels and in the label.
        val lastTime = Calendar.getInstance()
        if (lastSelectTime != null && lastSelectTime > 0) {
            lastTime.timeInMillis = lastSelectTime
        }
        mViewBinding?.viewDatePicker?.setDate(lastTime)
        showPickDate(lastTime.timeInMillis)
    }

    /**
     * The guard means setters called after the first onShowNow never reach the views, even if the
     * dialog is shown again.
     */
    private var isAppliedConfig: Boolean = false
    private fun applyConfig() {
        if (isAppliedConfig)
            return
        isAppliedConfig = true
        pickerOptions?.let { mViewBinding?.viewDatePicker?.setPickerOptions(it) }
        title?.let { mViewBinding?.tvTitle?.text = it }
        leftText?.let { mViewBinding?.tvCancel?.text = it }
        rightText?.let { mViewBinding?.tvComplete?.text = it }
    }

    override fun setTitle(title: String?): ICommonDatePicker {
        this.title = title
        return this
    }

    override fun setLeftText(leftText: String?): ICommonDatePicker {
        this.leftText = leftText
        return this
    }

    override fun setRightText(rightText: String?): ICommonDatePicker {
        this.rightText = rightText
        return this
    }

    /**
     * 选择时间范围为止时间的开始
     */
    override fun setPickerTimeLowerLimit(timeLowerLimit: Long): ICommonDatePicker {
        this.timeLowerLimit = timeLowerLimit
        return this
    }

    /**
     * 选择时间范围
     */
    override fun setPickerRangDate(
        startDate: Calendar?,
        endDate: Calendar
    ): ICommonDatePicker {
        this.startDate = startDate
        this.endDate = endDate
        return this
    }

    override fun setPickerOptions(pickerOptions: PickerOptions): ICommonDatePicker {
        this.pickerOptions = pickerOptions
        return this
    }

    override fun addOnCompleteListener(completeCallback: (Long) -> Unit): ICommonDatePicker {
        this.completeCallback = completeCallback
        return this
    }

    override fun addOnCancelListener(cancelCallback: () -> Unit): ICommonDatePicker {
        this.cancelCallback = cancelCallback
        return this
    }

    override fun setPickDateText(millisecond: Long) {
        showPickDate(millisecond)
    }

    override fun onShowNow(millisecond: Long?) {
        // show() must come first because it runs onCreate, which creates the binding that the
        // following three steps write to.
        show()
        initPickerOptionsDefaultConfig()
        setLastSelectTime(millisecond)
        applyConfig()
    }

    override fun onDismiss() = dismiss()
}
