package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import com.torlanex.workimpl.bean.sticky.JobListBean
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged

/**
 * 更换置顶招工信息：列出可置顶的招工，选中一条后确定
 */
class ToppingWorkSwitchDialog private constructor(
    context: Context,
    private val current: Number?,
    private val list: List<JobListBean>,
    private val callBacks: CallBacks
) : BottomSheetDialogTagged(context) {

    /** 弹窗事件回调 */
    class CallBacks {
        internal var onCancel: (() -> Unit)? = null
        internal var onConfirm: ((Int, JobListBean?) -> Unit)? = null
        internal var onShow: (() -> Unit)? = null

        fun cancel(block: () -> Unit) {
            onCancel = block
        }

        /** block(选中位置, 选中的招工) */
        fun confirm(block: (Int, JobListBean?) -> Unit) {
            onConfirm = block
        }

        fun show(block: () -> Unit) {
            onShow = block
        }
    }

    class Builder(private val context: Context) {
        private var current: Number? = null
        private var list: List<JobListBean> = emptyList()
        private val callBacks = CallBacks()

        fun setCurrent(pid: Number?) = apply { current = pid }

        fun setList_2(list: List<JobListBean>) = apply { this.list = list }

        fun registerCallback(register: (CallBacks) -> Unit) = apply { register(callBacks) }

        fun build() = ToppingWorkSwitchDialog(context, current, list, callBacks)
    }

    private var selected = list.indexOfFirst { current != null && it.pid.toLong() == current.toLong() }

    init {
        val dp = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding((16 * dp).toInt(), (16 * dp).toInt(), (16 * dp).toInt(), (16 * dp).toInt())
        }
        root.addView(TextView(context).apply {
            text = "更换置顶招工信息"
            textSize = 17f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        })
        val group = RadioGroup(context)
        list.forEachIndexed { index, job ->
            group.addView(RadioButton(context).apply {
                id = index + 1
                text = job.title
                setTextColor(Color.parseColor("#333333"))
                isChecked = index == selected
            })
        }
        group.setOnCheckedChangeListener { _, checkedId -> selected = checkedId - 1 }
        root.addView(ScrollView(context).apply { addView(group) },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (300 * dp).toInt()))
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(TextView(context).apply {
            text = "取消"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#666666"))
            setBackgroundColor(Color.parseColor("#F5F5F5"))
            setOnClickListener {
                callBacks.onCancel?.invoke()
                dismiss()
            }
        }, LinearLayout.LayoutParams(0, (44 * dp).toInt(), 1f))
        buttons.addView(TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#0092FF"))
            setOnClickListener {
                callBacks.onConfirm?.invoke(selected, list.getOrNull(selected))
                dismiss()
            }
        }, LinearLayout.LayoutParams(0, (44 * dp).toInt(), 1f))
        root.addView(buttons)
        setContentView(root)
        setOnShowListener { callBacks.onShow?.invoke() }
    }
}
