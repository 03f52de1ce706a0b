/*
 * Asks the server whether to prompt the user to complete their resume, and if so shows a
 * non-draggable bottom sheet. judgeGuidePerfectResume throttles through shared companion state,
 * requests on an IO thread with a loading indicator tied to the top activity, and handles the
 * result on the main thread. A successful response with a non-empty conditionType shows the dialog
 * unless fromBridge is set, and the callback is told the outcome either way. The dialog takes its
 * message and button text from guideInfo, which the Builder sets before showing. The button logs a
 * click event, hands navigation to the IGuidePerfectResume service and dismisses.
 */
package com.jz.common.dialog.guideperfectresume

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.util.Supplier
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.common.AppGlobal
import com.jz.common.R
import com.jz.common.bean.dto.InfoCompleteGuideResp
import com.jz.common.compat.service.IGuidePerfectResume
import com.jz.common.databinding.CommonDialogGuidePerfectResumeTipsBinding
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer

/**
 * 根据接口返回是否显示弹框
 */
class DialogGuidePerfectResumeTips(var mContext: Context) :
    BottomSheetDialogTagged(mContext, R.style.CommonBottomSheetDialog) {

    /**
     * The binding is inflated in the constructor and set as content in init, so the views exist
     * before onCreate runs.
     */
    private val mViewBinding =
        CommonDialogGuidePerfectResumeTipsBinding.inflate(LayoutInflater.from(context))

    /**
     * onCreate reads this field once, so it has to be set through the Builder before show; later
     * changes do not update the text.
     */
    private var guideInfo: InfoCompleteGuideResp? = null

    init {
        setContentView(mViewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        behavior.isDraggable = false
        mViewBinding.tvContent.text = guideInfo?.message
        mViewBinding.btnCommit.text = guideInfo?.buttonName
        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mViewBinding.btnCommit.setOnClickListener {
            AppMarKEventUtil.initialize()
                .clickButton(mViewBinding.btnCommit.text.toString())
            // When no guideInfo is set or no service provider is found, the button only logs the
            // event and dismisses.
            guideInfo?.let { guide ->
                val service = ServiceHelper.getServiceProvider(
                    IGuidePerfectResume::class.java
                )
                service?.guideSkip(mContext, guide)
            }
            dismiss()
        }
    }

    override fun fixedHeight(context: Context): Int? {
        // 不要修改高度，根据内容决定
        return null
    }

    companion object {
        /**
         * This state is shared across the whole process: lastGetTime marks the start of the last
         * request, and count holds how many responses have arrived.
         */
        var lastGetTime: Long = 0L
        var count = 0
        fun judgeGuidePerfectResume(
            chatId: String = "0",
            fromBridge: Boolean = false, onCallBack: (Boolean, InfoCompleteGuideResp?) -> Unit
        ) {
            //当次登录间隔超过 2 分钟才尝试调接口
            if (count >= 2) {
                onCallBack(false, null)
                return
            }
            // Integer division truncates, so a gap of 119999 ms yields 1 and is skipped, while
            // 120000 ms yields 2 and proceeds. The initial 0L lets the first call through.
            if ((System.currentTimeMillis() - lastGetTime) / 1000 / 60 < 2) {
                onCallBack(false, null)
                return
            }
            // Without a top activity no request is made, and lastGetTime stays unchanged.
            val activity = AppGlobal.instance.topActivityOfStack ?: run {
                onCallBack(false, null)
                return
            }
            // The timestamp is set before the request, so a failed request also blocks new
            // attempts for two minutes.
            lastGetTime = System.currentTimeMillis()
            CommonRepository.needsInfoCompletionGuide(
                source = 3,
                chatId = chatId,
            ).subscribeIo()
                .compose(
                    LoadingCountProcessTransformer(
                        ActivityLoadingCountProcessor(
                            activity,
                            null
                        )
                    )
                )
                .observeMain()
                .subscribe({
                    // Every delivered response counts, successful or not, so after two responses
                    // all later calls return false at once; errors do not increment it.
                    count++
                    if (it.success() && it.data?.conditionType.orEmpty().isNotEmpty()) {
                        // With fromBridge the data only goes back through the callback, and no
                        // dialog is shown.
                        if (!fromBridge) {
                            showDialog(activity, it.data!!)
                        }
                        onCallBack(true, it.data)
                    } else {
                        onCallBack(false, null)
                    }
                }, {
                    onCallBack(false, null)
                })
                .ignore()
        }

        private fun showDialog(activity: Activity, it: InfoCompleteGuideResp) {
            // Going through the Builder sets guideInfo before show() triggers onCreate, which
            // reads it.
            Builder {
                DialogGuidePerfectResumeTips(activity)
            }
                .setGuideInfo(it)
                .build()
                .show()
        }

    }

    class Builder(supplier: Supplier<DialogGuidePerfectResumeTips>) :
        BottomSheetDialogTagged.Builder<DialogGuidePerfectResumeTips>(supplier) {

        /**
         * This writes the dialog's private field directly, which compiles because Builder is
         * nested inside the dialog class.
         */
        fun setGuideInfo(guideInfo: InfoCompleteGuideResp): Builder {
            mDialog.guideInfo = guideInfo
            return this
        }

    }

}
