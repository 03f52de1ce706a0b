package com.jz.jsbridge.interf

/**
 * Answers a page's bridge call; data is the JSON result.
 */
fun interface IJsFuncCallback {
    fun onCallback(data: String?)
}
