/*
 * Read-only flipper entry with a priority for callers to compare. The single-text constructor
 * turns null or "" into a null list rather than a one-item list.
 */
package com.torlanex.userimpl.bean

import com.torlanex.userimpl.bean.vo.MyWorkBlockFlipperVo

/**
 * 轮播文案，priority 高的不被低的替换
 */
class MyWorkBlockFlipperCompat(
    val priority: Int,
    private val texts: List<CharSequence>?,
    private val link: String?,
) : MyWorkBlockFlipperVo {

    constructor(priority: Int, text: String?, link: String?) :
        this(priority, if (text.isNullOrEmpty()) null else listOf<CharSequence>(text), link)

    override fun texts(): List<CharSequence>? = texts

    override fun link(): String? = link
}
