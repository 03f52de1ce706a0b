package com.jz.common.captcha

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.collection.ArrayMap

/**
 * 验证码Dialog管理类
 */
class H5CaptchaDialogManager {
    companion object {

        /**
         * Holds at most one dialog. Later showDialog calls reuse it and ignore their context until
         * dismissDialog clears the set or the Activity the dialog was made with is finishing or
         * destroyed.
         */
        private val captchaDialogs = mutableSetOf<H5CaptchaDialog>()

        /**
         * 使用ArrayMap存储验证码结果，目前只有2条：ticket和randstr
         */
        private val captchaResultMap: ArrayMap<String, String?> = ArrayMap()

        /**
         * 存储获取验证码结果
         */
        @JvmStatic
        fun putCaptchaParams(ticket: String?, randstr: String?) {
            // Cleared first so only the latest ticket and randstr pair remains.
            captchaResultMap.clear()
            captchaResultMap["ticket"] = ticket
            captchaResultMap["randstr"] = randstr
        }

        /**
         * 获取验证码结果
         */
        @JvmStatic
        fun getCaptchaParams(): Pair<String?, String?> {
            // Returns empty strings, not nulls, when nothing was stored or the result was already
            // read.
            if (captchaResultMap.isEmpty()) {
                return "" to ""
            }

            // One-shot read: after this call, further calls return empty strings until
            // putCaptchaParams runs again.
            val result = captchaResultMap["ticket"] to captchaResultMap["randstr"]
            //获取结果之后，清空map数据
            captchaResultMap.clear()
            return result
        }

        /**
         * 弹出验证码Dialog
         */
        @JvmStatic
        fun showDialog(context: Context?) {
            if (context == null) return

            // The dialog wraps the Activity it was made with in its theme context.
            val ownerActivity = (captchaDialogs.firstOrNull()?.context as? ContextWrapper)?.baseContext as? Activity
            if (ownerActivity != null && (ownerActivity.isFinishing || ownerActivity.isDestroyed)) {
                captchaDialogs.clear()
            }

            val captchaDialog = if (captchaDialogs.isNotEmpty()) {
                captchaDialogs.first()
            } else {
                H5CaptchaDialog(context)
            }

            captchaDialogs.add(captchaDialog)

            captchaDialog.loadCaptcha()
        }

        /**
         * 隐藏验证码Dialog
         */
        @JvmStatic
        fun dismissDialog() {
            val captchaDialog = captchaDialogs.firstOrNull()
            captchaDialog?.dismiss()
            captchaDialogs.clear()
        }
    }
}
