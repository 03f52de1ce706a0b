/*
 * Opens a map app at the page's address and shows a toast when none can open it.
 */
package com.jz.common.webview.nativefunc

import android.net.Uri
import com.jz.jsbridge.interf.IJsFuncCallback
import com.jz.scaffold.popup.toast.JgjCommonToast

/**
 * goSeeAddr：用地图查看地址
 */
class GoSeeAddressJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        val lat = json.optString("lat")
        val lng = json.optString("lng")
        val name = json.optString("address")
        // With both coordinates, e.g. lat 39.9 and lng 116.4, the URI is
        // geo:39.9,116.4?q=39.9,116.4 plus the encoded name; otherwise it is geo:0,0 with a name
        // query.
        val uri = if (lat.isNotEmpty() && lng.isNotEmpty()) "geo:$lat,$lng?q=$lat,$lng(${Uri.encode(name)})" else "geo:0,0?q=${Uri.encode(name)}"
        if (!activity.openExternally(uri)) JgjCommonToast.instance().showShortToast(activity, "未找到可用的地图应用", 0)
    }
}
