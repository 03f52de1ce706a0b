/*
 * Shows a bottom sheet asking the user to add the given work types to the jobs they want, at most
 * once per calendar day per user. The companion's showDialog checks the stored show time and picks
 * the right button label from the list sizes. It then fills the dialog's private fields through
 * the Builder before show() runs. onCreate then runs initView, which reads those fields to set the
 * text, title and click handlers. Every button dismisses the sheet and logs a click; only the
 * right button passes the list to the caller's listener.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.util.Supplier
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.basic.tools.date.DateUtils
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDialogComplementWorkTypeBinding

/**
 *
 *@description 找工作场景下补充期望工种弹窗
 */
class DialogComplementWorkType(mActivity: FragmentActivity) :
    BottomSheetDialogTagged(
        mActivity,
        R.style.ScaffoldBottomSheetDialogTransparent
    ) {

    /**
     * Called by the right button with workTypeList; when null, that button only dismisses and
     * logs.
     */
    private var onClickRightListener: ((workTypeList: List<WorkTypeDto>) -> Unit)? = null
    /**
     * Inflated from the dialog's own context at construction, so init can give its root to
     * setContentView before onCreate runs.
     */
    private val binding = WorkDialogComplementWorkTypeBinding.inflate(LayoutInflater.from(context))
    private var workTypeList: List<WorkTypeDto> = listOf() //要添加的工种
    private var rightText: String = ""

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Returns null, so the base class gets no fixed height for this sheet.
     */
    override fun fixedHeight(context: Context): Int? {
        return null
    }

    /**
     * Each setter writes straight into mDialog's private fields, so all must be called before
     * build().show(); initView reads them only once, in onCreate.
     */
    class Builder(supplier: Supplier<DialogComplementWorkType>) :
        BottomSheetDialogTagged.Builder<DialogComplementWorkType>(supplier) {

        fun setWorkTypeList(workTypeList: List<WorkTypeDto>): Builder {
            mDialog.workTypeList = workTypeList
            return this
        }

        fun setRightText(rightText: String): Builder {
            mDialog.rightText = rightText
            return this
        }

        fun setOnClickRightListener(onClickRightListener: ((workTypeList: List<WorkTypeDto>) -> Unit)?): Builder {
            mDialog.onClickRightListener = onClickRightListener
            return this
        }
    }

    /**
     * Runs once from onCreate, after the Builder has filled the fields.
     */
    private fun initView() {
        //设置不可拖动弹窗
        behavior.isDraggable = false

        binding.btnRight.text = rightText
        setTitle()
        binding.ivClose.setOnClickListener {
            dismiss()
            clickMark("添加期望工种_关闭", 53)
        }
        binding.btnLeft.setOnClickListener {
            dismiss()
            clickMark("暂不添加", 51)
        }
        // Dismisses first, then passes the stored list unchanged to the listener, and logs the
        // button's current text as the click title.
        binding.btnRight.setOnClickListener {
            dismiss()
            onClickRightListener?.invoke(workTypeList)
            clickMark(binding.btnRight.text.toString(), 52)
        }
        AppMarKEventUtil.initialize().showModal("/find/work", "添加期望工种")
    }

    /**
     * 设置提示内容
     */
    private fun setTitle() {
        // Wraps each name in 【】 and puts a separator only between items, so names A and B give
        // 是否把【A】、【B】 followed by the suffix; an empty list leaves only the prefix and suffix.
        val content = StringBuilder().apply {
            append("是否把")
            workTypeList.forEachIndexed { index, it ->
                append("【${it.name}】")
                if (index < workTypeList.size - 1) {
                    append("、")
                }
            }

            append("添加到想找的工作里，后续能看到更多对应岗位的机会")
        }
        binding.tvContent.text = content.toString()
    }

    /**
     * 打点
     */
    private fun clickMark(title: String, seat: Int) {
        // Every click here is logged under the same page path and "popup" type; only the title and
        // seat differ.
        AppMarKEventUtil.initialize().clickButton("/find/work", title, seat, "popup")
    }

    companion object {
        fun showDialog(
            activity: FragmentActivity?,
            workTypeList: List<WorkTypeDto>,
            mSelectedWorkTypeList: List<WorkTypeDto>,
            onClickRightListener: (workTypeList: List<WorkTypeDto>) -> Unit
        ) {
            activity ?: return
            // If the stored show time falls on today, nothing is built or shown.
            if (todayIsShow()) return
            // Counts new plus already selected types: 3 + 3 = 6 is over 5 and gives 选择添加, while 2
            // + 3 = 5 gives 一键添加.
            val rightText = if (workTypeList.size + mSelectedWorkTypeList.size > 5) "选择添加" else "一键添加"
            Builder { DialogComplementWorkType(activity) }
                .setWorkTypeList(workTypeList)
                .setRightText(rightText)
                .setOnClickRightListener(onClickRightListener)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build().show()

            // Recorded right after show(), so the day counts as used however the dialog is later
            // closed.
            saveDialogShowTime(System.currentTimeMillis())
        }

        private fun saveDialogShowTime(millTime: Long) {
            // The key ends with the user id, so each signed-in user has a separate daily record.
            DataStoreProxy.instance()
                .putValue("work_complement_work_dialog_show_time" + UserManager.getUserId(), millTime)
        }

        private fun todayIsShow(): Boolean {
            // The value is stored in milliseconds and divided by 1000 before it goes to
            // getYYYYMMdd; if nothing was saved, the default 0 is used.
            val showTime = DataStoreProxy.instance()
                .getValue("work_complement_work_dialog_show_time" + UserManager.getUserId(), 0L) / 1000
            return DateUtils.getYYYYMMdd(showTime) == DateUtils.getCurrentYYYYMMdd()
        }
    }
}
