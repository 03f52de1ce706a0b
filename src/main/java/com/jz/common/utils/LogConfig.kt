/*
 * Lazily created singleton exposing the app version name and code. Each value is read once, on
 * first access, from AppGlobal's application, which must exist by then.
 */
package com.jz.common.utils

import com.jz.common.AppGlobal
import com.jz.common.mamanger.AppConfigManager

/**
 * 日志公共字段：应用版本
 */
class LogConfig private constructor() {
    val appVersionName: String by lazy { AppConfigManager.getVersionName(AppGlobal.instance.application) }
    val appVersionCode: Long by lazy { AppConfigManager.getVersionCode(AppGlobal.instance.application) }

    companion object {
        private val INSTANCE by lazy { LogConfig() }

        @JvmStatic
        fun getInstance(): LogConfig = INSTANCE
    }
}
