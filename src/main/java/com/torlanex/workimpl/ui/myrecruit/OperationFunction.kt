/*
 * Ranks card operations by level, lowest first. All sticky variants share level 6, so level alone
 * cannot order them against each other.
 */
package com.torlanex.workimpl.ui.myrecruit

/**
 * 我的招工列表卡片上的操作按钮；level 小的优先显示（每张卡片最多 4 个），level 6 为各种置顶按钮，同一时刻只显示一个
 */
enum class OperationFunction(val level: Int) {
    PUBLISH(1),
    RESET(2),
    MODIFY(3),
    EXPEND(4),
    REFRESH(5),
    STICKY_WORK_TOP(6),
    STICKY_START_WORK_TOP(6),
    STICKY_WORK_CANCEL_TOP(6),
    STICKY_WORK_LENGTHEN_TOP(6),
    STICKY_WORK_CONTINUE_TOP(6),
    STICKY_WORK_SUBSCRIBE_TOP(6),
    STICKY_WORK_CANCEL_SUBSCRIBE_TOP(6),
    STOP(7),
    FULL(8)
}
