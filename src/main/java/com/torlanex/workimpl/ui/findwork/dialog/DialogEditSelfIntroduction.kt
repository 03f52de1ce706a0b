/*
 * Shows a dialog fragment where the user types a self-introduction and saves it through
 * WorkRepository. The companion's showDialog shows the fragment and registers it with
 * FindWorkDialogQueueUtil. onDismiss removes it from that queue again. The time of each showing is
 * stored per user, and getShowTime exposes it. dismissDialog closes the dialog and resets that
 * stored time to 0.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.repo.WorkRepository
import com.torlanex.workimpl.util.worklist.FindWorkDialogQueueUtil
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.dialog.BaseFragmentDialogKt
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.dialogqueue.IDismissDialog
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.databinding.WorkDialogEditSelfIntroduceBinding
import io.reactivex.disposables.Disposable

/**
 *
 *@description 编辑自我介绍弹窗
 */
class DialogEditSelfIntroduction : BaseFragmentDialogKt<WorkDialogEditSelfIntroduceBinding>(), IDismissDialog {

    /**
     * Holds the subscription from the latest save request; each tap replaces it.
     */
    private var disposable: Disposable? = null
    private val mWorkRepository: WorkRepository = WorkRepository()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
            WorkDialogEditSelfIntroduceBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Not cancelable, so only the close button, a successful save or dismissDialog close it;
        // the show time is saved as soon as the view exists.
        setBottomShow(savedInstanceState)
        setCancelable(false)
        saveShowTime()
        AppMarKEventUtil.initialize().showModal("/find/work", "自我介绍引导")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Keeps the save button enabled only while the field holds text; the check runs again
        // after every edit.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.tvPublishButton.isEnabled = !binding.editText.text.isNullOrEmpty()
            }
        })

        binding.tvClose.setOnClickListener {
            dismiss()
            AppMarKEventUtil.initialize().clickButton("/find/work", 0, "关闭_个人介绍", "popup", 46)
        }

        // Sends the text, or an empty string if null, while the transformer tracks loading against
        // the activity. On success it shows a toast and dismisses. On failure the dialog stays
        // open and shows the returned message. The click is logged right after subscribing,
        // whatever the outcome.
        binding.tvPublishButton.setOnClickListener {
            val content = binding.editText.text?.toString() ?: ""
            disposable = mWorkRepository.publishWorkCardIntroduce(content)
                    .compose(LoadingCountProcessTransformer(ActivityLoadingCountProcessor(activity, null)))
                    .subscribe({ t ->
                        if (t.success()) {
                            JgjCommonToast.instance().showLongToast(activity, "保存成功", 1)
                            dismiss()
                        } else {
                            JgjCommonToast.instance().showLongToast(activity, t.msg, -2)
                        }
                    }, { })
            AppMarKEventUtil.initialize().clickButton("/find/work", 0, "保存_个人介绍", "popup", 45)
        }
    }

    /**
     * Each dismissal path ends here, so the instance leaves the queue it joined in showDialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        FindWorkDialogQueueUtil.instance.removeDialog(this)
    }

    /**
     * Required by IDismissDialog; after dismissing, it stores 0, so getShowTime then returns the
     * same value as when nothing was ever saved.
     */
    override fun dismissDialog() {
        dismiss()
        saveShowTime(0)
    }

    companion object {
        fun showDialog(activity: FragmentActivity?) {
            // Returns without showing or queuing when there is no activity or it is finishing or
            // destroyed.
            if (activity == null || activity.isDestroyed || activity.isFinishing) return
            DialogEditSelfIntroduction().also {
                // The tag joins the activity's class name and hash code, so it differs between
                // activity instances.
                it.show(activity.supportFragmentManager, activity.javaClass.simpleName + "@" + activity.hashCode())
                FindWorkDialogQueueUtil.instance.addShowDialog(it)
            }
        }

        private fun getKey(): String = "work_save_find_work_edit_self_introduction_dialog_time" + UserManager.getUserId()

        /**
         * With no argument it stores the current time in milliseconds; any given value, such as
         * the 0 from dismissDialog, is stored as is.
         */
        private fun saveShowTime(l: Long? = null) {
            if (l != null) {
                DataStoreProxy.instance().putValue(getKey(), l)
            } else {
                DataStoreProxy.instance().putValue(getKey(), System.currentTimeMillis())
            }
        }

        /**
         * Returns 0 when this user has no saved value.
         */
        fun getShowTime(): Long {
            return DataStoreProxy.instance().getValue(getKey(), 0L).toLong()
        }
    }

}
