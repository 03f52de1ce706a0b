/*
 * A mutable queue item whose rank pair decides its order and its uniqueness in the queue.
 */
package com.jz.common.utils.streamerqueue

/**
 * 横幅队列项：rank(大类, 小类) 决定顺序与展示的横幅
 */
class StreamerQueueData {
    var rank: Pair<Int, Int> = Pair(0, 0)
    var content: String? = null
    var pid: Int? = null
    var workerCount: Int? = null
}
