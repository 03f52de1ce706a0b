/*
 * Supplies one flipper entry: its texts, which may be null, and its link.
 */
package com.torlanex.userimpl.bean.vo

/**
 * “我的工作”区块里轮播的提示文案
 */
interface MyWorkBlockFlipperVo {
    fun texts(): List<CharSequence>?

    /** 点击跳转链接，可为空 */
    fun link(): String?
}
