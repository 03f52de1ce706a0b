/*
 * Holds a worker's status text, status code and timer start behind UserWorkStatusVo; text and code
 * each have two accessors returning the same field, while only text and start time have setters.
 */
package com.torlanex.userimpl.bean

import com.torlanex.userimpl.bean.vo.UserWorkStatusVo

/**
 * 社区 创建作者worker 在线状态类
 */
data class UserWorkStatusBean(

    //text
    var text: CharSequence? = null,

    //状态值
    val code: Int? = null,

    //状态开始计时
    var start_time: Long = 0

) : UserWorkStatusVo {
    override fun singleText(): CharSequence? {
        return text
    }

    override fun getWorkerStatus(): Int? {
        return code
    }

    override fun workStatusText(): CharSequence? {
        return text
    }

    override fun workStatusCode(): Int? {
        return code
    }

    override fun workStartTime(): Long {
        return start_time
    }

    /**
     * Replaces the start time, which is 0 until set.
     */
    override fun setWorkStartTime(startTime: Long) {
        start_time = startTime
    }

    override fun setWorkStatusText(text: String) {
        this.text = text
    }

}
