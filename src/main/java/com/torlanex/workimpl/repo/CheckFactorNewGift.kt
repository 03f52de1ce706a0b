@file:JvmName("CheckFactorNewGiftKt")

package com.torlanex.workimpl.repo

import com.jz.basic.network.ApiManager
import com.jz.common.utils.dialogqueue.CheckFactorNewGiftBean
import com.jz.scaffold.keel.bean.RespRoot
import com.torlanex.workimpl.net.MApiOfWork
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** 查询是否有可领取的新人礼包；kind 为查询场景 */
fun checkFactorNewGift(kind: Int): Observable<RespRoot<CheckFactorNewGiftBean>> =
    ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        .getCheckFactorNewGift(kind)
        .subscribeOn(Schedulers.io())

/** 领取新人礼包 */
fun receiveGiftBag(): Observable<RespRoot<Any>> =
    ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        .receiveGiftBag()
        .subscribeOn(Schedulers.io())

/** 新人礼包的内容 */
fun getFactorNewGiftInfo(): Observable<RespRoot<CheckFactorNewGiftBean>> =
    ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        .getFactorNewGiftInfo()
        .subscribeOn(Schedulers.io())
