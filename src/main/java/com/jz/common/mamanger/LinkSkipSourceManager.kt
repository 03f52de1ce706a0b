/*
 * Keeps the last source string in a volatile field and returns "" while it is unset or set to
 * null.
 */
package com.jz.common.mamanger

/**
 * 外部链接(推送、深链)打开应用时带来的来源，登录等接口上报
 */
object LinkSkipSourceManager {
    @Volatile
    private var source: String? = null

    @JvmStatic
    fun saveSource(source: String?) {
        this.source = source
    }

    @JvmStatic
    fun getSource(): String = source ?: ""
}
