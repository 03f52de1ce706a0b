/*
 * Builds the account-cancellation confirmation dialog. The user asks for an SMS code, which is
 * sent to the phone number held by UserManager, and types it into a numeric field. The trimmed
 * code then goes to the caller's onConfirm callback. Click listeners are attached to the buttons
 * only after the dialog is shown, so sending a code and rejecting an empty entry both leave the
 * dialog open.
 */
package com.torlanex.userimpl.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import com.torlanex.userimpl.net.MApiOfUser
import com.jz.basic.network.ApiManager
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.popup.toast.JgjCommonToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 注销账号确认弹窗：向当前手机号发送验证码，输入后确认注销
 */
object DialogAccountCancel {

    @JvmStatic
    fun showDialog(activity: Activity, onConfirm: (String) -> Unit) {
        val input = EditText(activity)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.hint = "请输入验证码"
        val dialog = AlertDialog.Builder(activity)
            .setTitle("注销账号")
            .setMessage("验证码将发送至 " + UserManager.getUserPhone())
            .setView(input)
            .setNegativeButton("取消", null)
            .setNeutralButton("获取验证码", null)
            .setPositiveButton("确认注销", null)
            .create()
        // The buttons exist only after show(). Listeners set here replace the dismiss-on-click
        // behaviour that comes with the null listeners passed to the builder, so tapping send-code
        // or confirming an empty field does not close the dialog.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { sendCode(activity) }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val code = input.text.toString().trim()
                if (code.isEmpty()) {
                    JgjCommonToast.instance().showShortToast(activity, "请输入验证码", -2)
                } else {
                    dialog.dismiss()
                    onConfirm(code)
                }
            }
        }
        dialog.show()
    }

    /**
     * Requests a code for the stored phone number. A failed business response shows the server's
     * msg, and a network error shows a fixed failure message.
     */
    private fun sendCode(activity: Activity) {
        val map = HashMap<String, Any>()
        map["telph"] = UserManager.getUserPhone()
        ApiManager.getAnnotationApiService(MApiOfUser::class.java)
            .getNoteCodeWhenUpdateTelephone(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val msg = if (it.success()) "验证码已发送" else it.msg
                JgjCommonToast.instance().showShortToast(activity, msg, -2)
            }, {
                JgjCommonToast.instance().showShortToast(activity, "验证码发送失败", -2)
            })
    }
}
