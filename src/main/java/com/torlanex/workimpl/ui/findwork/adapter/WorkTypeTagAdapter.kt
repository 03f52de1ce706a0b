/*
 * Feeds work-type tags to an AdapterView-style list: each position inflates or reuses a tag view,
 * sets its name, text color and background, then runs an optional hook that receives the tag
 * TextView and its item. Color and background come from the constructor overrides when given,
 * otherwise from theme defaults. A separate helper builds an unbound tag showing an ellipsis.
 */
package com.torlanex.workimpl.ui.findwork.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.jz.basic.tools.ThemeUtils
import com.jz.workimpl.R

/**
 * 工信特有  工信类型标签
 */
class WorkTypeTagAdapter(val mContext: Context,
                         val list: List<WorkProperty>,
                         private val otherColor: Int? = null,
                         private val otherBg: Int? = null) : BaseAdapter() {

    /**
     * Runs after the default styling, so anything it sets on the TextView wins.
     */
    private var extendInvoke: ((TextView, WorkProperty) -> Unit)? = null

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): WorkProperty {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is rebound through a fresh ViewHolder, which repeats the findViewById
        // lookup on each call rather than caching it as a tag.
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.work_recycle_item_work_list_work_type_tag, null, false)
            val holder = ViewHolder(view)
            bindData(holder, position)
        } else {
            bindData(ViewHolder(view), position)
        }
        return view
    }

    private fun bindData(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvTagName.text = item.name
        // Both color and background are set on every bind, so a recycled view never keeps the
        // styling of the tag it showed before.
        if (otherColor != null) {
            holder.tvTagName.setTextColor(otherColor)
        } else {
            holder.tvTagName.setTextColor(ThemeUtils.getThemeColor(mContext, R.attr.scaffold_theme_dark_1_color))
        }
        if (otherBg != null) {
            holder.tvTagName.background = ThemeUtils.getDrawable(mContext, otherBg)
        } else {
            holder.tvTagName.background = ThemeUtils.getDrawable(mContext, R.drawable.scaffold_bg_fill_f1f1f1_r2dp)
        }
        extendInvoke?.invoke(holder.tvTagName, item)
    }

    class ViewHolder(convertView: View) {
        val tvTagName: TextView = convertView.findViewById(R.id.tv_tag_name)
    }

    fun setExtendInvoke(extendInvoke: (TextView, WorkProperty) -> Unit) {
        this.extendInvoke = extendInvoke
    }

    /**
     * Built with no parent and without bindData, so it keeps the layout's own style and is not
     * tied to any list position.
     */
    fun getLayoutView(): View {
        val layoutView = LayoutInflater.from(mContext).inflate(R.layout.work_recycle_item_work_list_work_type_tag, null, false)
        layoutView.findViewById<TextView>(R.id.tv_tag_name)?.text = "..."
        return layoutView
    }

}
