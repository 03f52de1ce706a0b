/*
 * A single process-wide FIFO of reward video ads left to try: offer appends, and poll takes the
 * oldest or gives null once none remain.
 */
package com.jz.ad.rewardvideo

import java.util.ArrayDeque

/**
 * The reward video ads still to try, in order; shared by all managers.
 */
object RewardVideoAdQueue {
    private val queue = ArrayDeque<IRewardVideo>()

    fun clearRewardVideoAdQueue() = queue.clear()

    fun offerRewardVideoAd(ad: IRewardVideo) = queue.offer(ad)

    fun pollRewardVideoAd(): IRewardVideo? = queue.poll()
}
