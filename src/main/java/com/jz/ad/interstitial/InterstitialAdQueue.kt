/*
 * Keeps one process-wide queue of interstitial ads in try order. Poll returns null once the queue
 * is empty. Clearing before refilling keeps ads left from an earlier round from being tried.
 */
package com.jz.ad.interstitial

import java.util.ArrayDeque

/**
 * The interstitial ads still to try, in order; shared by all managers.
 */
object InterstitialAdQueue {
    private val queue = ArrayDeque<IInterstitialAd>()

    fun clearInterstitialAdQueue() = queue.clear()

    fun offerInterstitialAd(ad: IInterstitialAd) = queue.offer(ad)

    fun pollInterstitialAd(): IInterstitialAd? = queue.poll()
}
