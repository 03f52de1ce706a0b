package com.jz.ad.interstitial

/**
 * Stored interstitial counters of one user.
 */
class InterstitialAdParamsCacheBean {
    /** Day (epoch ms) the counters belong to; 0 if never stored. */
    var adShownTime: Long = 0L

    /** Ads shown on that day. */
    var adShownCount: Int = 0

    /** Main switch: show without waiting for enough bills. */
    var showAdSwitch: Boolean = false

    /** Most ads per day. */
    var showAdNum: Int = 0
}
