package com.torlanex.jlongg.dialog.notify

/**
 * 通知的落地页类型(4、7 为 H5 页面)对应的 H5 页面路径
 */
object NotifyH5PageHelper {

    /**
     * 落地页类型对应的页面路径；代码中没有这些 H5 页面的路径表，均为空，
     * 调用方因此不在 H5 页面上展示这类通知
     */
    @JvmStatic
    fun getPagePath(pageType: Int): String = ""
}
