package com.torlanex.jlongg.mvvm.job.network;

import com.jz.basic.network.annotation.BaseUrlDec;
import com.jz.basic.network.annotation.InterceptorDec;
import com.jz.common.net.interceptor.RespSystemErrorInterceptor;
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.torlanex.jlongg.mvvm.job.bean.FindJobNewestCountBean;
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean;
import com.torlanex.jlongg.work.bean.FindWokerList;
import com.torlanex.jlongg.work.bean.WorkInfo;
import com.torlanex.jlongg.work.bean.WorkInfoList;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.workimpl.bean.mypublishrecruit.MyPublishRecruitBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 找活/招工接口；传入完整地址的方法见 {@link FindJobInterfacePath}
 */
@InterceptorDec({SystemParamsFillToHeaderInterceptor.class, SystemParamsFillToFormInterceptor.class, RespSystemErrorInterceptor.class})
@BaseUrlDec("https://mapi.service.example/")
public interface FindJobApiService {

    /** 我发布的招工 */
    @GET
    Observable<BaseResponse<MyPublishRecruitBean>> getMyPublishNewRecruit(@Url String url, @Query("pg") int pg, @Query("pagesize") int pageSize, @Query("status") int status);

    /** 我的精准招工记录 */
    @GET
    Observable<BaseResponse<MyPublishRecruitBean>> getPreciseRecruitRecord(@Url String url, @Query("pg") int pg, @Query("pagesize") int pageSize, @Query("status") int status);

    /** 我发布的招工(全部) */
    @GET
    Observable<BaseResponse<MyPublishRecruitBean>> getMyPublishRecruit(@Url String url, @Query("pg") Integer pg, @Query("pagesize") Integer pageSize);

    /** 招工详情 */
    @GET
    Observable<BaseResponse<WorkInfo>> getRecruitmentDetail(@Url String url, @Query("pid") String pid, @Query("is_self") boolean isSelf);

    /** 我收藏的招工 */
    @GET
    Observable<BaseResponse<WorkInfoList>> getMyCollectJob(@Url String url, @Query("pg") int pg, @Query("pagesize") int pageSize);

    /** 联系记录里对方的最新信息 */
    @POST("service/jobs/connect_record/connect/other/detail")
    Observable<BaseResponse<ContactRecordBean.ContactRecordDataBean>> getConnectOtherDetail(@Body RequestBody body);

    /** 最近一次审核通过的招工 */
    @GET("service/jobs/latest-reviewed")
    Observable<BaseResponse<WorkInfo>> latestReviewed(@Query("uid") String uid);

    /** 找工人列表(按城市、工种、排序、找工人类型分页) */
    @GET
    Observable<BaseResponse<FindWokerList>> getFindWorkerList(@Url String url, @Query("city_code") String cityCode, @Query("work_type") String workType,
                                                              @Query("sort") int sort, @Query("work_user_type") int workUserType, @Query("keywords") String keywords,
                                                              @Query("pg") int pg, @Query("pagesize") int pageSize);

    /** 找工人列表在 last_visitor 之后新增的数量 */
    @GET("service/worker/list/newest-count")
    Observable<BaseResponse<FindJobNewestCountBean>> getFindWorkersCount(@Query("city_code") String cityCode, @Query("work_type") String workType,
                                                                         @Query("last_visitor") long lastVisitor);
}
