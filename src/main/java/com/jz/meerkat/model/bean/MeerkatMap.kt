package com.jz.meerkat.model.bean

/**
 * Properties of one analytics event, filled with chained [append] calls.
 */
class MeerkatMap : LinkedHashMap<String, Any?>() {

    fun append(key: String, value: Any?): MeerkatMap {
        put(key, value)
        return this
    }
}
