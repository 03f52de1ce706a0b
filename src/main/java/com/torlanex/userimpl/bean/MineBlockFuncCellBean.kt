/*
 * Gson-parsed function cell that is its own MineBlockFuncCellVo, mapping the numbered server
 * fields onto the interface's roles.
 */
package com.torlanex.userimpl.bean

import com.google.gson.annotations.SerializedName
import com.torlanex.userimpl.bean.vo.MineBlockFuncCellVo

/**
 * “我的”页功能格子(服务端下发或本地补充)
 */
data class MineBlockFuncCellBean(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image_src1")
    var imageSrc1: Any? = null,
    @SerializedName("router_link1")
    var routerLink1: String? = null,
    @SerializedName("image_src2")
    var imageSrc2: Any? = null,
    @SerializedName("image_src3")
    var imageSrc3: Any? = null,
    @SerializedName("width_in_grid")
    var widthInGrid: Int = 1,
    @SerializedName("unread_type")
    var unreadType: Int? = null,
    @SerializedName("unread_num")
    var unreadNum: Int? = null,
) : MineBlockFuncCellVo {
    /**
     * Local-only unread text set through writeUnreadText. Being transient keeps Gson from reading
     * or writing it, and it is outside the data-class equals.
     */
    @Transient
    private var unreadText: CharSequence? = null

    override fun id(): Long? = id
    override fun name(): String? = name
    override fun iconCenter(): Any? = imageSrc1
    /**
     * The mapping crosses: image_src3 is the top-left badge and image_src2 the top-right one.
     */
    override fun iconTopLeft(): Any? = imageSrc3
    override fun iconTopRight(): Any? = imageSrc2
    override fun routerLink(): String? = routerLink1
    /**
     * A server value always wins. Without one, the cell with id -2 gets 3 and any other cell gets
     * null, e.g. id -2 → 3 and id 7 → null.
     */
    override fun unreadType(): Int? = unreadType ?: if (id == -2L) 3 else null
    override fun unreadTypeNum(): Int? = unreadNum
    override fun readUnreadText(): CharSequence? = unreadText
    override fun writeUnreadText(text: CharSequence?) {
        unreadText = text
    }
}
