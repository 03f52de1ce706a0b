/*
 * Backs recruitment screens with four server calls whose results reach the UI through LiveData.
 * getPublishData and getPreciseRecruitRecord page through the inherited currentPage at 20 items
 * per request. Both write to myPublishRecruitLD, so an observer cannot tell which call produced a
 * value, and it receives null on failure or on an empty result. setWorkStickyStatus changes a
 * job's sticky state and reports a successful "offline" action through getStickyAction.
 * getProDetail loads one job's detail into workInfoDetail.
 */
package com.torlanex.jlongg.mvvm.job.ui.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.mvvm.job.network.FindJobApiService;
import com.torlanex.jlongg.mvvm.job.network.FindJobInterfacePath;
import com.torlanex.jlongg.network.HttpFactory;
import com.torlanex.workimpl.bean.mypublishrecruit.MyPublishRecruitBean;
import com.torlanex.jlongg.work.bean.WorkInfo;
import com.torlanex.library.base.utils.ClassConvertUtil;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.library.core.transformer.WeakNetTipsTransformer;
import com.torlanex.workimpl.bean.sticky.StickyResult;
import com.torlanex.workimpl.ui.sticky.StickyActionKt;
import com.jz.scaffold.keel.bean.RespRoot;
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer;
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RecruitViewModel extends BaseViewModel {

    /**
     * Shared by both list requests; null means the request failed or returned no result.
     */
    public MutableLiveData<MyPublishRecruitBean> myPublishRecruitLD = new MutableLiveData<>();
    private MutableLiveData<StickyResult> mStickyResult = new MutableLiveData<>();
    private MutableLiveData<String> mStickyAction = new MutableLiveData<>();
    public MutableLiveData<WorkInfo> workInfoDetail = new MutableLiveData<>();

    public RecruitViewModel(Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {

    }


    /**
     * status is forwarded as the list filter. currentPage is read at call time, so it must already
     * hold the wanted page.
     */
    public void getPublishData(int status) {
        // schedulersMain delivers callbacks on the main thread, which LiveData.setValue requires.
        HttpFactory.get().createApi(FindJobApiService.class)
                .getMyPublishNewRecruit(FindJobInterfacePath.GET_MY_PUBLISH_RECRUIT,
                        currentPage, 20, status)
                .compose(Transformer.schedulersMain())
                .compose(new WeakNetTipsTransformer<>(this))
                .subscribe(new DataObserver<MyPublishRecruitBean>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<MyPublishRecruitBean> objectBase) {
                        // A response without a result is treated the same as a failure.
                        if (objectBase != null && objectBase.getResult() != null)
                            myPublishRecruitLD.setValue(objectBase.getResult());
                        else {
                            myPublishRecruitLD.setValue(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        myPublishRecruitLD.setValue(null);
                    }
                });
    }

    /**
     * 我的精准招工记录列表
     */
    public void getPreciseRecruitRecord(int status) {
        // Uses the same paging and LiveData as getPublishData but omits WeakNetTipsTransformer, so
        // this request skips that transformer's handling.
        HttpFactory.get().createApi(FindJobApiService.class)
                .getPreciseRecruitRecord(FindJobInterfacePath.GET_PRECISE_RECRUIT_RECORD,
                        currentPage, 20, status)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<MyPublishRecruitBean>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<MyPublishRecruitBean> objectBase) {
                        if (objectBase != null && objectBase.getResult() != null)
                            myPublishRecruitLD.setValue(objectBase.getResult());
                        else {
                            myPublishRecruitLD.setValue(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        myPublishRecruitLD.setValue(null);
                    }
                });
    }

    public void setWorkStickyStatus(String pid, String action) {
        // pid is converted with ClassConvertUtil.stringToInt before the call. The request runs on
        // the io scheduler and the result is observed on the main thread.
        Disposable disposable = StickyActionKt.setStickyStatus(ClassConvertUtil.stringToInt(pid), action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(new BusinessErrTipsProcessTransformer<RespRoot<StickyResult>>(this))
                .subscribe(new Consumer<RespRoot<StickyResult>>() {
                    @Override
                    public void accept(RespRoot<StickyResult> stickyResultRespRoot) throws Exception {
                        // Only a successful response for the "offline" action reaches
                        // mStickyAction; other actions and failures emit nothing here.
                        if (stickyResultRespRoot.success()) {

                            if (TextUtils.equals(action, "offline")) {
                                mStickyAction.setValue(action);
                            }
                        }
                    }
                });
        // Kept in the inherited composite so this subscription is tracked with the view model's
        // other subscriptions.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Returns the mutable holder itself, so callers can also set values on it.
     */
    public MutableLiveData<String> getStickyAction() {
        return mStickyAction;
    }


    /**
     * 招工项目详情
     */
    public void getProDetail(String pid) {
        // The observer is bound to the current top activity from UclientApplication rather than to
        // this view model, and it passes true where the list calls pass false.
        HttpFactory.get().createApi(FindJobApiService.class)
                .getRecruitmentDetail(FindJobInterfacePath.GET_RECRUITMENT_DETAIL, String.valueOf(pid), true)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<WorkInfo>(UclientApplication.getInstance().getTopActivity(), true, null) {
                    @Override
                    protected void onSuccess(BaseResponse<WorkInfo> baseResponse) {
                        // workInfoDetail is set only on a non-null result; otherwise observers
                        // keep the previous detail.
                        if (baseResponse != null && baseResponse.getResult() != null) {
                            workInfoDetail.setValue(baseResponse.getResult());
                        }
                    }

                    // Failures are ignored here, leaving workInfoDetail unchanged.
                    @Override
                    protected void onFailure(Throwable throwable) {

                    }
                });
    }

}
