/*
 * Declares the Retrofit call that fetches every ad position's config inside the app's RespRoot
 * envelope. The result comes as an RxJava Observable, which sends the request when subscribed.
 */
package com.jz.ad.repo

import com.jz.ad.bean.AdConfigResultBean
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import retrofit2.http.GET

@BaseUrlDec("https://mapi.app.example/")
interface AdApi {

    /** Ad config of every ad position. */
    @GET("ad/get-ad-config")
    fun getAdConfigData(): Observable<RespRoot<AdConfigResultBean>>
}
