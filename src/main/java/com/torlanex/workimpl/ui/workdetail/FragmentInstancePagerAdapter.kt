/*
 * The pages are the list's existing Fragment instances. Each page's id is the instance's identity
 * hash, so the id follows the instance rather than its position.
 */
package com.torlanex.workimpl.ui.workdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 适配器：页面就是列表中已建好的 Fragment 实例；列表增删后 notifyDataSetChanged 即可
 */
class FragmentInstancePagerAdapter(
    private val fragments: List<Fragment>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * getItemId and containsItem use the same identity hash, so the adapter can match kept
     * fragments to list entries after items are added or removed.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragments.any { System.identityHashCode(it).toLong() == itemId }
}
