package com.jz.common.interfaci.i

/**
 * 长连接消息过滤：按消息 cmd 决定是否交给接收者，默认全部接收
 */
interface MsgCmdFilter {
    fun filter(cmd: Int?): Boolean = true
}
