/*
 * Reads and writes tokens in the private "jlongg" SharedPreferences, keeping the login token and
 * the TOKEN_WECOM token under separate keys. readToken returns null until writeToken has run.
 * Writes go through apply, so the value is in memory at once and reaches disk later. Values are
 * stored exactly as passed, with nothing added.
 */
package com.torlanex.userimpl.serviceimpl

import android.content.Context
import com.jz.common.interfaci.token.ITokenManager

/**
 * 登录 token 的读写(/userService/tokenManager)：保存在 "jlongg" 偏好的 TOKEN 下，值形如 "A <token>"，
 * 与登录同步数据时保存的位置相同。
 */
class TokenManagerService : ITokenManager {
    private companion object {
        const val STORE = "jlongg"
        const val KEY_TOKEN = "TOKEN"
        const val KEY_TOKEN_WECOM = "TOKEN_WECOM"
    }

    override fun init(context: Context) {
    }

    override fun readToken(context: Context): String? =
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(KEY_TOKEN, null)

    override fun writeToken(context: Context, token: String) {
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply()
    }

    override fun writeTokenOfWeCom(context: Context, token: String) {
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN_WECOM, token).apply()
    }
}
