/*
 * Holds a user's extra profile data, with each field bound to a JSON key through Gson's
 * SerializedName, and serves it through the UserInfoExtraVo and IUserInfoExtra interfaces. Most
 * accessors read through the nested userProfile, identityLabels, authInfo or myJobWorkerInfo
 * objects. Where a return type is non-null, they turn a missing object or field into 0, false or
 * an empty value. The class keeps no state beyond its mutable fields, and its methods need no call
 * order.
 */
package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName
import com.torlanex.userimpl.bean.vo.UserInfoExtraVo
import com.jz.common.compat.bean.IUserInfoExtra

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments; absent
 * keys leave nulls, except the two strings, which start empty.
 */
data class UserInfoExtraDto(
        @SerializedName("user_info")
        var userProfile: UserProfileExtraDto? = null,
        @SerializedName("favorite_count")
        var favoriteCount: Int? = null,
        @SerializedName("contacted_count")
        var contactedCount: Int? = null,
        @SerializedName("bean_count")
        var beanCount: Int? = null,
        @SerializedName("temp_bean_count")
        var tempBeanCount: Int? = null,
        @SerializedName("reject_job_count")
        var rejectJobCount: Int? = null,
        @SerializedName("worker_stick_count")
        var workerStickCount: Int? = null,
        @SerializedName("worker_stick_status")
        var workerStickStatus: Int? = null,
        @SerializedName("identity_labels")
        var identityLabels: UserIdentityLabelsDto? = null,
        @SerializedName("verified_info")
        var verifiedInfo: UserVerifiedDto? = null,
        @SerializedName("auth_info")
        var authInfo: UserAuthDto? = null,
        @SerializedName("expect_addr")
        val expectAddr: List<UserExpectAddrDto>? = null,
        @SerializedName("my_job_worker_info")
        var myJobWorkerInfo: UserJobWorkerDto? = null,
        @SerializedName("membership_info")
        var membershipInfo: com.torlanex.userimpl.bean.dto.SuperMemberDto? = null,
        @SerializedName("feedback_num")
        var feedbackNum: Int? = null,
        @SerializedName("recruit_path_flag")
        var recruitPathFlag: Int? = null,
        @SerializedName("online_job_count")
        var onlineJobCount: Int? = null,
        @SerializedName("is_show_invite_user")
        var isShowInviteUser: Int? = null,
        @SerializedName("role_type_group")
        var roleTypeGroup: String? = "",
        @SerializedName("buy_beans_discounts_ab")
        var buyBeansDiscountsAb: String? = "",
) : UserInfoExtraVo, IUserInfoExtra {
        // Packs the identity labels into bit flags: personal is 1, labourer is 2 and company is 4.
        // For example, personal plus company gives 1 or 4 = 5, and missing identityLabels gives 0.
        override fun certification(): Int {
                var certification = 0
                if (identityLabels?.personal == true) certification = certification or (1 shl 0)
                if (identityLabels?.labourer == true) certification = certification or (1 shl 1)
                if (identityLabels?.company == true) certification = certification or (1 shl 2)
                return certification
        }

        // Stays nullable, unlike resumePerfectness below, which turns the same field into 0.
        override fun cvCompletion() = userProfile?.resumePerfectness

        override fun cvRefreshTimestamp(): Long? = userProfile?.freshCardTime

        override fun workStatusText(): CharSequence? = userProfile?.workStatusText

        override fun workStatusCode(): Int? = userProfile?.workStatus

        // True only when the profile's flag equals 1; a missing profile gives false.
        override val isVip get() = userProfile?.isVip == 1


        // A missing authInfo or status yields null, which the set does not contain, so the result
        // is false.
        override fun verified() = setOf(1, 4).contains(authInfo?.companyAuthStatus)

        override fun company() = userProfile?.company

        // A missing userProfile gives 0, the same as a profile without its role type.
        override fun userRole() = userProfile?.userRoleType ?: 0

        // The bare name inside the body resolves to the constructor property, not to this
        // function.
        override fun rejectJobCount() = rejectJobCount ?: 0

        override fun workStickCount(): Int = workerStickCount ?: 0

        override fun workStickStatus(): Int = workerStickStatus ?: 0

        // True only when profileSetting equals 1; a null profile gives false.
        override fun isPublishedBusinessCard(): Boolean = userProfile?.profileSetting == 1

        override fun realName(): CharSequence? = userProfile?.realName

        override fun showName(): CharSequence? = userProfile?.showName

        override fun userPhone(): CharSequence? = userProfile?.telephone

        override fun avatarLink() = userProfile?.headPic

        // Matches by prefix; a null avatar link gives false.
        override val isDefaultAvatarLink: Boolean get() = avatarLink()?.startsWith("media/default_imgs/headpic") == true

        // Turns a null list from JSON into an empty list.
        override val expectAddress: List<UserExpectAddrDto> get() = expectAddr.orEmpty()

        override fun onlineJobCount(): Int = onlineJobCount ?: 0

        override fun resumePerfectness() = userProfile?.resumePerfectness ?: 0

        override fun myJobWorkerViewTotalCount(): Int = myJobWorkerInfo?.worker?.viewTotalCount ?: 0

        // A missing profile or time gives 0.
        override val approachTime: Long get() = userProfile?.approachTime ?: 0

        override val createTime: Long get() = userProfile?.createTime ?: 0

        // Passes the raw value through, null included, unlike the counts above, which fall back to
        // 0.
        override fun getIsShowInviteUser(): Int? = isShowInviteUser

        override val userRoleTypeGroup: String get() = roleTypeGroup.orEmpty()
}
