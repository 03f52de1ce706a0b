/*
 * Service contract the app module implements to store the login JSON and close the welcome page.
 */
package com.jz.common.compat.service

import android.app.Activity
import com.jz.scaffold.keel.service.IService

/**
 * 登录结果交给应用模块：保存登录数据、关闭欢迎页
 */
interface ILoginService : IService {
    /** 保存登录返回的用户数据(json) */
    fun syncData(userJsonData: String?)

    fun finishWelcomePage(activity: Activity?)
}
