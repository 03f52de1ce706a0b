/*
 * One process-wide FIFO of splash ads still to try: offer appends, and poll removes the oldest or
 * returns null when none remain.
 */
package com.jz.ad.splash

import com.jz.ad.splash.interf.ISplashAd
import java.util.ArrayDeque

/**
 * The splash ads still to try, in order.
 */
object SplashAdContext {
    private val queue = ArrayDeque<ISplashAd>()

    fun clearSplashAdQueue() = queue.clear()

    fun offerSplashAd(splashAd: ISplashAd) = queue.offer(splashAd)

    fun pollSplashAd(): ISplashAd? = queue.poll()
}
