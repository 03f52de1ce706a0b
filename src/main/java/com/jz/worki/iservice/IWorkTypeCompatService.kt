package com.jz.worki.iservice

import android.app.Activity
import com.jz.scaffold.keel.service.IService

/**
 * 工种/招工兼容能力(由应用模块实现，路径 /app/compat/workTypeCompatService)
 */
interface IWorkTypeCompatService : IService {
    /**
     * 实名认证提示弹窗
     *
     * @param cancelable 是否可关闭
     * @param onDismiss 弹窗关闭(未去认证)后的回调
     */
    fun showRealNameVerifyDialog(activity: Activity, cancelable: Boolean, onDismiss: () -> Unit)
}
