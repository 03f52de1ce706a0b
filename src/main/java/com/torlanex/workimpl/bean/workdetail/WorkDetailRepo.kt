/*
 * Wraps the work detail response and adds local helpers. isSelf matches the project's uid against
 * the logged-in user, isHiring checks four status flags, and remainderDeadlineDay turns a deadline
 * in seconds into whole days left.
 */
package com.torlanex.workimpl.bean.workdetail

import com.jz.common.bean.EconomicalBean
import com.jz.common.bean.MassBombBean
import com.jz.common.bean.NumInfoBean
import com.jz.common.mamanger.UserManager
import kotlin.math.ceil

/**
 * 招工详情（service/jobs/detail）。project 为招工信息，publish_user 为发布人，my_info 为当前用户相对该招工的状态。
 * economicalEquity、bindOfficial 由详情页另行查询后填入；clickInquire 为点击快速提问时要发送的内容。
 */
data class WorkDetailRepo(
    val project: WorkDetailProject? = null,
    val publish_user: WorkUserInfo? = null,
    val my_info: WorkUserInfo? = null,
    var work_type_properties: List<WorkTypeProperty>? = null,
    /** 埋点内容 ID */
    var features: String? = null,
    var mass_bomb: MassBombBean? = null,
    var numInfo: NumInfoBean? = null,
    var jobDetailsChatSwitch: Boolean = false,
    var economicalEquity: EconomicalBean? = null,
    var bindOfficial: Boolean? = null
) {
    @Transient
    private var clickInquire: String? = null

    fun getClickInquire(): String? = clickInquire

    fun setClickInquire(text: String?) {
        clickInquire = text
    }

    /**
     * A null value counts as false.
     */
    fun isBindOfficial(): Boolean = bindOfficial == true
}

/** 是否自己发布的招工 */
@JvmName("isSelfOf")
fun isSelf(repo: WorkDetailRepo?): Boolean {
    val uid = repo?.project?.uid ?: return false
    // Requires login, a non-empty uid and an exact string match, and any null link in the chain
    // returns false.
    return UserManager.isLogin() && uid.isNotEmpty() && uid == UserManager.getUserId()
}

fun WorkDetailRepo?.isSelf(): Boolean = isSelf(this)

/** 是否仍在招：已上架、未关闭、未过期、未失效 */
fun WorkDetailRepo?.isHiring(): Boolean {
    val p = this?.project ?: return false
    return p.is_online == 1 && p.is_closed == 0 && p.is_expired == 0 && !p.is_invalid
}

/** 距投递截止的剩余天数，未设置截止时间时为 0 */
fun WorkDetailRepo?.remainderDeadlineDay(): Long = this?.project?.deadline.secondsToDay()

/** 截止时间（秒级时间戳）距现在还有几天，不足一天按一天算，已过期为 0 */
@JvmName("secondsToDayOf")
fun secondsToDay(seconds: Long?): Long {
    if (seconds == null || seconds <= 0) return 0
    val left = seconds * 1000 - System.currentTimeMillis()
    // Rounds up, so a deadline 1.5 days away gives ceil(1.5) = 2 and one 10 minutes away gives 1.
    return if (left <= 0) 0 else ceil(left / 86_400_000.0).toLong()
}

fun Long?.secondsToDay(): Long = secondsToDay(this)
