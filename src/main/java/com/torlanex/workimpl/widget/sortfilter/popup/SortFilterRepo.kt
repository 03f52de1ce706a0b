/*
 * Supplies sort and filter entries and translates sort codes for event reporting. Instance methods
 * build new beans on every call, so callers can change them without affecting each other. The
 * companion holds the private codes and names, plus the checks and mark mappings that other
 * classes use without an instance.
 */
package com.torlanex.workimpl.widget.sortfilter.popup

import com.torlanex.workimpl.bean.sortfilter.SortFilterBean

/**
 * The sort and filter entries of the job and worker lists. Job sort codes follow the job list's
 * "sort" field: 4 综合 (synthesis), 2 最新 (newest, by time), 1 附近 (nearby, by distance). Staff
 * composition (type 20): 0 不限, 1 个人, 2 班组, 3 突击队.
 */
class SortFilterRepo {

    fun getSynthesisFilterData() = SortFilterBean(SYNTHESIS_NAME, true, SYNTHESIS_CODE)

    fun getNewestFilterData() = SortFilterBean(NEWEST_NAME, true, NEWEST_CODE)

    fun getNearbyFilterData() = SortFilterBean(NEARBY_NAME, true, NEARBY_CODE)

    /** Entries of a popup: type 20 is the staff composition, every other type the job sorts. */
    fun getFilterList(type: Int): List<SortFilterBean> = if (type == TYPE_STAFF_COMPOSE) {
        // Staff composition opens with the 不限 entry, code 0, from
        // getStaffComposeDefaultFilterBean.
        listOf(getStaffComposeDefaultFilterBean(), SortFilterBean("个人", false, 1),
            SortFilterBean("班组", false, 2), SortFilterBean("突击队", false, 3))
    } else {
        // Other types list only 综合 and 最新, so this popup never offers 附近.
        listOf(SortFilterBean(SYNTHESIS_NAME, false, SYNTHESIS_CODE), SortFilterBean(NEWEST_NAME, false, NEWEST_CODE))
    }

    companion object {
        private const val SYNTHESIS_CODE = 4
        private const val NEWEST_CODE = 2
        private const val NEARBY_CODE = 1
        private const val SYNTHESIS_NAME = "综合"
        private const val NEWEST_NAME = "最新"
        private const val NEARBY_NAME = "附近"
        const val TYPE_STAFF_COMPOSE = 20

        @JvmStatic
        fun getSynthesisFilterCode() = SYNTHESIS_CODE

        @JvmStatic
        fun getSynthesisFilterName() = SYNTHESIS_NAME

        /**
         * A null code never matches.
         */
        @JvmStatic
        fun isSynthesisFilter(code: Int?) = code == SYNTHESIS_CODE

        @JvmStatic
        fun isNewestFilter(code: Int?) = code == NEWEST_CODE

        @JvmStatic
        fun isNearbyFilter(code: Int?) = code == NEARBY_CODE

        @JvmStatic
        fun getStaffComposeDefaultFilterBean() = SortFilterBean("不限", true, 0)

        /** Sort reported by the find-work list events: the sort code, 0 when unknown. */
        @JvmStatic
        fun getFindWorkMarkSort(code: Int?): Int = when (code) {
            // Known codes pass through unchanged: 2 gives 2, while 7 or null gives 0.
            SYNTHESIS_CODE, NEWEST_CODE, NEARBY_CODE -> code
            else -> 0
        }

        /** Sort name reported with the search events. */
        @JvmStatic
        fun getFindWorkMarkType(code: Int?): String = when (code) {
            // Maps a code to its display name: 1 gives 附近, and an unknown code or null gives an
            // empty string.
            SYNTHESIS_CODE -> SYNTHESIS_NAME
            NEWEST_CODE -> NEWEST_NAME
            NEARBY_CODE -> NEARBY_NAME
            else -> ""
        }
    }
}
