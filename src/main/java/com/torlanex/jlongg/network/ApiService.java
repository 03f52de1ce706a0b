package com.torlanex.jlongg.network;

import com.jz.basic.network.annotation.BaseUrlDec;
import com.jz.common.bean.ListWrapperBean;
import com.torlanex.jlongg.main.bean.CheckVerifier;
import com.torlanex.jlongg.main.bean.CommonTermsBean;
import com.torlanex.library.core.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * App-module API: common phrases of the chat screen and the real-name lookup of a worker by phone.
 */
@BaseUrlDec("https://api.app.example/")
public interface ApiService {

    /** The user's common phrases of one type ("1" find work, "2" find workers). */
    @GET("v2/common-phrase/list")
    Observable<BaseResponse<ListWrapperBean<CommonTermsBean>>> commonTermsList(@Query("type") String type);

    /** Adds a phrase (no common_phrase_id) or changes the phrase with that id. */
    @FormUrlEncoded
    @POST("v2/common-phrase/save")
    Observable<BaseResponse<Object>> addOrModifyTerms(@FieldMap Map<String, Object> params);

    /** Real-name information of the worker with this phone. */
    @GET("v2/user/query-verifier")
    Observable<BaseResponse<CheckVerifier>> queryVerifier(@Query("telephone") String phone);
}
