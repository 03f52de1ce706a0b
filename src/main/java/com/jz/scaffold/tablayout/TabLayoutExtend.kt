/*
 * Extension functions that add a TabLayout selection listener which forwards just one callback to
 * a lambda, while the other two callbacks do nothing. Each function returns the listener it added,
 * so the caller can later pass it to removeOnTabSelectedListener.
 */
package com.jz.scaffold.tablayout

import com.google.android.material.tabs.TabLayout

/** Calls [action] with each tab that becomes selected. */
fun TabLayout.doOnTabSelected(action: (TabLayout.Tab) -> Unit): TabLayout.OnTabSelectedListener =
    object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = action(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        // Tapping the tab that is already selected does not call action.
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }.also { addOnTabSelectedListener(it) }

/** Calls [action] with each tab that stops being selected. */
fun TabLayout.doOnTabUnselected(action: (TabLayout.Tab) -> Unit): TabLayout.OnTabSelectedListener =
    object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {}
        override fun onTabUnselected(tab: TabLayout.Tab) = action(tab)
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }.also { addOnTabSelectedListener(it) }
