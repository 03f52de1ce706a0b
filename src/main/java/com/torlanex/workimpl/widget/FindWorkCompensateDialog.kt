/*
 * A dialog built entirely in code: a white vertical panel holding a title, a gray hint line and a
 * button that closes it. cityCodes, workTypes and pid are kept as public properties.
 */
package com.torlanex.workimpl.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 免费联系（赔付）弹窗：联系后对方未接通等情况补偿一次免费联系，
 * [cityCodes]/[workTypes] 为可使用的城市和工种（逗号分隔），[pid] 为原招工
 */
class FindWorkCompensateDialog(
    activity: Activity,
    val cityCodes: String,
    val workTypes: String,
    val pid: Long
) : Dialog(activity) {

    init {
        val density = activity.resources.displayMetrics.density
        // 20 dp is converted to pixels using the screen density, giving 60 px at density 3. The
        // hint line uses half of that above itself and the full amount below.
        val pad = (20 * density).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(activity).apply {
            text = "已为您补偿1次免费联系机会"
            textSize = 18f
            setTextColor(Color.parseColor("#000000"))
            gravity = Gravity.CENTER
        })
        root.addView(TextView(activity).apply {
            text = "联系同城同工种的招工时可免费使用"
            textSize = 15f
            setTextColor(Color.parseColor("#5C6066"))
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, pad)
        })
        root.addView(Button(activity).apply {
            text = "我知道了"
            setOnClickListener { dismiss() }
        })
        setContentView(root)
    }
}
