/*
 * Keeps one boolean in DataStoreProxy under account_sound. Reads default to true, so sound counts
 * as on until something stores false.
 */
package com.torlanex.userimpl.config

import com.jz.basic.datastore.DataStoreProxy

/**
 * 个人设置的本地存储
 */
object UserSetDataStoreProxyUtil {
    /** 记工声音开关，与设置页 "account_sound" 一致 */
    private const val KEY_ACCOUNT_SOUND = "account_sound"

    @JvmStatic
    fun getAccountSoundValue(): Boolean =
        DataStoreProxy.instance().getValue(KEY_ACCOUNT_SOUND, true)

    @JvmStatic
    fun setAccountSoundValue(open: Boolean) {
        DataStoreProxy.instance().putValue(KEY_ACCOUNT_SOUND, open)
    }
}
