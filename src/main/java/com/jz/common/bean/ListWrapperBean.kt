/*
 * Generic holder for a response whose payload is one nullable list.
 */
package com.jz.common.bean

/**
 * 列表包装
 */
class ListWrapperBean<T> {
    var list: List<T>? = null
}
