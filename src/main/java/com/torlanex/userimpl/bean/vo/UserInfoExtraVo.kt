/*
 * Read-only contract for the profile data a user-info screen shows: identity, work status,
 * certification, contact, company, job and resume figures, and expected addresses. Counters and
 * timestamps with default bodies return 0 (userRole returns 1), so an implementation overrides
 * only what its data source supplies. Certification levels are bit flags held in the companion
 * object.
 */
package com.torlanex.userimpl.bean.vo

import com.torlanex.userimpl.bean.dto.CompanyDto
import com.torlanex.userimpl.bean.dto.UserExpectAddrDto

/**
 * 描述：用户扩展信息Vo，与[UserVo]主要区别是 [showName] 可能指代备注
 */
interface UserInfoExtraVo {

    fun avatarLink(): String?

    /**
     * 是否为默认头像链接
     */
    val isDefaultAvatarLink: Boolean

    fun realName(): CharSequence?

    /**
     * 显示名称，可能包含备注
     */
    fun showName(): CharSequence?

    /**
     * 工作状态码,方便用
     */
    fun workStatusCode(): Int?

    /**
     * 用气泡显示的状态
     */
    fun workStatusText(): CharSequence?

    fun certification(): Int?

    /**
     * @see USER_CERTIFICATION_REAL_NAME
     * @see USER_CERTIFICATION_WORKER
     * @see USER_CERTIFICATION_COMPANY
     */
    fun verified(): Boolean

    fun userPhone(): CharSequence?

    fun company(): CompanyDto?

    /**
     * 认识时间，是授权基础信息时间，“0”代表未展示
     */
    val approachTime: Long get() = 0

    /**
     * Defaults to 0, so implementations without view statistics need not override it.
     */
    fun myJobWorkerViewTotalCount(): Int = 0

    /**
     * 用户简历完整度
     * 0-49，空白，为填写简历；
     * 50-69，良；
     * 70-89，优；
     * 90-100，完美；
     *
     * 如果为找工大神，那么就为'找工大神'
     */
    fun resumePerfectness(): Int = 0

    /**
     * 在线工作数量
     */
    fun onlineJobCount(): Int = 0

    /**
     * 已驳回工作数量
     */
    fun rejectJobCount(): Int = 0

    /**
     * 是否已发布名片
     */
    fun isPublishedBusinessCard(): Boolean

    /**
     * 是否为vip
     */
    val isVip: Boolean

    /**
     * 认识时间，是授权基础信息时间，“0”代表未展示
     */
    val createTime: Long get() = 0

    /**
     * 配置置顶工作的权限
     */
    fun workStickStatus(): Int = 0

    /**
     * 已置顶的工作数量
     */
    fun workStickCount(): Int = 0

    /**
     * 我的简历刷新时间
     */
    fun cvRefreshTimestamp(): Long?

    /**
     * 我的简历完整度
     */
    fun cvCompletion(): Int?

    /**
     * 我的期望求职地址
     */
    val expectAddress: List<UserExpectAddrDto>

    /**
     * 职位名称
     */
    fun userRole(): Int = 1

    /**
     * The certification constants are single bits, so several can be combined in one
     * certification() value.
     */
    companion object {
        /**
         * Zero means no certification bit is set.
         */
        const val USER_CERTIFICATION_NONE = 0
        const val USER_CERTIFICATION_REAL_NAME = 1 shl 0
        const val USER_CERTIFICATION_WORKER = 1 shl 1
        /**
         * Values are 1, 2 and 4. For example, real-name plus company certification gives 1 or 4 =
         * 5, and a flag is tested with certification() and USER_CERTIFICATION_COMPANY != 0.
         */
        const val USER_CERTIFICATION_COMPANY = 1 shl 2
    }

}
