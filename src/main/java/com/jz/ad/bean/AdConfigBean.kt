/*
 * Holds one entry of the ad config response as Gson fills it. A field stays null when the JSON
 * lacks its key, so every reader must handle null.
 */
package com.jz.ad.bean

import com.google.gson.annotations.SerializedName

/**
 * Ad config of one ad position: the platforms that serve it, with their ad ids and priority.
 */
class AdConfigBean {
    /**
     * Name that ties this entry to one ad position.
     */
    @SerializedName("ad_position")
    var adPosition: String? = null

    /** For lists, the first ad row and the rows between ads; for the hot splash, the seconds in background. */
    @SerializedName("ad_interval")
    var adInterval: Int? = null

    /**
     * Null when the key is absent; empty when the position has no platform.
     */
    @SerializedName("platform_list")
    var platformList: List<AdPlatformBean>? = null

    class AdPlatformBean {
        @SerializedName("platform")
        var platform: String? = null

        @SerializedName("ad_id")
        var adId: String? = null

        /** Lower levels are tried first. */
        @SerializedName("level")
        var level: Int? = null
    }
}
