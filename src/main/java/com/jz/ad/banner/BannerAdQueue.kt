/*
 * Holds one screen's banner ads in try order. Offer appends at the tail, and poll takes the head,
 * or returns null once the queue is empty.
 */
package com.jz.ad.banner

import java.util.ArrayDeque

/**
 * The banner ads still to try, in order.
 */
class BannerAdQueue {
    private val queue = ArrayDeque<IBannerAd>()

    fun clearBannerAdQueue() = queue.clear()

    fun offerBannerAd(bannerAd: IBannerAd) = queue.offer(bannerAd)

    fun pollBannerAd(): IBannerAd? = queue.poll()
}
