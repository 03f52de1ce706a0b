/*
 * View that draws 15 rounded vertical bars whose heights follow a moving sine wave scaled by the
 * last volume. While running, each onDraw advances the phase and schedules the next frame 60 ms
 * later; stop or detaching ends that loop, and stop also flattens the bars.
 */
package com.jz.common.widget.voicewave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jz.basic.tools.ThemeUtils
import kotlin.math.abs
import kotlin.math.sin

/**
 * 录音时的音量波形：一排竖条，高度随音量起伏
 */
class CommonVoiceWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ThemeUtils.getThemeColor(context, androidx.appcompat.R.attr.colorPrimary)
        strokeCap = Paint.Cap.ROUND
    }
    private var level = 0f
    private var phase = 0f
    private var running = false

    /** 音量 0~1 */
    fun setVolume(volume: Float) {
        level = volume.coerceIn(0f, 1f)
    }

    fun start() {
        running = true
        invalidate()
    }

    fun stop() {
        running = false
        level = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        running = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = 15
        // Bars and gaps share the width equally: 300 px gives 10 px bars centered at x = 10, 30,
        // …, 290.
        val gap = width / (count * 2f)
        paint.strokeWidth = gap
        val centerY = height / 2f
        for (i in 0 until count) {
            val wave = abs(sin(phase + i * 0.6f))
            // Height is 15% of the view plus up to 70% more: at volume 1 on a wave peak a 100 px
            // view draws 85 px, and when stopped the varying part shrinks to a fifth.
            val h = (height * 0.15f) + (height * 0.7f) * wave * (0.2f + level * 0.8f) * (if (running) 1f else 0.2f)
            val x = gap + i * gap * 2
            canvas.drawLine(x, centerY - h / 2, x, centerY + h / 2, paint)
        }
        if (running) {
            phase += 0.25f
            // Each frame schedules the next only while running, so the animation needs no timer
            // and stops on its own.
            postInvalidateDelayed(60)
        }
    }
}
