/*
 * Sends "ad_display" and "ad_click" events to Meerkat, each with the same four fields. The page
 * given at construction tags every event from one screen, and subclasses may override either
 * event.
 */
package com.jz.ad.meerkat

import com.jz.meerkat.Meerkat
import com.jz.meerkat.model.bean.MeerkatMap

/**
 * Reports ad impressions and clicks to Meerkat.
 */
open class AdMeerkatEventListener @JvmOverloads constructor(private val page: String = "") {

    open fun onDisplay(adId: String?, adPlatform: String?, adPosition: String?) {
        Meerkat.onEvent("ad_display", eventMap(adId, adPlatform, adPosition))
    }

    open fun onClick(adId: String?, adPlatform: String?, adPosition: String?) {
        Meerkat.onEvent("ad_click", eventMap(adId, adPlatform, adPosition))
    }

    /**
     * Nulls become empty strings, so every event carries all four keys. For example, onClick(null,
     * "topon", "index_look_job") sends an empty ad_id, plus the constructor's page, which is ""
     * when the no-argument constructor was used.
     */
    private fun eventMap(adId: String?, adPlatform: String?, adPosition: String?): MeerkatMap {
        return MeerkatMap()
            .append("ad_id", adId ?: "")
            .append("ad_platform", adPlatform ?: "")
            .append("ad_position", adPosition ?: "")
            .append("page", page)
    }
}
