/*
 * Checks in the background whether the user must complete real-name verification, and if so shows
 * a blocking two-button dialog. The caller keeps the returned Disposable. The dialog's end button
 * opens the verification page and fires the to-auth callback; any other click fires the cancel
 * callback.
 */
package com.jz.common.dialog

import android.app.Activity
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.torlanex.workimpl.util.WorkerForceAuthCheckUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 强制实名：须先实名的用户（按 jgj_force_auth_n_1 / n_2 的配置，见 WorkerForceAuthCheckUtil）进入需要实名的业务时弹窗，
 * 去实名则离开当前业务，取消也离开当前业务
 */
object DialogForceRealNameAuth {

    /**
     * @param forceRealNameNotCurrentBizCallback 用户去做实名认证（离开当前业务）
     * @param forceRealNameUserCancelCallback 用户取消
     * @return 校验任务，页面销毁时 dispose
     */
    @JvmStatic
    fun judgeForceRealName(
        activity: Activity,
        forceRealNameNotCurrentBizCallback: (() -> Unit)? = null,
        forceRealNameUserCancelCallback: (() -> Unit)? = null,
    ): Disposable {
        // The check runs on the io scheduler and its result is handled on the main thread. The
        // error consumer is empty, so a failed check shows nothing, and disposing the result drops
        // a pending result.
        return Observable.fromCallable { WorkerForceAuthCheckUtil.isForceAuth() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ force ->
                if (force && !activity.isFinishing) {
                    // A finishing activity gets no dialog, and neither callback fires.
                    show(activity, forceRealNameNotCurrentBizCallback, forceRealNameUserCancelCallback)
                }
            }, { })
    }

    private fun show(activity: Activity, toAuth: (() -> Unit)?, cancel: (() -> Unit)?) {
        // setCancelable(false) below means back and outside touches cannot dismiss the dialog;
        // only the reported view clicks close it.
        TextContentDoubleUnfilledBtWithCloseableDialog.Builder {
            TextContentDoubleUnfilledBtWithCloseableDialog(activity)
        }
            .setTitleText("请先完成实名认证")
            .setContentText("为保障求职者权益，发布招工前需要完成实名认证")
            .setBottomStartBtText(tintWeakColor("取消", activity))
            .setBottomEndBtText(tintPrimaryColor("去实名", activity))
            .setCancelable(false)
            .setOnDialogViewClickListener { popup, v ->
                popup.dismissPopup()
                // Only the end button opens the real-name page and then calls toAuth. The start
                // button, or any other click the dialog reports, counts as cancel.
                if (popup is TextContentDoubleUnfilledBtWithCloseableDialog &&
                    v.id == popup.doubleUnfilledBtBinding.btBottomEnd.id
                ) {
                    CommonARouterNavigationUtils.openRealNameAuthPage()
                    toAuth?.invoke()
                } else {
                    cancel?.invoke()
                }
            }
            .build()
            .show()
    }
}
