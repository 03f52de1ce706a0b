/*
 * Plain holder that pairs a numeric account error code with its message.
 */
package com.torlanex.userimpl.ui.login

/**
 * 账号异常(如 10105 永久封号)
 */
class AccountException {
    var code: Int = 0
    var msg: String? = null
}
