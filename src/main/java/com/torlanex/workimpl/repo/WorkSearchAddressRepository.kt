/*
 * Persists the address-search history as one JSON string. Every store reads the whole list, edits
 * it and writes it back.
 */
package com.torlanex.workimpl.repo

import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.torlanex.workimpl.ui.addressselector.SearchAddressBean

/**
 * 地址搜索历史：选中过的地址，新的在前，同名同地址只留一条，最多 [MAX_HISTORY] 条，以 JSON 存在 DataStore。
 */
class WorkSearchAddressRepository {

    fun getHistoryData(): MutableList<SearchAddressBean> {
        val json = DataStoreProxy.instance().getValue(KEY_HISTORY, "")
        // A missing or empty value means there is no history yet.
        if (json.isNullOrEmpty()) return mutableListOf()
        return try {
            JsonProxy.instance().jsonToList(json, SearchAddressBean::class.java)?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            // Unparseable JSON also yields an empty list, so the next store overwrites the bad
            // value.
            mutableListOf()
        }
    }

    fun storeHistoryData(data: SearchAddressBean) {
        val list = getHistoryData()
        // Removing the matching title and address first turns a repeated pick into a move to the
        // front.
        list.removeAll { it.title == data.title && it.address == data.address }
        list.add(0, data)
        // Example: 10 stored entries plus a new address make 11, and the oldest entry at the end
        // is dropped.
        while (list.size > MAX_HISTORY) list.removeAt(list.size - 1)
        DataStoreProxy.instance().putValue(KEY_HISTORY, JsonProxy.instance().toJson(list))
    }

    fun clearHistoryData() {
        DataStoreProxy.instance().remove(KEY_HISTORY)
    }

    companion object {
        private const val KEY_HISTORY = "work_search_address_history"
        private const val MAX_HISTORY = 10
    }
}
