package com.torlanex.workimpl.repo

import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.bean.RespRoot
import com.torlanex.workimpl.bean.subscribe.SubscribeWorkTypeBean
import com.torlanex.workimpl.net.MApiOfWork
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** 职位订阅 */
object SubscribeRepository {

    /** 我的订阅详情；id 大于 0 表示已设置过订阅 */
    fun getSubscribeDetail(): Observable<RespRoot<SubscribeWorkTypeBean>> =
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getSubscribeDetail()
            .subscribeOn(Schedulers.io())
}
