package com.jz.jsbridge.interf

/**
 * Native handler of one bridge method a page can call; data is the call's JSON argument.
 */
interface IJsBridge {
    fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?)
}
