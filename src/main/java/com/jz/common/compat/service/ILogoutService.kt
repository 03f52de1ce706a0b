/*
 * Service contract whose single call clears the local login state.
 */
package com.jz.common.compat.service

import com.jz.scaffold.keel.service.IService

/**
 * 退出登录(清除本地登录状态)
 */
interface ILogoutService : IService {
    fun logout()
}
