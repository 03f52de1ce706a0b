/*
 * Implements IUserService by reading user data from UserStatusUtil, UclientApplication and shared
 * preferences. Absent data is turned into defaults such as 0, -1 or false. Most getters call
 * UserStatusUtil.getUserInfoStatus() afresh and pick one nested field, so each reflects the status
 * object current at call time. init must run before isNewUser, which reads preferences through the
 * stored context.
 */
package compat.service

import android.content.Context
import com.hcs.uclient.utils.SPUtils
import com.torlanex.jlongg.main.application.UclientApplication
import com.torlanex.jlongg.work.utils.UserStatusUtil
import com.jz.common.compat.bean.IUserInfo
import com.jz.common.compat.bean.IUserInfoExtra
import com.jz.common.compat.bean.IUserVerifyInfo
import com.jz.common.compat.service.IUserService

class UserServiceImpl : IUserService{
    /**
     * Set only by init and null until then.
     */
    private var context: Context? = null
    override fun init(context: Context) {
        this.context = context
    }

    override fun getUserInfo(): IUserInfo? {
        return UserStatusUtil.getUserInfoStatus()?.userProfile
    }

    override fun getUserInfoExtra(): IUserInfoExtra? {
        return UserStatusUtil.getUserInfoStatus()
    }

    override fun getUserVerifyInfo(): IUserVerifyInfo? {
        return UserStatusUtil.getUserInfoStatus()?.verifiedInfo
    }

    override fun getTelephone(): String? {
        return UclientApplication.getTelephone()
    }

    override fun getVerified(): Int {
        return UserStatusUtil.getVerified()
    }

    override fun getUserId(): String? {
        return UclientApplication.getUid()
    }

    override fun getWorkStatus(): Int {
        val workStatusCode = UserStatusUtil.getUserInfoStatus()?.workStatusCode()
        // Returns the status object's workStatusCode, or 0 when the status or the code is null.
        // The value is fetched by calling getUserInfoStatus a second time.
        return if (workStatusCode!=null)UserStatusUtil.getUserInfoStatus().workStatusCode()!! else 0
    }

    override fun hasBusinessCard(): Boolean {
        // True only when a profile exists and hasBusinessCard equals 1. Any other value, or a
        // missing status or profile, gives false.
        return UserStatusUtil.getUserInfoStatus()?.userProfile?.let { 1 == it.hasBusinessCard }?: false
    }

    override fun getCompanyStatus(): Int {
        // -1 stands for a missing link anywhere in status, profile, company or the status value
        // itself.
        return UserStatusUtil.getUserInfoStatus()?.userProfile?.company?.status?: -1
    }

    override fun isNewUser(): Boolean{
        // Only a stored value equal to 1 counts as a new user.
        return SPUtils.get(context, "is_new",0,"jlongg")==1
    }

}
