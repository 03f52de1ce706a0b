package com.jz.common.compat.service

import com.jz.scaffold.keel.service.IService

/**
 * 用户身份服务(/userService/userRole)，由用户模块提供
 */
interface IUserRoleService : IService
