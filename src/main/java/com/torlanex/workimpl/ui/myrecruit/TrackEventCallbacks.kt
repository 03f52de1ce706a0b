/*
 * Holds optional tracking handlers for one item type T and exposes them under shorter property
 * names such as modify, stop and groupBomb. The constructor only stores them.
 */
package com.torlanex.workimpl.ui.myrecruit

/**
 * 我的招工列表的埋点回调：按钮点击、条目点击与曝光
 */
class TrackEventCallbacks<T>(
    onModifyClickEvent: ((T) -> Unit)? = null,
    onFullClickEvent: ((T) -> Unit)? = null,
    onDeleteClickEvent: ((T) -> Unit)? = null,
    onStopClickEvent: ((T) -> Unit)? = null,
    onGroupBombClickEvent: ((T) -> Unit)? = null,
    onClickBtnEvent: ((T) -> Unit)? = null,
    onDisplayEvent: ((T) -> Unit)? = null
) {
    val modify: ((T) -> Unit)? = onModifyClickEvent
    val full: ((T) -> Unit)? = onFullClickEvent
    val delete: ((T) -> Unit)? = onDeleteClickEvent
    val stop: ((T) -> Unit)? = onStopClickEvent
    val groupBomb: ((T) -> Unit)? = onGroupBombClickEvent
    /** 点击条目进入详情 */
    val detail: ((T) -> Unit)? = onClickBtnEvent
    /** 条目曝光 */
    val scan: ((T) -> Unit)? = onDisplayEvent
}
