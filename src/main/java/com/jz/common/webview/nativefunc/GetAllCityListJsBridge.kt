/*
 * Replies 0 with every city as an object holding code, name and parent_code.
 */
package com.jz.common.webview.nativefunc

import android.os.Handler
import android.os.Looper
import com.jz.common.city.repo.CityDataRepo
import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * getAllCityList：回复全部城市数据
 */
class GetAllCityListJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        // Reads the repository on a new thread for each call.
        Thread {
            val list = CityDataRepo.getAllCityDataList()
            val array = JSONArray()
            list.forEach {
                // A null parent code is sent as an empty string.
                array.put(JSONObject().put("code", it.code).put("name", it.name).put("parent_code", it.parentCode ?: ""))
            }
            // The reply is posted back to the main looper.
            Handler(Looper.getMainLooper()).post { jsFuncCallback.reply(0, array) }
        }.start()
    }
}
