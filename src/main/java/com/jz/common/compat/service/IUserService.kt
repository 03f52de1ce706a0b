package com.jz.common.compat.service

import com.jz.common.compat.bean.IUserInfo
import com.jz.common.compat.bean.IUserInfoExtra
import com.jz.common.compat.bean.IUserVerifyInfo
import com.jz.scaffold.keel.service.IService

interface IUserService : IService {

    val workStatus: Int
    val isNewUser: Boolean
    /**
     * userInfo and userInfoExtra are never null, but several IUserInfo fields are nullable Ints.
     */
    val userInfo: IUserInfo
    val companyStatus: Int
    val userId: String
    val userInfoExtra: IUserInfoExtra
    val telephone: String
    //是否实名认证
    val verified: Int

    val userVerifyInfo: IUserVerifyInfo

    /**
     * 是否有名片
     */
    fun hasBusinessCard(): Boolean

}
