/*
 * Every lookup goes through localConfig, which reparses the cached JSON and picks the first entry
 * whose trimmed position matches. findPlatform then narrows that entry's platform list to one
 * platform. checkHotSplashAd combines the ad switch from AdConfigDataCache with this lookup and
 * the time spent in the background.
 */
package com.jz.ad

import com.jz.ad.bean.AdConfigBean
import com.jz.basic.json.JsonProxy

/**
 * Reads the platforms, ad ids and levels of an ad position from the cached ad config.
 */
object AdUtils {

    /** Platforms configured for the position, in config order; empty without config. */
    @JvmStatic
    fun getAdPlatforms(adPosition: String): Set<String> {
        // linkedSetOf keeps config order and drops repeated or blank platform names.
        val platforms = linkedSetOf<String>()
        localConfig(adPosition)?.platformList?.forEach {
            val platform = it.platform?.trim()
            if (!platform.isNullOrEmpty()) platforms.add(platform)
        }
        return platforms
    }

    /** The platform's ad id for the position, or "" when not configured. */
    @JvmStatic
    fun getPlatformAdId(adPosition: String, platform: String): String {
        return findPlatform(adPosition, platform)?.adId?.trim() ?: ""
    }

    /** The platform's level for the position, 0 when not configured. */
    @JvmStatic
    fun getPlatformAdLevel(adPosition: String, platform: String): Int {
        return findPlatform(adPosition, platform)?.level ?: 0
    }

    /**
     * Whether the hot splash may show after the app comes back: ads on, "index_hot_splash"
     * configured, and the app was in background at least the configured seconds.
     * [backgroundedSecond] is the time (epoch seconds) the app went to background.
     */
    @JvmStatic
    fun checkHotSplashAd(backgroundedSecond: Long): Boolean {
        if (!AdConfigDataCache.getAdSwitch()) return false
        // Both the position entry and at least one named platform must exist.
        val config = localConfig("index_hot_splash") ?: return false
        if (getAdPlatforms("index_hot_splash").isEmpty()) return false
        val seconds = System.currentTimeMillis() / 1000 - backgroundedSecond
        // Backgrounded at second 1000 with now at 1030 gives 30, and 30 ≥ an adInterval of 30, so
        // true. A null interval allows any gap.
        return seconds >= (config.adInterval ?: 0)
    }

    /** Same lookup as AdConfigHelper.getAdLocalConfigData: the first entry for the position. */
    private fun localConfig(adPosition: String): AdConfigBean? {
        val json = AdConfigDataCache.getAdConfigData()
        if (json.isEmpty()) return null
        val list = try {
            JsonProxy.instance().jsonToList(json, AdConfigBean::class.java)
        } catch (e: Exception) {
            null
        }
        // Stored positions are trimmed but the argument is not. Later entries for the same
        // position are ignored.
        return list?.firstOrNull { it.adPosition?.trim() == adPosition }
    }

    private fun findPlatform(adPosition: String, platform: String): AdConfigBean.AdPlatformBean? {
        return localConfig(adPosition)?.platformList
            ?.firstOrNull { it.platform?.trim() == platform }
    }
}
