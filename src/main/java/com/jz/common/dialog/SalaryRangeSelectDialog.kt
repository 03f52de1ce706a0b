package com.jz.common.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 薪资范围选择：左列最低薪资，右列最高薪资（随左列变化），点“确定”回调 (最低, 最高)
 */
class SalaryRangeSelectDialog private constructor(context: Context) : BottomSheetDialog(context) {

    private val firstPicker = NumberPicker(context)
    private val secondPicker = NumberPicker(context)
    private var firstValues: List<Int> = emptyList()
    private var secondValues: List<Int> = emptyList()
    private var secondLevel: ((Int) -> List<Int>)? = null
    private var callback: ((Pair<Int, Int>) -> Unit)? = null

    init {
        val density = context.resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val bar = FrameLayout(context)
        bar.addView(TextView(context).apply {
            text = "取消"
            setPadding(pad, pad, pad, pad)
            setOnClickListener { dismiss() }
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START))
        bar.addView(TextView(context).apply {
            text = "确定"
            setPadding(pad, pad, pad, pad)
            setOnClickListener {
                val min = firstValues.getOrNull(firstPicker.value)
                val max = secondValues.getOrNull(secondPicker.value)
                if (min != null && max != null) callback?.invoke(Pair(min, max))
                dismiss()
            }
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END))
        val pickers = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(firstPicker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context).apply { text = "至" }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_VERTICAL })
            addView(secondPicker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(pickers)
        })
        firstPicker.wrapSelectorWheel = false
        secondPicker.wrapSelectorWheel = false
        firstPicker.setOnValueChangedListener { _, _, newVal -> refreshSecond(firstValues.getOrNull(newVal), null) }
    }

    private fun setValues(picker: NumberPicker, values: List<Int>) {
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = (values.size - 1).coerceAtLeast(0)
        if (values.isNotEmpty()) picker.displayedValues = values.map { it.toString() }.toTypedArray()
    }

    private fun refreshSecond(first: Int?, current: Int?) {
        val keep = current ?: secondValues.getOrNull(secondPicker.value)
        secondValues = first?.let { secondLevel?.invoke(it) }.orEmpty()
        setValues(secondPicker, secondValues)
        val index = secondValues.indexOf(keep)
        secondPicker.value = if (index >= 0) index else 0
    }

    class Builder(context: Context) {
        private val dialog = SalaryRangeSelectDialog(context)
        private var currentMin: Int? = null
        private var currentMax: Int? = null

        /** 左列：从 min 到 max，步长 step */
        fun setLevelFirst(min: Int, max: Int, step: Int): Builder {
            dialog.firstValues = if (step > 0 && max >= min) (min..max step step).toList() else emptyList()
            return this
        }

        /** 右列：由左列所选值得出 */
        fun setSecondLevel(secondLevel: (Int) -> List<Int>): Builder {
            dialog.secondLevel = secondLevel
            return this
        }

        /** 初始选中 */
        fun setCurrent(min: Int, max: Int): Builder {
            currentMin = min
            currentMax = max
            return this
        }

        fun setCallBacks(callback: (Pair<Int, Int>) -> Unit): Builder {
            dialog.callback = callback
            return this
        }

        fun build(): SalaryRangeSelectDialog {
            val d = dialog
            d.setValues(d.firstPicker, d.firstValues)
            val index = d.firstValues.indexOf(currentMin)
            d.firstPicker.value = if (index >= 0) index else 0
            d.refreshSecond(d.firstValues.getOrNull(d.firstPicker.value), currentMax)
            return d
        }
    }
}
