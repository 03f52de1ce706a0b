/*
 * Provides IUserRoleService with an empty init and no state of its own.
 */
package com.torlanex.userimpl.serviceimpl

import android.content.Context
import com.jz.common.compat.service.IUserRoleService

/**
 * 用户身份服务的提供者(/userService/userRole)
 */
class UserRoleService : IUserRoleService {
    override fun init(context: Context) {
    }
}
