/*
 * Static helpers that turn messages and push payloads into navigation. Both openPage overloads
 * load a map into the MobPushSchemeUtil singleton, let it handle the push and return whether it
 * did. handOpenResult checks a stored module-toggle string before opening certain push types.
 * getUserLastFindWorkerInfo and getWorkerAboutForMe fetch the user's last project or profile,
 * publish a city and work-type refresh on WorkDataBusManager, then open the push target whether or
 * not the request succeeded. starUserWorkerEnterprise and starUserJobEnterprise ask the server
 * which page to jump to, and the string helpers append query parameters or rewrite paths.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.config.JgjAppConfig;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl.WorkTypeListDbHelperImpl;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.CityInfoMode;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MobPushJsonBean;
import com.torlanex.jlongg.main.bean.WorkTypeListBean;
import com.torlanex.jlongg.main.util.MobPushSchemeUtil;
import com.torlanex.jlongg.mvvm.job.network.FindJobApiService;
import com.torlanex.jlongg.network.HttpFactory;
import com.torlanex.jlongg.work.bean.WorkInfo;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.bean.workdetail.WorkUserInfo;
import com.torlanex.workimpl.bean.worklist.WorkerForMeRepo;
import com.torlanex.workimpl.bean.worklist.WorkerJobJumpPageData;
import com.torlanex.workimpl.common.databus.WorkDataBusManager;
import com.torlanex.workimpl.common.databus.bean.RefreshCityAndWorkType;
import com.torlanex.workimpl.repo.WorkRelatedRepository;
import com.jz.common.city.bean.CityDataBean;
import com.jz.common.compat.bean.TipsTimeBean;
import com.jz.common.compat.util.RxBus;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.scaffold.keel.bean.RespRoot;
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor;
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.worki.aroute.WorkARouteNavigationUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.WorkTypeConvertUtil;

public class HandleMsgUtils {

    /**
     * Opens the recommendation web page with two stored timestamps appended as dialog_time and
     * bury_time; a missing entry or a non-positive time is sent as 0. For example, a url already
     * holding "?a=1", with dialog time 1700 and no bury entry, becomes
     * "...?a=1&dialog_time=1700&bury_time=0".
     */
    public static void launchDailyRecommend(String url) {
        //添加请求弹窗时间和埋点时间参数
        TipsTimeBean tipsTimeBean = JgjAppConfig.getCurrentInfo("user_recommend_dialog_time");
        long dialogTime = 0;
        if (tipsTimeBean != null && tipsTimeBean.getCurrentTime() > 0) {
            dialogTime = tipsTimeBean.getCurrentTime();
        }
        TipsTimeBean buryTipsTimeBean = JgjAppConfig.getCurrentInfo("user_bury_time");
        long buryTime = 0;
        if (buryTipsTimeBean != null && buryTipsTimeBean.getCurrentTime() > 0) {
            buryTime = buryTipsTimeBean.getCurrentTime();
        }
        // A null or empty url falls back to the default recommendation page.
        if (TextUtils.isEmpty(url)) {
            url = "https://h5.host.example/recommend/today";
        }
        String finalUrl;
        // Any '?' in the url means a query already exists, so the new parameters are joined with
        // '&' instead.
        if (url.contains("?")) {
            finalUrl = url + "&dialog_time=" + dialogTime + "&bury_time=" + buryTime;
        } else {
            finalUrl = url + "?dialog_time=" + dialogTime + "&bury_time=" + buryTime;
        }
        H5ParamsBean paramsBean = new H5ParamsBean(finalUrl);
        // The page is opened from the application context, so the caller needs no activity.
        H5Helper.openH5Page(UclientApplication.getInstance(), paramsBean, null);
    }


    /**
     * Only non-empty strings containing '&' are parsed; anything else returns false without a
     * message. The trimmed URI is loaded into the push map and the singleton's handlePushInfo
     * result is returned. An exception while parsing or handling shows a long error toast and also
     * yields false.
     */
    public static boolean openPage(String webUrl, Context context) {
        if (!TextUtils.isEmpty(webUrl)) {
            if (webUrl.contains("&")) {
                try {
                    Uri uri = Uri.parse(webUrl.trim());
                    if (uri != null) {
                        // setPushMap must run first, because handlePushInfo works from the map
                        // just stored on the same singleton.
                        MobPushSchemeUtil.initialize().setPushMap(uri);
                        return MobPushSchemeUtil.initialize().handlePushInfo(context);
                    }
                } catch (Exception e) {
                    CommonMethod.makeNoticeLong(context, "抱歉~出错啦！如有问题请联系客服", false);
                }
            }
        }
        return false;
    }

    /**
     * A null bean returns false; otherwise the bean's fields are converted to a string map, stored
     * with setPushInfoMap and handed to handlePushInfo with the activity.
     */
    public static boolean openPage(MobPushJsonBean bean, Activity activity) {
        if (bean == null) {
            return false;
        }
        Map<String, String> map = MobPushSchemeUtil.initialize().objectToMap(bean);
        MobPushSchemeUtil.initialize().setPushInfoMap(map);
        return MobPushSchemeUtil.initialize().handlePushInfo(activity);
    }

    /**
     * Decides whether a push of the given type may open. The toast text depends only on type: 10
     * and 7 have their own text, and every other type uses the default. An empty toggle, or one
     * containing '0', blocks every type. Past that gate, type 7 needs '3' in the toggle plus a
     * stored yuewen_novel_switch of 1, type 8 needs '5', and type 10 needs '1' plus an active
     * discussion row; other types do nothing. The checks are substring tests, so a toggle of "13"
     * passes both '1' and '3'.
     */
    public static void handOpenResult(int type, MobPushJsonBean mobPushJsonBean, Activity activity) {
        String moduleSwitch = (String) SPUtils.get(activity, "msg_module_toggle", "");
        String toastText = "很抱歉，暂时无法打开新闻资讯。";
        switch (type) {
            case 10:
                toastText = "很抱歉，暂时无法打开今日推荐";
                break;
            case 7:
                toastText = "很抱歉，暂时无法打开看小说";
                break;
        }
        if (TextUtils.isEmpty(moduleSwitch) || moduleSwitch.contains("0")) {
            com.torlanex.jlongg.main.util.CommonMethod.makeNoticeShort(activity, toastText, false);
            return;
        }
        switch (type) {
            case 7:
                if (moduleSwitch.contains("3")) {
                    int yuewenNovelSwitch = 0;
                    // A stored value of another type makes the cast throw; the catch keeps the
                    // switch at 0, so the toast is shown.
                    try {
                        //兼容解析失败的情况
                        yuewenNovelSwitch = (int) SPUtils.get(activity, "yuewen_novel_switch", 0);
                    } catch (Exception e) {

                    }
                    if (yuewenNovelSwitch == 1) {
                        openPage(mobPushJsonBean, activity);
                    } else {
                        com.torlanex.jlongg.main.util.CommonMethod.makeNoticeShort(activity, toastText, false);
                    }
                } else {
                    com.torlanex.jlongg.main.util.CommonMethod.makeNoticeShort(activity, toastText, false);
                }
                break;
            case 8:
                if (moduleSwitch.contains("5")) {
                    openPage(mobPushJsonBean, activity);
                } else {
                    com.torlanex.jlongg.main.util.CommonMethod.makeNoticeShort(activity, toastText, false);
                }
                break;
            case 10:
                if (moduleSwitch.contains("1")) {
                    // Type 10 opens only when the local discussion row loaded for group id "-13"
                    // exists and has is_active equal to 1; the page then uses the fixed default
                    // URL, not the push payload.
                    GroupDiscussionInfo discussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId("-13", "daily_recommend", true);
                    if (null != discussionInfo && discussionInfo.getIs_active() == 1) {
                        launchDailyRecommend("https://h5.host.example/recommend/today");
                    } else {
                        com.torlanex.jlongg.main.util.CommonMethod.makeNoticeShort(activity, toastText, false);
                    }
                    // This event is posted whenever '1' is in the toggle, whether or not the page
                    // actually opened.
                    RxBus.getDefault().post(new RxBusReCommend("daily_recommend"));
                } else {
                    com.torlanex.jlongg.main.util.CommonMethod.makeNoticeShort(activity, toastText, false);
                }
                break;
        }
    }


    /**
     * Fetches the user's most recently viewed project, publishes its city and first work type as
     * the find-worker refresh, then opens the push target. On failure it opens the target straight
     * away, so navigation never depends on the data being present.
     */
    public static void getUserLastFindWorkerInfo(MobPushJsonBean mobPushJsonBean, Activity activity) {
        HttpFactory.get().createApi(FindJobApiService.class).latestReviewed(UclientApplication.getUid())
                .subscribeOn(Schedulers.io())
                .subscribe(new DataObserver<WorkInfo>(activity, true, null) {
                    @Override
                    protected void onSuccess(BaseResponse<WorkInfo> response) {
                        WorkInfo info = response.getResult();
                        CityDataBean cityDataBean = null;
                        ArrayList<WorkTypeListBean> workTypeList = new ArrayList<>();
                        if (info != null && info.getProject() != null) {
                            List<WorkInfo.WorkTypeTagData> workTypeTagList = info.getProject().getWork_types();
                            if (null != workTypeTagList && !workTypeTagList.isEmpty()) {
                                WorkTypeListBean workTypeBean = new WorkTypeListBean();
                                // Only the first work-type tag is used, and only if the local
                                // work-type table holds a level-2 row for its code. The pid comes
                                // from that row, while name, id and code come from the server,
                                // with the code expected to be numeric.
                                if (workTypeTagList.get(0) != null) {
                                    workTypeBean.setSelect(true);
                                    WorkInfo.WorkTypeTagData workTypeInfo = workTypeTagList.get(0);
                                    List<WorkTypeListBean> list = WorkTypeListDbHelperImpl.initialize()
                                            .queryWorkTypeByIdSencond(String.valueOf(workTypeInfo.getCode()), 2);
                                    if (null != list && !list.isEmpty()) {
                                        workTypeBean.setPid(list.get(0).getPid());
                                        workTypeBean.setName(workTypeInfo.getName());
                                        workTypeBean.setId(Integer.parseInt(workTypeInfo.getCode()));
                                        workTypeBean.setCode(Integer.parseInt(workTypeInfo.getCode()));
                                        workTypeList.add(workTypeBean);
                                    }
                                }
                            }

                            // An empty city code or name falls back to the province's, so a
                            // project known only at province level still yields a location.
                            if (info.getProject().getCity() != null) {
                                CityInfoMode mode = info.getProject().getCity();
                                String cityCode = mode.getCity_code();
                                if (TextUtils.isEmpty(cityCode)) {
                                    cityCode = mode.getProvince_code();
                                }
                                String cityName = mode.getCity_name();
                                if (TextUtils.isEmpty(cityName)) {
                                    cityName = mode.getProvince_name();
                                }
                                // Only the code and name derived above are filled in; the other
                                // fields are left empty or fixed.
                                cityDataBean = new CityDataBean("", cityCode, cityName, null, null, true, false,
                                        null, null, null, false);
                            }

                        }
                        // The refresh is posted even when nothing was found, carrying an empty
                        // work-type list and a null city.
                        ArrayList<WorkTypeDto> workTypeDtoList = WorkTypeConvertUtil.workTypeListBeanToWorkTypeDto(workTypeList);
                        WorkDataBusManager.postRefreshFindWorkerCityAndWorkTypeDataBus(new RefreshCityAndWorkType(workTypeDtoList, cityDataBean));

                        HandleMsgUtils.openPage(mobPushJsonBean, activity);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        HandleMsgUtils.openPage(mobPushJsonBean, activity);
                    }
                });
    }

    /**
     * Works like getUserLastFindWorkerInfo, but for the find-work side: it reads the user's own
     * profile, takes the first expected city and all work types, and posts them through the
     * find-work bus. A loading counter tied to the activity is applied through the transformer,
     * and the push target opens from both onNext and onError.
     */
    public static void getWorkerAboutForMe(MobPushJsonBean mobPushJsonBean, Activity activity) {
        WorkRelatedRepository.INSTANCE.getMyInfoAndLastJobInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingCountProcessTransformer<RespRoot<WorkerForMeRepo>>(
                        new ActivityLoadingCountProcessor(activity, null)))
                .subscribe(new Observer<RespRoot<WorkerForMeRepo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RespRoot<WorkerForMeRepo> workerForMeRepoRespRoot) {
                        // The refresh is skipped unless the response reports success and carries
                        // user info, but the page still opens afterwards.
                        if (workerForMeRepoRespRoot.success() && workerForMeRepoRespRoot.data != null
                                && workerForMeRepoRespRoot.data.getUserInfo() != null) {
                            ArrayList<WorkTypeDto> workTypeDtoList = new ArrayList<>();
                            CityDataBean cityDataBean = null;
                            WorkUserInfo userInfo = workerForMeRepoRespRoot.data.getUserInfo();
                            if (userInfo.getExpect_cities() != null && !userInfo.getExpect_cities().isEmpty()) {
                                cityDataBean = userInfo.getExpect_cities().get(0);
                            }
                            if (userInfo.getWork_types() != null && !userInfo.getWork_types().isEmpty()) {
                                workTypeDtoList.addAll(WorkUserInfo.Companion.getWorkTypeDto(userInfo.getWork_types()));
                            }
                            WorkDataBusManager.postRefreshFindWorkCityAndWorkTypeDataBus(new RefreshCityAndWorkType(workTypeDtoList, cityDataBean));
                        }
                        HandleMsgUtils.openPage(mobPushJsonBean, activity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        HandleMsgUtils.openPage(mobPushJsonBean, activity);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void actionStartToMyCard(Activity activity) {
        H5ParamsBean h5ParamsBean = new H5ParamsBean("https://h5.host.example/user/card");
        // Opens the user's card page for a result with request code 5, so the activity's result
        // handler can match it.
        H5Helper.openH5PageForResult(activity, h5ParamsBean, 5);
    }

    /**
     * Asks the server where a worker's profile should lead. Type 0 opens the business card page
     * with the uid appended, and any other type opens the enterprise special home with scope
     * "worker". Null responses and errors are ignored, so nothing opens in those cases.
     */
    public static void starUserWorkerEnterprise(int uid, String pid) {
        WorkRelatedRepository.INSTANCE.workerSpecialBrowseJumpPage(uid, pid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RespRoot<WorkerJobJumpPageData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RespRoot<WorkerJobJumpPageData> objectRespRoot) {
                        if (objectRespRoot == null || objectRespRoot.data == null) {
                            return;
                        }
                        //进入个人名片
                        if (objectRespRoot.data.getType() == 0) {
                            H5ParamsBean paramsBean = new H5ParamsBean("https://h5.host.example/businessCard?uid=" + uid);
                            H5Helper.openH5Page(UclientApplication.getInstance(), paramsBean, null);
                        } else {
                            WorkARouteNavigationUtil.INSTANCE.navigationEnterPriseSpecialHome(objectRespRoot.data.getSpecial_id(), "worker", "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Makes the same decision for a job. Type 0 routes to the work-detail activity with the
     * returned pid as a string, and any other type opens the enterprise special home with scope
     * "work". Null data and errors open nothing.
     */
    public static void starUserJobEnterprise(Activity activity, int pid) {
        WorkRelatedRepository.INSTANCE.jobSpecialBrowseJumpPage(pid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RespRoot<WorkerJobJumpPageData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RespRoot<WorkerJobJumpPageData> objectRespRoot) {
                        if (objectRespRoot != null && objectRespRoot.data != null) {
                            //进入招工详情
                            if (objectRespRoot.data.getType() == 0) {
                                ARouter.getInstance()
                                        .build("/work_impl/ui/work_detail/work_detail_activity")
                                        .withString("pid", String.valueOf(objectRespRoot.data.getPid()))
                                        .navigation(activity);
                            } else {
                                WorkARouteNavigationUtil.INSTANCE.navigationEnterPriseSpecialHome(objectRespRoot.data.getSpecial_id(), "work", "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param webUrl:
     * @description 字符串替换
     */
    public static String getNewHostUrl(String webUrl) {
        if (TextUtils.isEmpty(webUrl)) {
            return "";
        }
        if (webUrl.contains("my/resume")) {
            String url = webUrl.replace("my/resume", "user/card");
            webUrl = url;
        } else if (webUrl.contains("job/userinfo")) {
            String url = webUrl.replace("job/userinfo", "businessCard");
            webUrl = url;
        } else if (webUrl.contains("my/get-server")) {
            String url = webUrl.replace("my/get-server", "user/labor");
            webUrl = url;
        }

        String url = NewHostHelper.INSTANCE.addForwardPage(webUrl);
        if (NewHostHelper.INSTANCE.urlIsNewHost(url)) {
            if (!url.contains("http") && !url.contains("https")) {
                url = "https://h5.host.example/" + url;
            } else if (url.contains("https://nm.host.example/")) {
                url = url.replace("https://nm.host.example/", "https://h5.host.example/");
            }
        }
        return url;
    }

    /**
     * 给注册有礼的地址拼接from参数
     *
     * @param from 入口来源
     */
    public static String addFromForRegistrationGiftBag(String integralUrl, int from) {
        if (TextUtils.isEmpty(integralUrl)) {
            return null;
        }
        String fromUrl = "";
        if (integralUrl.contains("?")) {
            fromUrl = integralUrl + "&from=" + from;
        } else {
            fromUrl = integralUrl + "?from=" + from;
        }
        return fromUrl;
    }
}
