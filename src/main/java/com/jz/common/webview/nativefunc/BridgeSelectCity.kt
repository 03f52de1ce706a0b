/*
 * Opens the city selector, seeded with the codes the page sends, and replies with the chosen
 * cities.
 */
package com.jz.common.webview.nativefunc

import android.app.Activity
import com.jz.common.city.bean.CityDataBean
import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * bridgeSelectCity：打开城市选择页，回复所选城市
 */
class BridgeSelectCity : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        val codes = ArrayList<String>()
        // Each citycodes entry becomes a string; a missing array gives an empty list.
        json.optJSONArray("citycodes")?.let { for (i in 0 until it.length()) codes.add(it.optString(i)) }
        webViewService?.openCitySelector(activity, codes) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@openCitySelector
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val cities = result.data?.getSerializableExtra("cityDataList") as? ArrayList<CityDataBean> ?: return@openCitySelector
            val array = JSONArray()
            // Each city becomes an object with cityname and citycode, sent as an array after 0.
            cities.forEach { array.put(JSONObject().put("cityname", it.name).put("citycode", it.code)) }
            jsFuncCallback.reply(0, array)
        }
    }
}
