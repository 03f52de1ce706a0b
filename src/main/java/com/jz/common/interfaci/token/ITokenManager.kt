package com.jz.common.interfaci.token

import android.content.Context
import com.jz.scaffold.keel.service.IService

/**
 * 登录 token 的读写(值形如 "A &lt;token&gt;")
 */
interface ITokenManager : IService {
    fun readToken(context: Context): String?
    fun writeToken(context: Context, token: String)
    fun writeTokenOfWeCom(context: Context, token: String)
}
