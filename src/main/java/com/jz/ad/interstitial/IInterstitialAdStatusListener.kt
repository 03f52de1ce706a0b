/*
 * Receives an interstitial's outcome; the no-fill ads only ever call onAdFailed.
 */
package com.jz.ad.interstitial

interface IInterstitialAdStatusListener {
    fun onAdShow()

    fun onAdFailed()

    fun onAdClose()
}
