package com.torlanex.jlongg.work.net;

import com.jz.basic.network.annotation.BaseUrlDec;
import com.jz.basic.network.annotation.InterceptorDec;
import com.jz.common.net.interceptor.RespSystemErrorInterceptor;
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.jlongg.work.bean.MyResumeInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * App-module view of the work service (same host as MApiOfWork), answering with app-module beans.
 */
@BaseUrlDec("https://mapi.app.example/")
@InterceptorDec({SystemParamsFillToHeaderInterceptor.class, SystemParamsFillToFormInterceptor.class, RespSystemErrorInterceptor.class})
public interface ApiOfWorkCompat {

    /** 刷新求职名片-全量获取 */
    @FormUrlEncoded
    @POST("service/worker/info/refresh")
    Observable<RespRoot<MyResumeInfo>> workerFlashFull(@Field("show_all_fields") boolean fullFields);
}
