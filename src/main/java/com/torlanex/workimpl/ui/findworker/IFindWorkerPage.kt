package com.torlanex.workimpl.ui.findworker

/**
 * 找工人页面：顶部找活名片上的"置顶"按钮通过它打开置顶页。
 */
interface IFindWorkerPage {
    /** 打开置顶页，type 为置顶类型（找活名片传 2）。 */
    fun openStickPage(type: Int)
}
