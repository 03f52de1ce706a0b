/*
 * A focusable drop-down window showing one TextView for each entry that SortFilterRepo returns for
 * the given type. The entry list and the view list share indexes, which setSelectData relies on to
 * update flags and colors together.
 */
package com.torlanex.workimpl.widget.sortfilter.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.torlanex.workimpl.bean.sortfilter.SortFilterBean

/**
 * Drop-down list of sort/filter entries of one [type] (see [SortFilterRepo.getFilterList]), shown
 * under an anchor. Picking an entry selects it, reports it and closes the popup.
 */
class SortFilterPopup(context: Context, type: Int) : PopupWindow(
    LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    /**
     * Each popup gets a fresh list, so selection flags set here do not reach other popups.
     */
    private val mList = SortFilterRepo().getFilterList(type)
    private var mCallback: ((SortFilterBean) -> Unit)? = null
    private val mItems = ArrayList<TextView>()

    init {
        val root = contentView as LinearLayout
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val density = context.resources.displayMetrics.density
        mList.forEach { bean ->
            val tv = TextView(context)
            tv.text = bean.name
            tv.textSize = 15f
            tv.gravity = Gravity.CENTER_VERTICAL
            // 16 dp side padding and 12 dp vertical padding, converted to pixels; at density 2
            // this is 32 px and 24 px.
            tv.setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
            tv.setOnClickListener {
                setSelectData(bean.code)
                mCallback?.invoke(bean)
                dismiss()
            }
            mItems.add(tv)
            root.addView(tv)
        }
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        // The initial choice is the first flagged entry, otherwise the first entry, otherwise code
        // 0 for an empty list. Either way, type 20 opens on 不限 and other types open on 综合.
        setSelectData(mList.firstOrNull { it.isSelected }?.code ?: mList.firstOrNull()?.code ?: 0)
    }

    fun setOnCallbackListener(callback: (SortFilterBean) -> Unit) {
        mCallback = callback
    }

    /** Marks the entry with [code] as selected (blue text), the others not. */
    fun setSelectData(code: Int) {
        mList.forEachIndexed { index, bean ->
            bean.isSelected = bean.code == code
            // Index i of mItems is the view built for mList[i] in init, so the two lists must stay
            // the same length.
            mItems[index].isSelected = bean.isSelected
            mItems[index].setTextColor(if (bean.isSelected) Color.parseColor("#0092FF") else Color.parseColor("#333333"))
        }
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }
}
