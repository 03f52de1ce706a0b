/*
 * Binds each label group to a row showing its name, a marker when must_optional is not 1, a
 * multi-select marker when is_multi is 1, and a nested grid of its options backed by a
 * WorkLabelChildAdapter. Each child adapter reports an EditText through onEditableListener, and
 * the outer adapter keeps only the latest one so hideKeyboardAndCursor can clear its focus and
 * hide the keyboard.
 */
package com.torlanex.workimpl.ui.publishrecruit.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.workimpl.R
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean

class EnterpriseRecruitLabelAdapter : BaseQuickAdapter<WorkLabelsBean, BaseViewHolder>(R.layout.work_item_enterprise_recruit_labels) {
    private var sourceList : List<WorkLabelsBean> = arrayListOf()
    /**
     * Holds only the most recent EditText reported by any row; null after hideKeyboardAndCursor.
     */
    private var currentEdit: EditText? = null

    companion object {
        const val ITEM_TYPE_TEXT = 1
        const val ITEM_TYPE_EDIT = 2
    }

    fun setSouredList(list : List<WorkLabelsBean>) {
        this.sourceList = list
        setNewData(list)
    }

    fun hideKeyboardAndCursor()
    {
        currentEdit?.run {
            this.clearFocus()
            KeyboardUtils.hideKeyboard(this)
        }
        currentEdit = null

    }

    override fun convert(helper: BaseViewHolder, item: WorkLabelsBean) {
        helper.getView<TextView>(R.id.tv_label_title).text = item.name

        helper.getView<View>(R.id.tv_not_fill).visibility = if(1 != item.must_optional) View.VISIBLE else View.GONE

        helper.getView<View>(R.id.tv_label_multi).visibility = if(1 == item.is_multi) View.VISIBLE else View.GONE

        val recyclerView = helper.getView<RecyclerView>(R.id.rv_label_tips)
        // A new child adapter is built on every bind, replacing whatever a recycled row showed
        // before.
        val mAdapter = WorkLabelChildAdapter(item.list)
        mAdapter.setLabel(item)

        mAdapter.onEditableListener = { currentEdit = it }

        recyclerView.adapter = mAdapter
        // 3 or 4 columns depending on the number of options, fixed at 3 for the "工作制度" label
        val spanCount = if("工作制度" == item.name) 3 else Math.min(4, maxOf(3, item.list.size))
        val layoutManager  =  GridLayoutManager(mContext, spanCount)
        // Editable items take two columns
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (null == recyclerView.adapter) return 1
                // In a 4-column grid an edit item fills half a row; the cast assumes the adapter
                // is still a WorkLabelChildAdapter.
                return if(ITEM_TYPE_EDIT == (recyclerView.adapter as WorkLabelChildAdapter).getItemViewType(position)) 2 else 1
            }
        }
        recyclerView.layoutManager = layoutManager
    }
}
