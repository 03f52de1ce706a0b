/*
 * Fetches the user's extra info on an IO thread and saves its bean count in UserManager; errors
 * and unsuccessful responses save nothing.
 */
package com.torlanex.userimpl.utils

import com.torlanex.userimpl.bean.dto.UserInfoExtraDto
import com.torlanex.userimpl.repo.MineRepository
import com.jz.common.mamanger.UserManager

import io.reactivex.schedulers.Schedulers

object UpDataUserBeanKt {
    @JvmStatic
    fun syncUserBeanNum()
    {
        MineRepository().queryUserInfoExtraObservable(false).subscribeOn(Schedulers.io()).subscribe({ it ->
            if(it.success())
            {
                // If data is not a UserInfoExtraDto, 0 is saved.
                val beanCount = (it.data as? UserInfoExtraDto)?.beanCount ?: 0
                UserManager.saveUserBeans(beanCount)
            }
        }, { })
    }
}
