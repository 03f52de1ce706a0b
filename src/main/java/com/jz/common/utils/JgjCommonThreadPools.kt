/*
 * Shared background executor. The cached pool creates threads on demand and reuses idle ones, with
 * no upper limit.
 */
package com.jz.common.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 公共后台线程池
 */
object JgjCommonThreadPools {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
