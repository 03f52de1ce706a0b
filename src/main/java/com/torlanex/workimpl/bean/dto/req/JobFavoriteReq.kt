package com.torlanex.workimpl.bean.dto.req

/** 收藏/取消收藏招工：operator 1 收藏，0 取消 */
data class JobFavoriteReq(
    var operator:Int
)
