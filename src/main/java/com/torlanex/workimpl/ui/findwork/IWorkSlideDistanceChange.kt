/*
 * Implemented by the host page, which receives only a yes/no flag and never the actual scroll
 * distance.
 */
package com.torlanex.workimpl.ui.findwork

/** 宿主页面：找活列表滑动是否超过一屏（用于切换底部按钮图标） */
interface IWorkSlideDistanceChange {
    fun onDistanceChange(isSurpassOneScreen: Boolean)
}
