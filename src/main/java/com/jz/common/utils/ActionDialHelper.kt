/*
 * Watches the call state after the app opens the dialer, and fires a callback once a call that
 * went off hook returns to idle. One listener and its TelephonyManager are kept in object-wide
 * fields, so a new start first unregisters the previous listener. stopListenDialStatus must be
 * called to release it.
 */
package com.jz.common.utils

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/**
 * 拨号状态监听：拨打电话时开始监听通话状态，回到应用/切到后台时停止
 */
object ActionDialHelper {
    private var telephonyManager: TelephonyManager? = null
    private var listener: PhoneStateListener? = null

    /** 开始监听通话状态，通话结束(回到空闲)时回调 */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun startListenDialStatus(context: Context, onIdle: () -> Unit) {
        // Drops any earlier listener, so two dial sessions never both fire onIdle.
        stopListenDialStatus()
        val tm = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        // Belongs to this listener instance only. An IDLE that arrives before any OFFHOOK, such as
        // the state before the call starts, is ignored.
        var offHook = false
        val l = object : PhoneStateListener() {
            @Deprecated("Deprecated in Java")
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) offHook = true
                if (state == TelephonyManager.CALL_STATE_IDLE && offHook) {
                    // Reset so that a second call in the same session fires onIdle again.
                    offHook = false
                    onIdle()
                }
            }
        }
        // If listen throws SecurityException, the fields stay null, nothing is registered and
        // onIdle never fires.
        try {
            tm.listen(l, PhoneStateListener.LISTEN_CALL_STATE)
            telephonyManager = tm
            listener = l
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun stopListenDialStatus() {
        // Unregisters with LISTEN_NONE on the same TelephonyManager. Does nothing when no listener
        // was registered.
        listener?.let { telephonyManager?.listen(it, PhoneStateListener.LISTEN_NONE) }
        listener = null
        telephonyManager = null
    }
}
