/*
 * Decides whether a URL belongs to the new H5 pages, and for those URLs appends the current
 * tracking page as forward_page.
 */
package com.torlanex.jlongg.main.msg

import com.jz.common.meerkat.event.MarkCompatUtil
import java.net.URLEncoder

/**
 * 新 H5 域名的页面：相对路径，或旧(nm.host)/新(h5.host)H5 域名下的地址
 */
object NewHostHelper {
    private const val OLD_HOST = "https://nm.host.example/"
    private const val NEW_HOST = "https://h5.host.example/"

    /** 新域名页面的地址带上来源页(埋点页面路径)forward_page；其它地址原样返回 */
    fun addForwardPage(url: String): String {
        // A URL that already has forward_page is returned unchanged, so calling this twice adds
        // the parameter only once.
        if (!urlIsNewHost(url) || url.contains("forward_page=")) return url
        val page = MarkCompatUtil.getMarKatPage()
        if (page.isEmpty()) return url
        val separator = if (url.contains("?")) "&" else "?"
        return url + separator + "forward_page=" + URLEncoder.encode(page, "UTF-8")
    }

    fun urlIsNewHost(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // Any URL without "http" counts as a relative page of the new host.
        return !url.contains("http") || url.startsWith(OLD_HOST) || url.startsWith(NEW_HOST)
    }
}
