/*
 * Lists the operations on a user's own posting, each pairing the text shown on its button with a
 * level; several operations share a level, such as the six at 7.
 */
package com.torlanex.workimpl.ui.workdetail

enum class MineWorkOperation(val value: String, val level: Int) {
    /**
     * DEFAULT is the only negative level.
     */
    DEFAULT("默认", -1),
    WORK_DELETE("删除", 1),
    WORK_EDITOR("修改", 2),
    WORK_FULL("已招满", 3),
    WORK_STOP("停止招聘", 4),
    WORK_AGAIN("重新发布", 5),
    WORK_GROUP_BOMB("群发炸弹", 6),
    WORK_VIEW_GROUP_BOMB("查看群发", 6),
    WORK_TOP("置顶", 7),
    WORK_SUBSCRIBE_TOP("预约置顶", 7),
    WORK_LENGTHEN_TOP("延长置顶", 7),
    WORK_CANCEL_TOP("取消置顶", 7),
    WORK_CONTINUE_TOP("继续置顶", 7),
    WORK_CANCEL_SUBSCRIBE_TOP("取消预约置顶", 7),
    WORK_FIT_PERSON("合适的人", 8),
    WORK_HIGH_PERSON("优质牛人", 8),
    WORK_EXTENDED_RECRUITMENT("延长招聘",9),
    WORK_PUBLISH("发布岗位",10)
}
