package com.torlanex.workimpl.ui.popup

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.basic.popup.TaggedPopup
import com.jz.basic.tools.DisplayUtils

/**
 * "随心打"活动弹窗（找活首页新人每天最多一次），page 为展示它的页面（埋点用）
 */
class CallPlanActivityDialog(context: Context, private val page: String) : Dialog(context), TaggedPopup {

    init {
        val padding = DisplayUtils.dp2px(context, 16)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = "随心打"
                textSize = 18f
            })
            addView(TextView(context).apply {
                text = "新人专享：联系老板更省心"
                setPadding(0, padding / 2, 0, padding / 2)
            })
            addView(TextView(context).apply {
                text = "知道了"
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener { dismissPopup() }
            })
        }
        setContentView(content)
    }

    override fun dismissPopup() {
        if (isShowing) dismiss()
    }
}
