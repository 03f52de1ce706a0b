/*
 * Hands out the ad-configuration request as an Observable, taking the AdApi service from
 * ApiManager and shifting the subscription onto the io scheduler so callers may subscribe from the
 * main thread.
 */
package com.jz.ad.repo

import com.jz.ad.bean.AdConfigResultBean
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object AdRepo {

    /** Subscribes on the io scheduler; results arrive there too. */
    @JvmStatic
    fun getAdConfigData(): Observable<RespRoot<AdConfigResultBean>> {
        return ApiManager.getAnnotationApiService(AdApi::class.java)
            .getAdConfigData()
            .subscribeOn(Schedulers.io())
    }
}
