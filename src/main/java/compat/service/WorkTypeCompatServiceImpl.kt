/*
 * Shows the real-name dialog for other modules and routes both its close callback and a user
 * cancel to onDismiss.
 */
package compat.service

import android.app.Activity
import android.content.Context
import com.jz.worki.iservice.IWorkTypeCompatService
import com.torlanex.userimpl.ui.dialog.DialogRealNameSubscribe

/**
 * 招工兼容能力(/app/compat/workTypeCompatService)
 */
class WorkTypeCompatServiceImpl : IWorkTypeCompatService {
    override fun init(context: Context) {
    }

    /** 实名认证提示弹窗；关闭(未去认证)时回调 onDismiss */
    override fun showRealNameVerifyDialog(activity: Activity, cancelable: Boolean, onDismiss: () -> Unit) {
        // If showDialog returns null, neither cancelable nor the cancel listener is applied.
        DialogRealNameSubscribe.showDialog(activity, false) { onDismiss() }?.apply {
            setCancelable(cancelable)
            setOnCancelListener { onDismiss() }
        }
    }
}
