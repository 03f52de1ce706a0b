/*
 * Keeps one status per native banner position name in a concurrent map, so any thread may read or
 * set it. State lasts until clear or until the process ends.
 */
package com.jz.ad.nativelist.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * Load state of each native banner ad position for this app session.
 */
object TopOnNativeAdUtil {

    enum class AdPositionStatus {
        INIT, LOADING, LOADED, CLOSED
    }

    private val statusMap = ConcurrentHashMap<String, AdPositionStatus>()

    /** Null when the position was never registered. */
    @JvmStatic
    fun getAdPositionStatus(adPosition: String): AdPositionStatus? = statusMap[adPosition]

    @JvmStatic
    fun setAdPositionStatus(adPosition: String, status: AdPositionStatus) {
        // Overwrites whatever was stored with no transition check; for example, CLOSED can be set
        // back to LOADING.
        statusMap[adPosition] = status
    }

    /** Forgets every position, including closed ones. */
    @JvmStatic
    fun clear() {
        statusMap.clear()
    }
}
