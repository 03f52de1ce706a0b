/*
 * Keeps an invite code in DataStoreProxy under one fixed key. Saving null stores an empty string,
 * which getInviteCode turns back into null.
 */
package com.jz.common.compat.util

import com.jz.basic.datastore.DataStoreProxy

/**
 * 通过邀请链接打开应用时带来的邀请码(登录时上报)
 */
object MobLinkSceneUtil {
    private const val KEY_INVITE_CODE = "common_mob_link_invite_code"

    @JvmStatic
    fun saveInviteCode(code: String?) {
        DataStoreProxy.instance().putValue(KEY_INVITE_CODE, code ?: "")
    }

    @JvmStatic
    fun getInviteCode(): String? = DataStoreProxy.instance().getValue(KEY_INVITE_CODE, "")?.takeIf { it.isNotEmpty() }
}
