package com.jz.common.dialog.appupdate

/**
 * App升级弹窗的数据
 */
class AppUpdateInfo {
    var forceUpdate: Boolean = false //是否强制更新
    var manualUpdate: Boolean = false //是否手动更新
    var updateVersion: String? = null //更新版本名称
    var updateContent: String? = null //更新内容
    var downloadUrl: String? = null //安装包下载地址
    var installPath: String? = null //已下载安装包的路径
    var viewBgResId: Int = 0 //弹窗背景
    var bottomNoticeText: String? = null //底部提示文字
    var bottomNoticeTextColorResId: Int = 0 //底部提示文字颜色
}
