package com.jz.common.interfaci.i

/**
 * 主页对外提供的操作
 */
interface IAppMainPageExternal {
    /** 显示/隐藏底部导航 */
    fun setBottomTabLayoutVisibility(isVisibility: Boolean)
}
