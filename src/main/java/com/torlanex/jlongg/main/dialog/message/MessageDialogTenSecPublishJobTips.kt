/*
 * Shows a bottom-sheet prompt that leads the user toward publishing a job. On creation it updates
 * a per-user JSON record in DataStoreProxy. A first showing stores count 0 with the current time,
 * and each later showing raises the count by one and refreshes the time. It then reports a
 * modal-shown event and inflates the layout. It wires close, cancel and commit buttons, each of
 * which reports a click with its own position code and dismisses the sheet; commit also opens the
 * publish-recruitment screen.
 */
package com.torlanex.jlongg.main.dialog.message

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.MessageDialog10sPublishJobTipsBinding
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.worki.aroute.WorkARouteNavigationUtil

/**
 * Description:10s发布的提示
 */
class MessageDialogTenSecPublishJobTips : BottomSheetDialog {

    private lateinit var mViewBinding: MessageDialog10sPublishJobTipsBinding
    var mContext: Context

    constructor(context: Context) : super(context, R.style.CommonBottomSheetDialog) {
        mContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping outside the sheet does not dismiss it.
        setCanceledOnTouchOutside(false)


        // The key is the constant with the user id appended, so records are per user; e.g. user id
        // 42 reads message_dialog_ten_sec_publish_job42.
        val cache =
            DataStoreProxy.instance().getValue(MESSAGE_DIALOG_TEN_SEC_PUBLISH_JOB + UserManager.getUserId(),"")
         val tenSecPublishJobBean = if(!TextUtils.isEmpty(cache)){
             // Example: a stored time of 2 becomes 3, and updateTime becomes the current
             // millisecond time.
             JsonProxy.instance().fromJson(cache,TenSecPublishJobBean::class.java).apply {
                 time += 1
                 updateTime=System.currentTimeMillis()
             }
         } else {
             // The first showing for this user starts the count at 0, not 1.
             TenSecPublishJobBean(0,System.currentTimeMillis())
         }
        // Written back on every onCreate, before the layout is set, so the count advances even if
        // the dialog is then closed at once.
        DataStoreProxy.instance().putValue(
            MESSAGE_DIALOG_TEN_SEC_PUBLISH_JOB + UserManager.getUserId(), JsonProxy.instance().toJson(
                tenSecPublishJobBean
            )
        )
        // The shown event fires each time the dialog is created, before any button is tapped.
        AppMarKEventUtil.initialize()
            .showModal(
                pageActivityId = "/chat",
                source = "发布职位引导"
            )
        mViewBinding = MessageDialog10sPublishJobTipsBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // Location codes tell the buttons apart in the click events: close 9, cancel 7, commit 8.
        mViewBinding.ivClose.setOnClickListener {
            AppMarKEventUtil.initialize()
                .clickButton(
                    "/chat",
                    btnPositioning = "发布职位引导_关闭",
                    buttonProperty = "popup",
                    Location = 9
                )
            dismiss()
        }
        mViewBinding.btnCancel.setOnClickListener {
            AppMarKEventUtil.initialize()
                .clickButton(
                    "/chat",
                    btnPositioning = "发布职位引导_无理拒绝 ",
                    buttonProperty = "popup",
                    Location = 7
                )
            dismiss()
        }
        mViewBinding.btnCommit.setOnClickListener {
            AppMarKEventUtil.initialize()
                .clickButton(
                    "/chat",
                    btnPositioning = "发布职位引导_去看看 ",
                    buttonProperty = "popup",
                    Location = 8
                )
            // Navigation starts before dismiss, so the sheet closes as the publish screen opens.
            WorkARouteNavigationUtil.navigationPublishRecruitmentActivity()
            dismiss()
        }
    }

    companion object {
        /**
         * Key prefix only; the user id is appended at each read and write.
         */
        const val MESSAGE_DIALOG_TEN_SEC_PUBLISH_JOB = "message_dialog_ten_sec_publish_job"
    }

}
