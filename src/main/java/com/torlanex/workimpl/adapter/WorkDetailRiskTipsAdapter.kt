/*
 * Shows each string of dataList as one plain TextView row built in code, with no layout file; that
 * view is also the holder's item view.
 */
package com.torlanex.workimpl.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.scaffold.refresh.common.CommonRefreshAdapter

/**
 * 职位详情：发布企业的风险提示，每条一行
 */
class WorkDetailRiskTipsAdapter : CommonRefreshAdapter<String, WorkDetailRiskTipsAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val dp = parent.resources.displayMetrics.density
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Adds 4 dp above and below, for example 12 px at density 3.0; toInt drops any
            // fractional pixel.
            setPadding(0, (4 * dp).toInt(), 0, (4 * dp).toInt())
            textSize = 13f
            setTextColor(Color.parseColor("#FF5832"))
        }
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = dataList[position]
    }
}
