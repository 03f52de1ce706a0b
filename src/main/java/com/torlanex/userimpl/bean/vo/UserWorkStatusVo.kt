/*
 * Work status treated as a single-text item, with a mutable start time in milliseconds and status
 * text next to a status code taken from the companion constants.
 */
package com.torlanex.userimpl.bean.vo

import com.jz.scaffold.bean.vo.ISingleText

interface UserWorkStatusVo : ISingleText {

    /**
     * 毫秒
     */
    fun workStartTime(): Long

    fun setWorkStartTime(startTime: Long)

    fun workStatusCode(): Int?

    fun getWorkerStatus(): Int?

    fun workStatusText(): CharSequence?

    fun setWorkStatusText(text: String)

    companion object {

        /** 空值，避免被误赋值为其他的值，不传作用的和不传dailyWorkStatus时的区别就在这里 */
        const val CODE_NULL = -2

        /** 猎场上隐藏 */
        const val CODE_HIND = -1

        // Hunting is 0, between hidden (-1) and off (1). CODE_NULL (-2) lies outside every real
        // status.
        const val CODE_HUNTING = 0

        /** 下班了 */
        const val CODE_OFF = 1

        /** 上班 兼 猎场，用于批量修改的参数*/
        const val CODE_WORKING_AND_HUNTING = 2
    }
}
