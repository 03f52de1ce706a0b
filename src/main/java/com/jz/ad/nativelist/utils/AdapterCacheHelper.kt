/*
 * One CacheHelper per list tracks the planned ad rows in two maps with the same keys: whether each
 * row was added, and which ad fills it. bindParentId picks the cache that cacheHelper returns, so
 * callers bind before reading, and they get null once that list is removed or everything is
 * cleared.
 */
package com.jz.ad.nativelist.utils

/**
 * Native ad rows of each list, keyed by the id of the list's ad manager. The bound id is the
 * list in front; [cacheHelper] is its cache.
 */
object AdapterCacheHelper {
    private val helpers = HashMap<Int, CacheHelper>()
    private var parentId: Int? = null

    /**
     * Renaming the Java getter avoids a clash with getCacheHelper, which Java callers use instead.
     */
    @get:JvmName("cacheHelperValue")
    val cacheHelper: CacheHelper?
        get() = parentId?.let { helpers[it] }

    @JvmStatic
    fun getCacheHelper(): CacheHelper? = cacheHelper

    /** Makes [id] the list in front, creating its cache the first time. */
    @JvmStatic
    fun bindParentId(id: Int) {
        parentId = id
        // getOrPut keeps an existing cache, so returning to a list finds its earlier rows and ads.
        helpers.getOrPut(id) { CacheHelper() }
    }

    @JvmStatic
    fun removeCacheHelper(id: Int) {
        helpers.remove(id)
        // Removing the list in front leaves none bound, and cacheHelper is null until the next
        // bind.
        if (parentId == id) parentId = null
    }

    /** Drops the caches of every list. */
    @JvmStatic
    fun clear() {
        // Each cache is emptied before being dropped, so code still holding one sees empty maps.
        helpers.values.forEach { it.clear() }
        helpers.clear()
        parentId = null
    }

    class CacheHelper {
        /** The first ad row; it is also the number of job rows between two ads. */
        private var firstAdPosition = 0
        val adPositionMapHelper = AdPositionMapHelper()
        val adPositionDataMapHelper = AdPositionDataMapHelper()

        fun setFirstAdPosition(firstAdPosition: Int) {
            // A negative value becomes 0, which leaves only row 0 for an ad.
            this.firstAdPosition = firstAdPosition.coerceAtLeast(0)
        }

        /**
         * Adds the ad rows that fall within the first [size] rows. A first page starts over. With
         * no gap configured only row 0 gets an ad.
         */
        fun initAdPositionMap(isFirstPage: Boolean, size: Int) {
            // A first page forgets earlier rows and their ads before planning new ones.
            if (isFirstPage) clear()
            // Example: firstAdPosition 3 and size 10 give step 4 and rows 3 and 7. Row 11 exceeds
            // size, so the loop stops. The bound is inclusive, so size 7 would still include row
            // 7.
            val step = firstAdPosition + 1
            var position = firstAdPosition
            while (position <= size) {
                // Rows already present keep their flag and ad, so a later page only adds new rows.
                if (!adPositionMapHelper.adPositionMap.containsKey(position)) {
                    adPositionMapHelper.adPositionMap[position] = false
                    adPositionDataMapHelper.adPositionDataMap[position] = null
                }
                // Without this break, a gap of 0 would give step 1 and put an ad on every row.
                if (firstAdPosition == 0) break
                position += step
            }
        }

        fun clear() {
            adPositionMapHelper.adPositionMap.clear()
            adPositionDataMapHelper.adPositionDataMap.clear()
        }
    }

    /** Ad row position → whether its row was added to the list. */
    class AdPositionMapHelper {
        val adPositionMap = LinkedHashMap<Int, Boolean>()

        /**
         * True while some planned row has not yet been added to the list.
         */
        fun checkExistUnLoadAdPosition(): Boolean = adPositionMap.containsValue(false)
    }

    /** Ad row position → the ad shown in it, null while it has none. */
    class AdPositionDataMapHelper {
        val adPositionDataMap = LinkedHashMap<Int, Any?>()
    }
}
