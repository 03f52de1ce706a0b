/*
 * Keeps two browsing histories, job pids and worker uids, under separate DataStoreProxy keys. Each
 * history is one comma-joined string capped at the 500 newest entries. Every check or add reads
 * and splits the whole stored string again, because nothing is cached in memory.
 */
package com.torlanex.workimpl.util

import com.jz.basic.datastore.DataStoreProxy

/**
 * 本地记录浏览过的招工（pid）和工人（uid），用于列表置灰。各保留最近 500 条。
 */
object WorkHuntingBrowseUtil {

    private const val KEY_BROWSED_PIDS = "work_hunting_browsed_pids"
    private const val KEY_BROWSED_UIDS = "work_hunting_browsed_uids"
    private const val MAX_SIZE = 500

    private fun read(key: String): MutableList<String> =
        DataStoreProxy.instance().getValue(key, "").split(",").filter { it.isNotEmpty() }.toMutableList()

    private fun add(key: String, value: String) {
        val list = read(key)
        // Removing the value and then appending it moves a repeat to the end. Once the list passes
        // MAX_SIZE, the oldest entries at the front are dropped first.
        list.remove(value)
        list.add(value)
        while (list.size > MAX_SIZE) list.removeAt(0)
        DataStoreProxy.instance().putValue(key, list.joinToString(","))
    }

    /** 记录浏览过的招工 */
    @JvmStatic
    fun addPid(pid: String?) {
        if (!pid.isNullOrEmpty()) add(KEY_BROWSED_PIDS, pid)
    }

    /** 该招工是否浏览过 */
    @JvmStatic
    fun checkExistPid(pid: String?): Boolean = !pid.isNullOrEmpty() && read(KEY_BROWSED_PIDS).contains(pid)

    /**
     * 该工人是否已浏览过；未浏览过时记下本次浏览并返回 false。source 为浏览入口。
     */
    @JvmStatic
    fun checkBrowsedUid(uid: String?, source: String?): Boolean {
        if (uid.isNullOrEmpty()) return false
        if (read(KEY_BROWSED_UIDS).contains(uid)) return true
        add(KEY_BROWSED_UIDS, uid)
        return false
    }
}
