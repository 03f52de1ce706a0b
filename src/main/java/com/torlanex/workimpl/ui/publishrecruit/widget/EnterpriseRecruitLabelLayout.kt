/*
 * A RelativeLayout that inflates its own binding into itself and shows a vertical list of
 * WorkLabelsBean through EnterpriseRecruitLabelAdapter. setData loads the list, and getData reads
 * back whatever the adapter holds. When the host Activity's keyboard closes, it tells the adapter
 * to hide the keyboard and cursor.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.ui.publishrecruit.adapter.EnterpriseRecruitLabelAdapter
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.scaffold.dp
import com.jz.scaffold.extension.logE
import com.jz.workimpl.databinding.WorkLayoutEnterpriseRecruitLabelBinding

/**
 * 标签布局
 **/
class EnterpriseRecruitLabelLayout : RelativeLayout {
    private val adapter by lazy { EnterpriseRecruitLabelAdapter() }
    /**
     * Assigned in the two-argument constructor, which the one-argument constructor delegates to,
     * before initView reads it.
     */
    private lateinit var vb: WorkLayoutEnterpriseRecruitLabelBinding
    private var mActivity: Activity? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        vb = WorkLayoutEnterpriseRecruitLabelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // A context that is not itself an Activity leaves mActivity null, so initView then
        // registers no keyboard listener.
        if (context is Activity) {
            mActivity = context
        }
        initView()
    }

    private fun initView() {
        vb.rvLabels.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SimpleSpaceDecoration(0.dp, 22.dp, 22.dp, 22.dp))
            adapter = this@EnterpriseRecruitLabelLayout.adapter
        }

        mActivity?.let {
            KeyboardUtils.setVisibilityEventListener(it) { isOpen, keyboardHeight ->
                logE("keyboard isopen=$isOpen ")
                if (!isOpen) {
                    // Only the closing event acts; opening the keyboard is only logged.
                    adapter.hideKeyboardAndCursor()
                }
                false
            }
        }
    }

    fun setData(data: List<WorkLabelsBean>) {
        // Every setData call hides the bottom line, even for an empty list.
        vb.viewBottomLine.visibility = View.GONE
        adapter.setSouredList(data)
    }

    fun getData(): List<WorkLabelsBean> {
        // Returns the adapter's current list rather than a copy kept by this layout.
        return adapter.data
    }

}
