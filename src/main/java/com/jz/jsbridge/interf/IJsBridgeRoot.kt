package com.jz.jsbridge.interf

/**
 * A route table: puts method name → handler class entries into the map.
 */
interface IJsBridgeRoot {
    fun loadInto(routes: MutableMap<String, Class<out IJsBridge>>)
}
