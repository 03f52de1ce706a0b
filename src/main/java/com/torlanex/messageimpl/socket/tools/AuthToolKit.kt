/*
 * Builds an authentication sign: a fixed prefix joined with the timestamp text is passed to
 * EncryptUtils.sha1, and that result is returned through byteToHex.
 */
package com.torlanex.messageimpl.socket.tools

import com.jz.basic.tools.EncryptUtils

/**
 * 权限认证的工具类
 *
 */

object AuthToolKit {

    /**
     * 权限签名
     * @param timestamp 当前时间戳
     * @return 认证的sign
     */
    fun sign(timestamp: String): String {

        val keyFront = "YOUR_AUTH_SIGN_SECRET"

        val keyAfter = java.lang.String.format("%s", timestamp)

        val key = keyFront + keyAfter

        val data = EncryptUtils.sha1(key)

        return EncryptUtils.byteToHex(data)
    }
}
