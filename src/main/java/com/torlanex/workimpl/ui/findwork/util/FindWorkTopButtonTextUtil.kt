/*
 * A main-thread Handler reposts one Runnable every 5 seconds, and each run steps index through the
 * current text group and passes the new text to the listener. initText picks the group, and
 * getRandomText moves index so rotation continues from the text shown. startTimer and pauseTimer
 * add and remove the pending run.
 */
package com.torlanex.workimpl.ui.findwork.util

import android.os.Handler
import android.os.Looper

/**
 * 找活首页顶部"管理名片"按钮的轮换文案：按是否有项目经验选一组文案，每隔几秒换一条，
 * 换出的文案交给 setOnFinishListener。
 */
class FindWorkTopButtonTextUtil {
    /** 当前文案组对应的"是否有项目经验"，未初始化时为 null */
    var projectExperiences: Boolean? = null
        private set

    private var texts: List<String> = emptyList()
    private var index = 0
    private var onFinishListener: ((String) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (texts.isEmpty()) return
            // Wraps around: with three texts, index 2 becomes 0.
            index = (index + 1) % texts.size
            onFinishListener?.invoke(texts[index])
            handler.postDelayed(this, INTERVAL_MILLIS)
        }
    }

    fun initText(projectExperiences: Boolean) {
        this.projectExperiences = projectExperiences
        texts = if (projectExperiences) listOf("管理名片", "刷新名片", "修改求职信息")
        else listOf("管理名片", "添加项目经验", "完善名片")
    }

    /** 当前组里随机一条文案（未初始化时为空） */
    fun getRandomText(): String {
        if (texts.isEmpty()) return ""
        index = texts.indices.random()
        return texts[index]
    }

    /** 开始轮换；reset 为 true 时从头计时 */
    fun startTimer(reset: Boolean = false) {
        if (reset) index = 0
        // Removing any pending run first keeps a single chain going however often this is called.
        // After a reset, the first tick shows index 1.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, INTERVAL_MILLIS)
    }

    fun pauseTimer() {
        handler.removeCallbacks(tick)
    }

    fun setOnFinishListener(onFinishListener: (String) -> Unit) {
        this.onFinishListener = onFinishListener
    }

    private companion object {
        const val INTERVAL_MILLIS = 5000L
    }
}
