/*
 * Exposes the current user through the IUserInfo, IUserInfoExtra and IUserVerifyInfo contracts.
 * Those three getters, getUserId and getTelephone are nullable, while status values come back as
 * plain Int or Boolean. getTelephone may be null even though IUserInfo.userTelephone may not.
 */
package com.jz.common.compat.service

import com.jz.common.compat.bean.IUserInfo
import com.jz.common.compat.bean.IUserInfoExtra
import com.jz.common.compat.bean.IUserVerifyInfo
import com.jz.scaffold.keel.service.IService

interface IUserService : IService {

    fun getWorkStatus(): Int
    fun isNewUser(): Boolean
    /**
     * Several IUserInfo fields are nullable Ints.
     */
    fun getUserInfo(): IUserInfo?
    fun getCompanyStatus(): Int
    fun getUserId(): String?
    fun getUserInfoExtra(): IUserInfoExtra?
    fun getTelephone(): String?
    //是否实名认证
    fun getVerified(): Int

    fun getUserVerifyInfo(): IUserVerifyInfo?

    /**
     * 是否有名片
     */
    fun hasBusinessCard(): Boolean

}
