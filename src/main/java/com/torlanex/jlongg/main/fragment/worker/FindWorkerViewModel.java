/*
 * ViewModel behind a find-worker screen: it calls several HTTP endpoints for the worker list,
 * new-worker counts, resume, work status, followed work types, banners and new-user gift data. It
 * publishes each result into its own LiveData, which the screen observes. Most requests go through
 * the base class's addRxBindingSubscribe, and the gift requests go into mCompositeDisposable,
 * which onCleared clears. A successful worker-list load also sends an analytics mark through
 * markWorkCard, which uses the markTitle and isInit values set earlier by the screen. Fetched work
 * types replace the type-5 rows in the local work-type database.
 */
package com.torlanex.jlongg.main.fragment.worker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.BaseNetNewBean;
import com.torlanex.jlongg.main.bean.ShareInviteSuccessBean;
import com.torlanex.jlongg.main.mvp.model.HttpRequest;
import com.torlanex.jlongg.main.mvvm.BaseViewModel;
import com.torlanex.jlongg.main.mvvm.BaseVmObserver;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.mvvm.job.bean.FindJobNewestCountBean;
import com.torlanex.jlongg.mvvm.job.network.FindJobApiService;
import com.torlanex.workimpl.util.mark.ItemMarkUtils;
import com.torlanex.jlongg.network.HttpFactory;
import com.torlanex.jlongg.work.bean.FindWokerList;
import com.torlanex.jlongg.work.bean.FreePublishCountStreamerBean;
import com.torlanex.jlongg.work.bean.MyResumeInfo;
import com.torlanex.jlongg.work.bean.MyWorkTypeBean;
import com.torlanex.jlongg.work.bean.ResultBean;
import com.torlanex.jlongg.work.bean.WorkInfo;
import com.torlanex.jlongg.work.bean.WorkerTopUserBean;
import com.torlanex.jlongg.work.net.ApiOfWorkCompat;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.base.utils.notworkutil.NotWorkUtil;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.exception.ParamException;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.workimpl.repo.CheckFactorNewGiftKt;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.common.keel.model.dto.banner.BannerInfoResult;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.common.mamanger.CommonDataBusManager;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.dialogqueue.CheckFactorNewGiftBean;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.jz.scaffold.keel.transformer.BusinessParamUnpackTransformer;
import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.jz.worki.iservice.IWorkTypeRepositoryService;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Pair;

/**
 * Each request writes to its own LiveData, and the screen reads them through the getters below;
 * the two gift LiveData fields are public and are read directly.
 */
public class FindWorkerViewModel extends BaseViewModel {

    private MutableLiveData<FindWokerList> findWorkLiveData;
    private MutableLiveData<ShareInviteSuccessBean> shareLiveData;
    private MutableLiveData<MyResumeInfo> resumeLiveData;
    private MutableLiveData<WorkerTopUserBean> topUserBeanLiveData;
    private MutableLiveData<WorkerTopUserBean> userCardInfoLiveData;
    private MutableLiveData<String> workStatuesData;
    private MutableLiveData<FreePublishCountStreamerBean> streamerLiveData;
    private MutableLiveData<BannerInfoResult> bannerLiveData;
    /**
     * Gets the response code after a successful list load, or the ParamException error code after
     * a failed one, so one observer sees both outcomes.
     */
    private MutableLiveData<Integer> findWorkerErrorCodeLD;
    private MutableLiveData<FindJobNewestCountBean> mFilterCountLiveData;
    /**
     * Holds the project of the latest reviewed job, or null when there is none or the request
     * failed.
     */
    private MutableLiveData<WorkInfo> mJobLastPassInfoLiveData;
    public MutableLiveData<CheckFactorNewGiftBean> mFactorNewGiftLiveData;
    /**
     * The first value echoes the flag passed to checkFactorNewGift, and the second is the gift
     * data from the response.
     */
    public MutableLiveData<Pair<Boolean, CheckFactorNewGiftBean>> mCheckNewGiftLiveData;

    /**
     * Set before the banner request is sent, so the banner is requested at most once per
     * ViewModel, even if that request yields nothing.
     */
    private boolean isLoadedBanner;
    //是否是初始化标记
    private boolean isInit = true;
    /**
     * Title for the next analytics mark only; markWorkCard resets it to null after sending, so
     * later marks carry no title unless setMarkTitle is called again.
     */
    private String markTitle;
    /**
     * Kind label sent with marks; it keeps its previous value when find_type is outside 1–4, so it
     * starts as "all".
     */
    private String markKind;

    /**
     * Holds only the gift-related subscriptions, so that clearing it in onCleared stops their
     * callbacks from posting after the ViewModel is gone.
     */
    private final CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes the held subscriptions but leaves the container usable.
        mCompositeDisposable.clear();
    }

    public FindWorkerViewModel(@NonNull Application application) {
        super(application);
        findWorkLiveData = new MutableLiveData<>();
        shareLiveData = new MutableLiveData<>();
        resumeLiveData = new MutableLiveData<>();
        topUserBeanLiveData = new MutableLiveData<>();
        userCardInfoLiveData = new MutableLiveData<>();
        workStatuesData = new MutableLiveData<>();
        streamerLiveData = new MutableLiveData<>();
        bannerLiveData = new MutableLiveData<>();
        findWorkerErrorCodeLD = new MutableLiveData<>();
        mFilterCountLiveData = new MutableLiveData<>();
        mJobLastPassInfoLiveData = new MutableLiveData<>();
        mFactorNewGiftLiveData = new MutableLiveData<>();
        mCheckNewGiftLiveData = new MutableLiveData<>();
        markKind = "all";
        isInit = true;
        mCompositeDisposable = new CompositeDisposable();
    }

    public void setMarkTitle(String markTitle) {
        this.markTitle = markTitle;
    }

    /**
     * The flag is forwarded unchanged as part of every later analytics mark until changed again.
     */
    public void setInit(boolean init) {
        isInit = init;
    }

    @Override
    protected void subscribeEvent() {
    }

    public void getBannerInfo() {
        // The guard makes repeated calls return at once, because the flag was set on the first
        // call.
        if (isLoadedBanner) return;
        isLoadedBanner = true;
        // The callback sets the value directly and returns null, which serves as the callback's
        // required return value.
        CommonRepository.getBannerInfo("worker-popup", result -> {
            bannerLiveData.setValue(result);
            return null;
        });
    }

    public void getFreePublishRecruitmentStreamerInfo(Activity activity) {
        // Request parameters are built from the activity, so a null activity ends the call with no
        // request and no LiveData change.
        if (activity == null) return;
        String url = "https://napi.app.example/worker/worker-banner";
        final Class<FreePublishCountStreamerBean> clazz = FreePublishCountStreamerBean.class;
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(activity);
        CommonHttpRequest.commonRequest(activity, url, clazz, CommonHttpRequest.OBJECT, requestParams, false, new CommonHttpRequest.CommonRequestCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                // The type check drops any result that is not the expected bean, including null;
                // failures are ignored and leave the last value in place.
                if (object instanceof FreePublishCountStreamerBean) {
                    FreePublishCountStreamerBean streamerBean = (FreePublishCountStreamerBean) object;
                    streamerLiveData.setValue(streamerBean);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * Observers get the bean on success and null on failure, so they can tell the two apart.
     */
    public void getShareData() {
        String url = "https://napi.app.example/user/share-add-integral";
        Observable<ShareInviteSuccessBean> observable = getEmptyParameter(ShareInviteSuccessBean.class, false, url);
        addRxBindingSubscribe(observable.subscribeWith(new BaseVmObserver<ShareInviteSuccessBean>(this) {
            @Override
            public void onNext(ShareInviteSuccessBean bean) {
                shareLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                shareLiveData.setValue(null);
            }
        }), false);
    }

    /**
     * The server response is not read: on success the status code is mapped to one of three fixed
     * labels, where "0" and "2" have their own labels and every other value gets the third.
     * Failures publish nothing.
     */
    public void updateWorkStatus(final String workStatus) {
        Observable<List<BaseNetNewBean>> observable = getWorkStatusParameter(workStatus);
        addRxBindingSubscribe(observable.subscribeWith(new BaseVmObserver<List<BaseNetNewBean>>(this) {
            @Override
            public void onNext(List<BaseNetNewBean> bean) {
                String workStatusName;
                if ("0".equals(workStatus)) {
                    workStatusName = "正在找工作";
                } else if ("2".equals(workStatus)) {
                    workStatusName = "有活干，找下一份工作";
                } else {
                    workStatusName = "暂不找工作";
                }
                workStatuesData.setValue(workStatusName);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        }), true);
    }

    @SuppressLint("CheckResult")
    public void getFindWorkerData(boolean loading, String selectWorkId, String selectCityCode, int sort, int work_user_type, int pageNumber) {
        addRxBindingSubscribe(HttpFactory.get().createApi(FindJobApiService.class)
                .getFindWorkerList("https://mapi.app.example/service/worker/list", selectCityCode, selectWorkId, sort, work_user_type, null, pageNumber, 20)
                .compose(Transformer.schedulersMain())
                .subscribeWith(new BaseVmObserver<BaseResponse<FindWokerList>>(this) {
                    @Override
                    public void onNext(BaseResponse<FindWokerList> findWokerListBaseResponse) {
                        // The analytics mark is sent only when there is a result, and any
                        // exception from it is swallowed so that marking can never stop the list
                        // from being published.
                        if (findWokerListBaseResponse.getResult() != null) {
                            try {
                                // The sort value is passed as markWorkCard's isSubscribe argument
                                // and the page number as item_index, so a sort of 0 is sent as 2.
                                markWorkCard(
                                        ItemMarkUtils.initialize().getUserInfoIds(findWokerListBaseResponse.getResult().getList()),
                                        work_user_type,
                                        ItemMarkUtils.initialize().getCities(selectCityCode),
                                        ItemMarkUtils.initialize().getSelectWorkId(selectWorkId),
                                        ItemMarkUtils.initialize().getMarkType(sort),
                                        pageNumber);
                            } catch (Exception ex) {
                            }
                        }
                        // Set even when the result is null, so observers must handle null; the
                        // code is published after the list.
                        findWorkLiveData.setValue(findWokerListBaseResponse.getResult());
                        findWorkerErrorCodeLD.setValue(findWokerListBaseResponse.getCode());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Server-side parameter errors surface as a code through the LiveData;
                        // other errors show a service-error toast only when
                        // NotWorkUtil.notNetWorkMessage returns true for this URL.
                        if (e instanceof ParamException) {
                            ParamException exp = (ParamException) e;
                            findWorkerErrorCodeLD.setValue(exp.getErrorCode());
                        } else {
                            if (NotWorkUtil.notNetWorkMessage("https://mapi.app.example/service/worker/list")) {
                                CommonMethod.makeNoticeShort(getApplication(), getApplication().getString(R.string.service_err), false);
                            }
                        }
                    }
                }), loading);
    }

    @SuppressLint("CheckResult")
    public void getMyWorkType() {
        Observable<List<ResultBean>> observable = getWorkType();
        addRxBindingSubscribe(observable.subscribeWith(new BaseVmObserver<List<ResultBean>>(this) {
            @Override
            public void onNext(List<ResultBean> list) {
                // The old type-5 rows are deleted before the insert so the table mirrors the
                // response; an empty or null list therefore leaves no type-5 rows.
                DBFactory.getWorkTypeListDbHelperImpl().deleteType2(5);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        MyWorkTypeBean myWItem = new MyWorkTypeBean();
                        myWItem.setName(list.get(i).getType_name());
                        // If the id or parent lookup throws, the item is still inserted with
                        // whatever fields were already set.
                        try {
                            myWItem.setPid(list.get(i).getType_id());
                            myWItem.setPpid(DBFactory.getWorkTypeListDbHelperImpl().queryParentWorkType(list.get(i).getType_id()));
                        } catch (Exception e) {
                        }
                        myWItem.setIsDelete(false);
                        myWItem.setType(5);
                        // Each item is stamped with the current time, so items from one response
                        // get nearly equal, rising timestamps.
                        myWItem.setTime(System.currentTimeMillis());
                        DBFactory.getWorkTypeListDbHelperImpl().insertMyWorkType(myWItem);


                        // The service is looked up for each item, and items are forwarded to it
                        // only when a provider is registered.
                        IWorkTypeRepositoryService workRepository = ServiceHelper.Companion.getServiceProvider(IWorkTypeRepositoryService.class);
                        if (workRepository != null) {
                            workRepository.insertFollowingWorkType(AppGlobal.getInstance().getApplication(), myWItem);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        }), false);
    }

    @SuppressLint("CheckResult")
    public void getMyResumeInfo() {
        final Observable<MyResumeInfo> observable = getMyResumeInfoParameter();
        addRxBindingSubscribe(observable.subscribeWith(new BaseVmObserver<MyResumeInfo>(this) {
            @Override
            public void onNext(MyResumeInfo myResumeInfo) {
                resumeLiveData.setValue(myResumeInfo);
            }

            @Override
            public void onFailure(Throwable e) {
                resumeLiveData.setValue(null);
            }
        }), false);
    }

    private Observable<MyResumeInfo> getMyResumeInfoParameter() {
        ApiOfWorkCompat apiOfWorkCompat = ApiManager.getAnnotationApiService(ApiOfWorkCompat.class);
        // The network call runs on the IO scheduler, results are delivered on the main thread, and
        // the business transformer then unwraps the payload into MyResumeInfo.
        return apiOfWorkCompat.workerFlashFull(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new BusinessParamUnpackTransformer<>());
    }

    private Observable<List<BaseNetNewBean>> getWorkStatusParameter(String workStatus) {
        // Starts from the shared base params and adds the status and the fixed op value as body
        // fields.
        RequestParams params = mDataManager.getParams();
        params.addBodyParameter("work_status", workStatus);
        params.addBodyParameter("op", "m");
        return HttpRequest.commonRequest("https://api.app.example/jlwork/workstatus", BaseNetNewBean.class, true, params);
    }

    private Observable<List<ResultBean>> getWorkType() {
        String url = "https://napi.app.example/foreman/get-find-job-work-type";
        RequestParams params = mDataManager.getParams();
        // Same request helper as the work-status call, with ResultBean as the element type of the
        // returned list.
        return HttpRequest.commonRequest(url, ResultBean.class, true, params);
    }

    public MutableLiveData<ShareInviteSuccessBean> getShareLiveData() {
        return shareLiveData;
    }

    public MutableLiveData<FindWokerList> getFindWorkLiveData() {
        return findWorkLiveData;
    }

    public MutableLiveData<MyResumeInfo> getResumeLiveData() {
        return resumeLiveData;
    }

    public MutableLiveData<String> getWorkStatuesData() {
        return workStatuesData;
    }

    public MutableLiveData<FreePublishCountStreamerBean> getStreamerLiveData() {
        return streamerLiveData;
    }

    public MutableLiveData<BannerInfoResult> getBannerLiveData() {
        return bannerLiveData;
    }

    public MutableLiveData<WorkerTopUserBean> getTopUserBeanLiveData() {
        return topUserBeanLiveData;
    }

    public MutableLiveData<Integer> getFindWorkerErrorCodeLD() {
        return findWorkerErrorCodeLD;
    }

    /**
     * 获取找工人的新增数量
     *
     * @param cityCode    城市编码
     * @param workType    工种
     * @param lastVisitor 时间下限
     */
    public void getFindWorkersCount(String cityCode, String workType, long lastVisitor) {
        // This subscription is not added to mCompositeDisposable; a null response or result and
        // any failure all leave the count LiveData unchanged.
        HttpFactory.get().createApi(FindJobApiService.class)
                .getFindWorkersCount(cityCode, workType, lastVisitor)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<FindJobNewestCountBean>(null) {
                    @Override
                    protected void onSuccess(BaseResponse<FindJobNewestCountBean> response) {
                        if (response != null && response.getResult() != null) {
                            mFilterCountLiveData.setValue(response.getResult());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {

                    }
                });
    }

    public MutableLiveData<FindJobNewestCountBean> getFilterCountLiveData() {
        return mFilterCountLiveData;
    }

    /**
     * 获取最近一次审核的工作
     */
    public void getJobLastPass() {
        // Queries the latest reviewed job for the current user id.
        HttpFactory.get().createApi(FindJobApiService.class)
                .latestReviewed(UclientApplication.getUid())
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<WorkInfo>(null) {
                    @Override
                    protected void onSuccess(BaseResponse<WorkInfo> response) {
                        WorkInfo info = response.getResult();
                        if (info != null) {
                            // Publishes the project inside the result rather than the WorkInfo
                            // itself; a missing result and a failure both publish null.
                            mJobLastPassInfoLiveData.setValue(info.getProject());
                        } else {
                            mJobLastPassInfoLiveData.setValue(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        mJobLastPassInfoLiveData.setValue(null);
                    }
                });
    }

    public MutableLiveData<WorkInfo> getJobLastPassInfoLiveData() {
        return mJobLastPassInfoLiveData;
    }

    public MutableLiveData<WorkerTopUserBean> getUserCardInfoLiveData() {
        return userCardInfoLiveData;
    }

    /**
     * 标记埋点
     */
    public void markWorkCard(int[] ids, int find_type, String[] cityName, int[] type, int isSubscribe, int item_index) {
        // Maps 1 to "all", 2 to "person", 3 to "group" and 4 to "assault"; any other value keeps
        // the previous markKind.
        switch (find_type) {
            case 1:
                markKind = "all";
                break;
            case 2:
                markKind = "person";
                break;
            case 3:
                markKind = "group";
                break;
            case 4:
                markKind = "assault";
                break;
        }
        AppMarKEventUtil.initialize().searchWorkCardByCities("/find/worker", markTitle, ids, markKind,
                cityName, type, isSubscribe == 0 ? 2 : isSubscribe, isInit, item_index);
        // Clearing the title makes it apply to one mark only.
        markTitle = null;
    }

    public void checkFactorNewGift(boolean isNewCityJiShu) {
        // Asks for gift eligibility with argument 2 and publishes only when the response succeeds
        // and carries data; otherwise the LiveData is left unchanged.
        Disposable disposable = CheckFactorNewGiftKt.checkFactorNewGift(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    if (root.success() && root.data !=null) {
                        // postValue is used although this runs on the main thread; it still
                        // delivers the pair, with the caller's flag first.
                        mCheckNewGiftLiveData.postValue(new Pair<>(isNewCityJiShu, root.data));
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    public void receiveGiftBag() {
        // On success, shows a confirmation toast and posts a gift-received event on the data bus
        // so other screens can react; on failure, shows the server message with a different toast
        // type.
        Disposable disposable = CheckFactorNewGiftKt.receiveGiftBag()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    if (root.success()) {
                        JgjCommonToast.instance().showShortToast(getApplication(), "礼包领取成功", 1);
                        CommonDataBusManager.postFactorNewGiftReceive();
                    } else {
                        JgjCommonToast.instance().showShortToast(getApplication(), root.msg, -2);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    public void pushNewcomerWelfareMsg() {
    }

    public void getFactorNewGiftInfo() {
        // Publishes the gift info only when the response succeeds and carries data; a failed call
        // or one without data leaves the previous value in place.
        Disposable disposable = CheckFactorNewGiftKt.getFactorNewGiftInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    if (root.success() && root.data !=null) {
                        mFactorNewGiftLiveData.postValue(root.data);
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
