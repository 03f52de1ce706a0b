package com.jz.common.compat.bean

import java.io.Serializable

/**
 * 提示弹窗上次出现的时间(按用户)
 */
class TipsTimeBean(var currentTime: Long, var uid: String?) : Serializable
