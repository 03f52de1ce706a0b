/*
 * Turns the caller's parameter map into a request body and starts the login call on the io
 * scheduler.
 */
package com.torlanex.userimpl.repo

import com.torlanex.userimpl.net.MApiOfUser
import com.torlanex.userimpl.ui.login.v2.LoginResultBean
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 登录数据仓库(v2 登录服务使用)
 */
class LoginRepository {

    /**
     * 登录；参数中值为 null 的项不发送
     */
    fun performLogin(params: Map<String, Any?>): Observable<RespRoot<LoginResultBean>> {
        val body = LinkedHashMap<String, Any>()
        // Insertion order is kept and null values are dropped, so {a=1, b=null} sends only a=1.
        params.forEach { (k, v) -> if (v != null) body[k] = v }
        return ApiManager.getAnnotationApiService(MApiOfUser::class.java)
            .login(body)
            .subscribeOn(Schedulers.io())
    }
}
