package com.torlanex.jlongg.main.dialog.message

/**
 * How often the ten-second "publish a job" tip was shown (time) and when it was last shown (ms).
 */
data class TenSecPublishJobBean(var time: Int, var updateTime: Long)
