/*
 * Opens the dialer with the trimmed number filled in. A null context or a blank number does
 * nothing.
 */
package com.jz.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 打电话：打开拨号盘并填入号码(不直接呼出)
 */
object CallPhoneUtils {
    @JvmStatic
    fun callPhone(context: Context?, phone: String?) {
        if (context == null || phone.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()))
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Exceptions, such as no app handling ACTION_DIAL, are printed and swallowed.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
