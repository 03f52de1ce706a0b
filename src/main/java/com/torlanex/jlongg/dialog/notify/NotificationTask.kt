package com.torlanex.jlongg.dialog.notify

import java.io.Serializable

/**
 * Equality and hashing cover every field, so changing one while the task sits in a hash set or map
 * key loses it; new fields must stay serializable.
 */
data class NotificationTask
/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
constructor(
/** 编号 */
    var id: Int = 0,
/** 任务通知ID */
    var messageId: String = "",
/** 角色 */
    var target: String = "",
/** 任务图标 */
    var icon: String = "",
/** 任务标题 */
    var title: String = "",
/** 任务内容*/
    var content: String = "",
/** 按钮文本 */
    var button_text: String = "",
/** 跳转地址*/
    var url: String = "",
/** ios跳转地址*/
    var ios_url: String = "",
/** android跳转地址*/
    var android_url: String = "",
/** 跳转地址类型 */
    var url_type: Int = 0,
/** 落地页类型 */
    var page_type: Int = 0,
/** 通知类型 */
    var type: Int = 0,
/** 显示时间 */
    var display_time: Int = 0,
/** 弹窗样式 */
    var layoutType:Int = 0,
/** 是否工作详情 */
    var work_detail:Boolean = false,
/** 是否需要统计点击数 */
    var click_tracked:Boolean = false,
/** 是否是聊天消息 */
    var is_chat:Boolean = false,
/** 有效期截止时间 */
    var valid_time: Long = 0,
/** 开始展示的时间(毫秒)，展示时记录 */
    var show_time: Long = 0,
/** 展示结束时是否自动执行按钮操作 */
    var is_button_full_show: Boolean = false) :Serializable {

    /** 同 is_chat */
    var isChat: Boolean
        get() = is_chat
        set(value) {
            is_chat = value
        }
}
