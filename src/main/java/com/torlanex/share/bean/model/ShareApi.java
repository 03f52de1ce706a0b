/*
 * Retrofit GET of share content relative to the BaseUrlDec base URL; key goes as the key query
 * parameter and each map entry as one more parameter, and Retrofit rejects null map keys or
 * values.
 */
package com.torlanex.share.bean.model;

import com.jz.basic.network.annotation.BaseUrlDec;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.share.bean.ShareBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@BaseUrlDec("https://mapi.app.example/")
public interface ShareApi {

    /** Share content for a share key; params are the caller's extra values. */
    @GET("share/get-share-info")
    Observable<RespRoot<ShareBean>> getShareInfo(@Query("key") String key, @QueryMap Map<String, String> params);
}
