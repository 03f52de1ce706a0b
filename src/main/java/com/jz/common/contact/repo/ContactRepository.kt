/*
 * Single entry point for contact network requests. Each call gets the annotated MApiOfContact
 * service from ApiManager and returns an Observable that does its work on the IO scheduler.
 */
package com.jz.common.contact.repo

import com.jz.basic.network.ApiManager
import com.jz.common.contact.bean.ContactPreparationRespBean
import com.jz.common.contact.bean.ContactRespBean
import com.jz.common.contact.net.MApiOfContact
import com.jz.scaffold.keel.bean.RespRoot

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

/**
 * 描述：    //联系相关请求总仓库
 */
object ContactRepository {

    /**
     * 前置准备
     */
    @JvmStatic
    fun contactPre(map: Map<String, Any?>): Observable<RespRoot<ContactPreparationRespBean?>> {
        // subscribeOn(Schedulers.io()) moves the request off the caller's thread. The caller still
        // has to add observeOn before touching UI.
        return ApiManager.getAnnotationApiService(MApiOfContact::class.java)
            .contactPre(map)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 联系接口
     */
    @JvmStatic
    fun contact(map: Map<String, Any?>): Observable<RespRoot<ContactRespBean?>> {
        return ApiManager.getAnnotationApiService(MApiOfContact::class.java)
            .contact(map)
            .subscribeOn(Schedulers.io())
    }
}
