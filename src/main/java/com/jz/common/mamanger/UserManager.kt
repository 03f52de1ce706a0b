/*
 * Answers questions about the current user from an optional IUserService, a token provider,
 * SharedPreferences, DataStoreProxy values and a cached JSON copy of the user info. Login is
 * decided only by a non-blank token. Most getters ask the service found through ServiceHelper
 * first and fall back to CachedUserInfoExtra when the service is absent; some also fall back when
 * it throws. Role, bean count, register time and the work-type list are plain DataStoreProxy
 * values written by the save methods here.
 */
package com.jz.common.mamanger

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.common.AppGlobal
import com.jz.common.bean.worktype.UserInfoWorkType
import com.jz.common.compat.service.IUserService
import com.jz.common.constance.CommonDataStoreConstants
import com.jz.common.interfaci.token.ITokenManager
import com.jz.scaffold.keel.service.ServiceHelper

/**
 * 当前用户信息。只读取已保存的登录状态(token、uid)与用户信息，自身从不产生登录状态。
 */
object UserManager {
    /**
     * SharedPreferences file read directly for the token and uid when the providers do not supply
     * them.
     */
    private const val STORE = "jlongg"
    private const val KEY_TOKEN = "TOKEN"
    private const val KEY_UID = "uid"
    private const val KEY_USER_ROLE = "common_user_role"
    private const val KEY_USER_REGISTER_TIME = "common_user_register_time"
    private const val KEY_USER_CARD_WORK_TYPE = "common_user_card_work_type"
    private const val STORE_USER_DATA = "store_user_data"
    private const val KEY_USER_INFO_EXTRA = "key_user_info_extra"

    private fun userService(): IUserService? = ServiceHelper.getServiceProvider(IUserService::class.java)

    /**
     * The ITokenManager token wins when the provider exists and returns non-null. Only when the
     * provider is absent or returns null is the TOKEN key read from preferences.
     */
    private fun token(context: Context): String? =
        ServiceHelper.getServiceProvider(ITokenManager::class.java)?.readToken(context)
            ?: context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(KEY_TOKEN, null)

    /** 是否已登录：有保存的 token */
    @JvmStatic
    fun isLogin(): Boolean = isLogin(AppGlobal.instance.application)

    @JvmStatic
    fun isLogin(context: Context?): Boolean {
        // Any context is reduced to its application context, and a null context falls back to
        // AppGlobal's application.
        val ctx = context?.applicationContext ?: AppGlobal.instance.application
        // Blank tokens such as "  " count as logged out.
        return !token(ctx).isNullOrBlank()
    }

    /** 用户 id，未登录为 "" */
    @JvmStatic
    fun getUserId(): String {
        // Logged-out users always get "", even if a uid is still stored.
        if (!isLogin()) return ""
        // An exception from the service is treated the same as a missing uid.
        val uid = try {
            (userService()?.getUserId())
        } catch (e: Exception) {
            null
        }
        if (!uid.isNullOrEmpty()) return uid
        // Reading through all[] instead of getString means a uid stored as a number or as a string
        // both come back via toString. A missing key gives "".
        return AppGlobal.instance.application.getSharedPreferences(STORE, Context.MODE_PRIVATE)
            .all[KEY_UID]?.toString().orEmpty()
    }

    @JvmStatic
    fun getUserPhone(): String {
        val phone = try {
            userService()?.getTelephone()
        } catch (e: Exception) {
            null
        }
        // Only a null phone from the service falls through to the cache; an empty string from the
        // service is returned as is.
        return phone ?: getUserInfoExtra()?.userInfo?.telephone.orEmpty()
    }

    /** 是否实名认证 */
    @JvmStatic
    fun isVerified(): Boolean {
        val service = userService()
        // When a service exists its answer is final. The cache is checked only when no service is
        // registered, and only 1 counts as verified.
        return if (service != null) service.getVerified() == 1 else getUserInfoExtra()?.verifiedInfo?.verified == 1
    }

    @JvmStatic
    fun getRealName(): String? = try {
        // A thrown exception and a null result both fall through to the cached real name, which
        // may also be null.
        userService()?.getUserInfo()?.userRealName
    } catch (e: Exception) {
        null
    } ?: getUserInfoExtra()?.userInfo?.realName

    /** 找活状态 */
    @JvmStatic
    fun getWorkStatus(): Int = userService()?.getWorkStatus() ?: getUserInfoExtra()?.userInfo?.workStatus ?: 0

    /** 企业认证状态，无企业信息为 -1 */
    @JvmStatic
    fun getCompanyAuthStatus(): Int = userService()?.getCompanyStatus() ?: -1

    /** 企业未认证(0 未认证，3 认证未通过) */
    @JvmStatic
    fun isNotCompanyAuth(): Boolean = getCompanyAuthStatus().let { it == 0 || it == 3 }

    /**
     * With no service registered, the user is reported as not new.
     */
    @JvmStatic
    fun isNewUser(): Boolean = userService()?.isNewUser() ?: false

    /** 是否有名片 */
    @JvmStatic
    fun isHaveUserCard(): Boolean = userService()?.hasBusinessCard()
        ?: (getUserInfoExtra()?.userInfo?.hasBusinessCard == 1)

    /** 是否关注了公众号 */
    @JvmStatic
    fun getWeChatAttentionStatus(): Boolean =
        DataStoreProxy.instance().getValue(CommonDataStoreConstants.WECHAT_BIND_OFFICIAL, false)

    /** 当前是否为企业(招工)身份页面：角色为招聘者 */
    @JvmStatic
    fun isEnterprisePage(): Boolean = getUserRole() == 2

    /**
     * 用户角色：1 求职者(找工作)，2 招聘者(招工人)；未选择时返回 [defaultRole]
     */
    @JvmStatic
    @JvmOverloads
    fun getUserRole(defaultRole: Int = 0): Int {
        // Any stored value other than 1 or 2 returns defaultRole, including the 0 written by
        // saveUserRole(null). For example, stored 3 with default 1 gives 1.
        val role = DataStoreProxy.instance().getValue(KEY_USER_ROLE, 0)
        return if (role == 1 || role == 2) role else defaultRole
    }

    @JvmStatic
    fun saveUserRole(role: Int?) {
        // Null is stored as 0, which getUserRole treats as unset.
        DataStoreProxy.instance().putValue(KEY_USER_ROLE, role ?: 0)
    }

    /** 开工豆数量 */
    @JvmStatic
    fun getUserBeans(): Int = DataStoreProxy.instance().getValue(CommonDataStoreConstants.SAVE_USER_BEAN, 0)

    @JvmStatic
    fun saveUserBeans(beans: Int) {
        DataStoreProxy.instance().putValue(CommonDataStoreConstants.SAVE_USER_BEAN, beans)
    }

    /** 注册时间(服务端原值，秒或毫秒) */
    @JvmStatic
    fun getUserRegisterTime(): Long = DataStoreProxy.instance().getValue(KEY_USER_REGISTER_TIME, 0L)

    /** 注册时间(毫秒) */
    @JvmStatic
    fun getUserRegisterMillTime(): Long = getUserRegisterTime().let { if (it in 1..9_999_999_999L) it * 1000 else it }

    /**
     * The value is stored exactly as given. getUserRegisterMillTime later multiplies values from 1
     * to 9,999,999,999 by 1000, so 1,600,000,000 becomes 1,600,000,000,000. Larger values pass
     * through as milliseconds, and 0 stays 0.
     */
    @JvmStatic
    fun saveUserRegisterTime(time: Long) {
        DataStoreProxy.instance().putValue(KEY_USER_REGISTER_TIME, time)
    }

    @JvmStatic
    fun saveUserCardWorkType(list: List<UserInfoWorkType>) {
        // The list is stored as a JSON string under its own key.
        DataStoreProxy.instance().putValue(KEY_USER_CARD_WORK_TYPE, JsonProxy.instance().toJson(list))
    }

    /** 缓存的"我的"用户信息 */
    @JvmStatic
    fun getUserInfoExtra(): CachedUserInfoExtra? {
        // Read from the separate STORE_USER_DATA store, unlike the other DataStoreProxy values
        // here. An empty or missing value means no cache.
        val json = DataStoreProxy.instance().getValue(KEY_USER_INFO_EXTRA, "", STORE_USER_DATA)
        if (json.isNullOrEmpty()) return null
        return try {
            JsonProxy.instance().fromJson(json, CachedUserInfoExtra::class.java)
        } catch (e: Exception) {
            // Malformed JSON yields null instead of throwing, so callers see the same result as an
            // empty cache.
            null
        }
    }

    /**
     * Gson shape of the cached JSON. Every field is nullable with a null default, so partial JSON
     * still parses.
     */
    data class CachedUserInfoExtra(
        @SerializedName("user_info") val userInfo: CachedUserInfo? = null,
        @SerializedName("verified_info") val verifiedInfo: CachedVerifiedInfo? = null,
        @SerializedName("is_show_invite_user") val isShowInviteUser: Int? = null,
        @SerializedName("bean_count") val beanCount: Int? = null
    )

    /**
     * Flags such as has_business_card are ints, and callers here compare them with 1.
     */
    data class CachedUserInfo(
        @SerializedName("uid") val uid: String? = null,
        @SerializedName("real_name") val realName: String? = null,
        @SerializedName("telephone") val telephone: String? = null,
        @SerializedName("work_status") val workStatus: Int? = null,
        @SerializedName("has_business_card") val hasBusinessCard: Int? = null
    )

    data class CachedVerifiedInfo(@SerializedName("verified") val verified: Int? = null)
}
