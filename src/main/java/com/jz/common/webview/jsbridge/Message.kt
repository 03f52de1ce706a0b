/*
 * A bridge message with five optional string fields, converted to and from JSON under the same key
 * names. toJson writes only the non-null fields. toObject reads a key only when it is present and
 * not JSON null, so absent and null keys both become null. toArrayList parses a JSON array of such
 * objects.
 */
package com.jz.common.webview.jsbridge

import org.json.JSONArray
import org.json.JSONObject

/**
 * 原生与 H5 之间传递的一条消息
 */
class Message {
    var callbackId: String? = null
    var responseId: String? = null
    var responseData: String? = null
    var data: String? = null
    var handlerName: String? = null

    fun toJson(): String {
        val json = JSONObject()
        callbackId?.let { json.put(CALLBACK_ID, it) }
        responseId?.let { json.put(RESPONSE_ID, it) }
        responseData?.let { json.put(RESPONSE_DATA, it) }
        data?.let { json.put(DATA, it) }
        handlerName?.let { json.put(HANDLER_NAME, it) }
        return json.toString()
    }

    companion object {
        private const val CALLBACK_ID = "callbackId"
        private const val RESPONSE_ID = "responseId"
        private const val RESPONSE_DATA = "responseData"
        private const val DATA = "data"
        private const val HANDLER_NAME = "handlerName"

        /**
         * optString would return the text "null" for a JSON null, so isNull is checked first.
         * Non-string values come back in string form, so 5 becomes "5".
         */
        private fun JSONObject.str(key: String): String? = if (has(key) && !isNull(key)) optString(key) else null

        @JvmStatic
        fun toObject(json: JSONObject): Message = Message().apply {
            callbackId = json.str(CALLBACK_ID)
            responseId = json.str(RESPONSE_ID)
            responseData = json.str(RESPONSE_DATA)
            data = json.str(DATA)
            handlerName = json.str(HANDLER_NAME)
        }

        @JvmStatic
        fun toArrayList(jsonStr: String?): List<Message> {
            val list = ArrayList<Message>()
            // A null or empty input returns an empty list, never null.
            if (jsonStr.isNullOrEmpty()) return list
            try {
                val array = JSONArray(jsonStr)
                for (i in 0 until array.length()) {
                    list.add(toObject(array.getJSONObject(i)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }
    }
}
