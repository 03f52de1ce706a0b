/*
 * Sorts by search_time in descending order, so a time of 200 comes before 100.
 */
package com.torlanex.workimpl.ui.searchwork

import com.torlanex.workimpl.bean.searchwork.WorkTextBean

/** 搜索历史：新搜的在前 */
class HistoryComparator : Comparator<WorkTextBean> {
    override fun compare(o1: WorkTextBean, o2: WorkTextBean): Int = o2.search_time.compareTo(o1.search_time)
}
