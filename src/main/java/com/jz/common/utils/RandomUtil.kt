/*
 * Picks a random integer as described by a config string.
 */
package com.jz.common.utils

import kotlin.random.Random

/**
 * 随机数
 */
object RandomUtil {
    /**
     * 按配置生成随机数：配置为 "a,b" 时取 [a, b] 内的整数，为单个数 n 时取 [0, n)，无效时为 0
     */
    @JvmStatic
    fun generateRandomNumber(config: String?): Int {
        // Entries that are not integers are dropped before counting, so "x,5" acts like "5" and
        // "3,8,9" uses only 3 and 8.
        val parts = config?.split(",")?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
        return when {
            // Adding 1 to the upper bound makes b inclusive: "3,8" draws from 3 to 8, while "8,3"
            // gives 0.
            parts.size >= 2 && parts[1] >= parts[0] -> Random.nextInt(parts[0], parts[1] + 1)
            parts.size == 1 && parts[0] > 0 -> Random.nextInt(parts[0])
            else -> 0
        }
    }
}
