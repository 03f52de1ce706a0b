/*
 * Supplies ready-made fragments to a ViewPager2, one per page, and replaces the whole set on every
 * update.
 */
package com.torlanex.workimpl.ui.findworker.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 找工人页：每条自己发布的招工一页（FindWorkerItemFragment）。
 */
class FindWorkerTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val dataList = ArrayList<Fragment>()

    fun setDataList(list: List<Fragment>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun removeAll() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun createFragment(position: Int): Fragment = dataList[position]

    /**
     * Item ids come from each fragment's hash code, so the same instance keeps its id across
     * updates and the pager reuses it. containsItem applies the same rule; otherwise the pager
     * would drop fragments that are still in the list.
     */
    override fun getItemId(position: Int): Long = dataList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = dataList.any { it.hashCode().toLong() == itemId }
}
