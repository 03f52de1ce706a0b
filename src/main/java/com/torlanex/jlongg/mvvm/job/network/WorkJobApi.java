package com.torlanex.jlongg.mvvm.job.network;

import com.jz.basic.network.annotation.BaseUrlDec;
import com.jz.basic.network.annotation.InterceptorDec;
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor;
import com.jz.common.net.interceptor.ApiTrackInterceptor;
import com.jz.common.net.interceptor.RespSystemErrorInterceptor;
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.jlongg.work.bean.FindWokerList;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Recruit-side requests of the old job screens, on the same host and interceptors as the work
 * module's MApiOfWork.
 */
@BaseUrlDec("https://mapi.app.example/")
@InterceptorDec({SystemParamsFillToHeaderInterceptor.class,
        SystemParamsFillToFormInterceptor.class,
        RespSystemErrorInterceptor.class,
        ApiTrackInterceptor.class,
        ApiGrayscaleTestInterceptor.class})
public interface WorkJobApi {

    /**
     * Workers that fit a precise recruitment (pid), one page of pagesize at a time; the page's
     * workers come back in the data's list.
     */
    @FormUrlEncoded
    @POST("service/worker/accurate/top/users")
    Observable<RespRoot<FindWokerList>> getAccurateWorkerList(@Field("pid") String pid,
                                                              @Field("pg") int pg,
                                                              @Field("pagesize") int pagesize);
}
