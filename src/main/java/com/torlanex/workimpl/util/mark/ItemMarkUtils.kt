/*
 * Prepares parameters for list exposure events. It turns list items, city codes and work type ids
 * into the arrays the events need. It also keeps two shared sets, message ids and worker uids,
 * that were already reported so callers can skip repeats. The one instance comes from
 * initialize(), and the set operations are synchronized on it.
 */
package com.torlanex.workimpl.util.mark

import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.bean.worklist.WorkerEntity

/**
 * 列表曝光埋点的参数整理
 */
class ItemMarkUtils private constructor() {

    /** 工人列表中各工人的 uid */
    fun getUserInfoIds(list: List<*>?): IntArray =
        list.orEmpty().mapNotNull {
            // Only the two worker entity types give ids. Any other item, or any uid that is not a
            // valid integer, is dropped.
            when (it) {
                is WorkerEntity -> it.user_info?.uid
                is com.torlanex.jlongg.work.bean.FindWokerList -> it.user_info?.uid
                else -> null
            }?.toIntOrNull()
        }.toIntArray()

    /** 招工列表中各招工的 pid */
    fun getRecruitInfoIds(list: List<WorkListEntity?>?): List<Long> =
        list.orEmpty().mapNotNull { it?.work_info?.pid }

    /** 逗号分隔的城市编码 */
    fun getCities(cityCode: String?): Array<String> =
        cityCode.orEmpty().split(",").filter { it.isNotBlank() }.toTypedArray()

    /** 逗号分隔的工种 id */
    fun getSelectWorkId(workTypeId: String): IntArray =
        workTypeId.split(",").mapNotNull { it.trim().toIntOrNull() }.toIntArray()

    /** 排序方式上报值：1 综合，2 最新，其它按原值 */
    fun getMarkType(sort: Int): Int = sort

    /** Message ids whose exposure was already reported on the current page. */
    private val mMsgIds = HashSet<String>()

    /** Worker uids whose exposure was already reported on the current list. */
    private val mUids = HashSet<String>()

    /**
     * Both sets only grow until clearMsgIdData or clearUidData is called.
     */
    @Synchronized
    fun addMsgId(msgId: String) {
        mMsgIds.add(msgId)
    }

    @Synchronized
    fun containsMsgId(msgId: String): Boolean = mMsgIds.contains(msgId)

    @Synchronized
    fun clearMsgIdData() = mMsgIds.clear()

    @Synchronized
    fun addUid(uid: String) {
        mUids.add(uid)
    }

    @Synchronized
    fun containsUid(uid: String): Boolean = mUids.contains(uid)

    @Synchronized
    fun clearUidData() = mUids.clear()

    companion object {
        private val instance by lazy { ItemMarkUtils() }

        @JvmStatic
        fun initialize(): ItemMarkUtils = instance
    }
}
