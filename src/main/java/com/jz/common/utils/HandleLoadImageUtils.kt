/*
 * Turns a server-relative image path into a full URL; blank input gives "".
 */
package com.jz.common.utils

/**
 * 图片地址：服务端返回的相对路径补上 CDN 域名
 */
object HandleLoadImageUtils {
    private const val CDN_HOST = "https://cdn.example/"

    @JvmStatic
    fun getLoadUrl(link: String?): String {
        if (link.isNullOrBlank()) return ""
        // Absolute, file, content and slash-rooted paths pass through unchanged. A relative path
        // such as "img/a.png" gets CDN_HOST prefixed.
        if (link.startsWith("http://") || link.startsWith("https://") || link.startsWith("file:") ||
            link.startsWith("content:") || link.startsWith("/")
        ) return link
        return CDN_HOST + link
    }
}
