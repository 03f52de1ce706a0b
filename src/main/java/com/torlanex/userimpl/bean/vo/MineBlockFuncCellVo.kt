/*
 * Read access to a function cell plus one writable slot: writeUnreadText stores locally built text
 * that readUnreadText later returns, kept apart from the server count unreadTypeNum.
 */
package com.torlanex.userimpl.bean.vo

/**
 * “我的”页功能格子
 */
interface MineBlockFuncCellVo {
    fun id(): Long?

    fun name(): String?

    /** 主图标：资源 id 或图片地址 */
    fun iconCenter(): Any?

    /** 左上角标图：资源 id 或图片地址，空串视为无 */
    fun iconTopLeft(): Any?

    /** 右上角标图：资源 id 或图片地址，空串视为无 */
    fun iconTopRight(): Any?

    /** 跳转链接 */
    fun routerLink(): String?

    /** 未读提示方式：2 红点 3 角标文字 */
    fun unreadType(): Int?

    /** 服务端下发的未读数 */
    fun unreadTypeNum(): Int?

    /** 本地写入的未读文案 */
    fun readUnreadText(): CharSequence?

    fun writeUnreadText(text: CharSequence?)
}
