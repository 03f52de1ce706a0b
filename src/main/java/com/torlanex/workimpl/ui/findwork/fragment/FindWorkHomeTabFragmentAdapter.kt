/*
 * Holds the fragment instances shown by the home's ViewPager2 and reports each change through the
 * matching notify call. Ids come from the instances' identity hashes, and containsItem checks the
 * live list. This lets FragmentStateAdapter keep a page's state with its fragment when pages
 * shift, instead of with its old position.
 */
package com.torlanex.workimpl.ui.findwork.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto

/**
 * 找活首页的工种页（FindWorkChildFragment，"推荐"页在 0 位）。页会被插入、替换和移除，
 * 所以每页以 fragment 实例作为 item id。
 */
class FindWorkHomeTabFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val dataList = mutableListOf<Fragment>()

    /**
     * Returns the live list, so callers see later changes.
     */
    fun getDataList(): List<Fragment> = dataList

    fun setDataList(list: List<Fragment>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(position: Int, fragment: Fragment) {
        dataList.add(position, fragment)
        notifyItemInserted(position)
    }

    fun addData(position: Int, list: List<Fragment>) {
        dataList.addAll(position, list)
        notifyItemRangeInserted(position, list.size)
    }

    fun replaceData(position: Int, fragment: Fragment) {
        dataList[position] = fragment
        notifyItemChanged(position)
    }

    /** 移除该工种的页，其后各页的位置随之更新 */
    fun removeAt(workTypeId: Long) {
        val index = dataList.indexOfFirst { workTypeOf(it)?.id == workTypeId }
        // If no page has that id, including pages whose arguments lack a work type, nothing
        // changes. Example: removing id 5 from [recommend, 5, 7] drops index 1 and resets page 7's
        // position to 1.
        if (index < 0) return
        dataList.removeAt(index)
        notifyItemRemoved(index)
        resetFragmentPosition()
    }

    /** 把每页参数里的位置改成它现在的下标（页读它判断自己是不是首个 tab） */
    fun resetFragmentPosition() {
        dataList.forEachIndexed { index, fragment ->
            fragment.arguments?.putInt(FindWorkChildFragment.KEY_POSITION, index)
        }
    }

    private fun workTypeOf(fragment: Fragment): WorkTypeDto? =
        fragment.arguments?.getParcelable(FindWorkChildFragment.KEY_WORK_TYPE)

    override fun getItemCount(): Int = dataList.size

    override fun createFragment(position: Int): Fragment = dataList[position]

    override fun getItemId(position: Int): Long = System.identityHashCode(dataList[position]).toLong()

    override fun containsItem(itemId: Long): Boolean = dataList.any { System.identityHashCode(it).toLong() == itemId }
}
