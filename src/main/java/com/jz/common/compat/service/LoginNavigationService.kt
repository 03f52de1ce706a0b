/*
 * One-method IService contract: startLoginActivity takes no arguments, so the caller passes no
 * Context.
 */
package com.jz.common.compat.service

import com.jz.scaffold.keel.service.IService

interface LoginNavigationService : IService {

    fun startLoginActivity()

}
