/*
 * Binds search results into rows. Every occurrence of the current search key in the title is
 * coloured with the theme's primary colour, and each row shows district plus address and a
 * formatted distance.
 */
package com.torlanex.workimpl.ui.addressselector.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.basic.tools.ThemeUtils
import com.jz.scaffold.refresh.common.CommonRefreshAdapter
import com.jz.workimpl.R
import com.torlanex.workimpl.ui.addressselector.SearchAddressBean

/**
 * 地址搜索结果列表：标题中与搜索词相同的部分以主题色显示，并显示详细地址和距离。
 */
class AddressSelectorAdapter(private val context: Context) :
    CommonRefreshAdapter<SearchAddressBean, AddressSelectorAdapter.Holder>() {

    private var searchKey: String = ""

    /**
     * Triggers no refresh; the new key appears only on rows bound afterwards.
     */
    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.work_item_search_address, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        val title = item.title.orEmpty()
        val span = SpannableString(title)
        // Guards the loop: indexOf with an empty key returns the same index every time, so the
        // search would never advance.
        if (searchKey.isNotEmpty()) {
            var start = title.indexOf(searchKey)
            while (start >= 0) {
                // A new span is made for each match, because a span object attached twice to a
                // Spannable is moved rather than copied.
                span.setSpan(
                    ForegroundColorSpan(ThemeUtils.getThemeColor(context, R.attr.colorPrimary)),
                    start, start + searchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Restarting after each match finds non-overlapping, case-sensitive matches: "aaa"
                // with key "aa" marks only positions 0 to 2.
                start = title.indexOf(searchKey, start + searchKey.length)
            }
        }
        holder.tvTitle.text = span
        holder.tvAddress.text = "${item.adName.orEmpty()}${item.address.orEmpty()}"
        holder.tvDistance.visibility = if (item.distance > 0) View.VISIBLE else View.GONE
        holder.tvDistance.text = formatDistance(item.distance)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_address_title)
        val tvAddress: TextView = view.findViewById(R.id.tv_address_detail)
        val tvDistance: TextView = view.findViewById(R.id.tv_address_distance)
    }

    /**
     * formatDistance examples: 850 gives "850m", and 1234 gives 1.234, shown as "1.2km".
     * String.format uses the default locale.
     */
    companion object {
        /** 不足 1000 米显示米，否则显示一位小数的公里。 */
        fun formatDistance(meters: Int): String =
            if (meters < 1000) "${meters}m" else String.format("%.1fkm", meters / 1000f)
    }
}
