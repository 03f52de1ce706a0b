/*
 * Backs a saved-jobs screen. It loads one page of favourited jobs into workInfoListLD, and runs
 * clear-all and single-unfavourite requests whose successful responses are posted to
 * clearCollectLD and cancelCollectLD. The two write requests subscribe on the io scheduler,
 * deliver on the main thread and pass through LoadingCountProcessTransformer, which is given this
 * view model. Their disposables go into mCompositeDisposable from BaseViewModel. A failed page
 * load posts null, while a failed write request posts nothing.
 */
package com.torlanex.jlongg.mvvm.job.ui.viewmodel.my;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.torlanex.jlongg.mvvm.job.network.FindJobApiService;
import com.torlanex.jlongg.network.HttpFactory;
import com.torlanex.jlongg.work.bean.WorkInfoList;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.workimpl.repo.JobRepository;
import com.jz.scaffold.keel.bean.RespRoot;
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCollectionWorkViewModel extends BaseViewModel {

    /**
     * 我的工作收藏列表
     */
    public MutableLiveData<List<WorkInfoList>> workInfoListLD = new MutableLiveData<>();

    /**
     * 一键清除结果
     */
    public MutableLiveData<Object> clearCollectLD = new MutableLiveData<>();

    /**
     * 取消收藏
     */
    public MutableLiveData<Object> cancelCollectLD = new MutableLiveData<>();

    public MyCollectionWorkViewModel(Application application) {
        super(application);
    }


    @Override
    protected void subscribeEvent() {

    }

    /**
     * Requests page pg with a fixed page size of 20. Each result replaces the LiveData value
     * rather than appending to it, so any merging of pages happens in the observer.
     */
    public void getMyCollectJob(int pg){
        HttpFactory.get().createApi(FindJobApiService.class)
                .getMyCollectJob("https://mapi.jobapp.example/service/jobs/favorites", pg, 20)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<WorkInfoList>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<WorkInfoList> baseResponse) {
                        // Each level is null-checked, so a missing response, result or list yields
                        // null instead of a NullPointerException. An empty list is still posted as
                        // it is.
                        if (baseResponse != null && baseResponse.getResult() != null && baseResponse.getResult().getList() != null){
                            List<WorkInfoList> list = baseResponse.getResult().getList();
                            workInfoListLD.setValue(list);
                        }else{
                            workInfoListLD.setValue(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        workInfoListLD.setValue(null);
                    }
                });
    }

    /**
     * 一键清除
     *
     * @param activity
     */
    public void clearCollection(Activity activity) {
        if (activity == null) {
            return;
        }
        // The response is observed on the main thread, so the setValue call in the consumer runs
        // on the thread LiveData requires. A null activity makes the call a no-op before any
        // request is made.
        Disposable mDisposable = new JobRepository().jobFavoriteClear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingCountProcessTransformer<>(this))
                .subscribe(new Consumer<RespRoot<JsonElement>>() {
                    @Override
                    public void accept(RespRoot<JsonElement> jsonElementRespRoot) throws Exception {
                        // A response whose success() is false is dropped, so observers only see
                        // clears the server reported as done.
                        if (jsonElementRespRoot.success()) {
                            clearCollectLD.setValue(jsonElementRespRoot);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        mCompositeDisposable.add(mDisposable);
    }

    /**
     * 取消收藏
     *
     * @param activity
     */
    public void cancelCollection(Activity activity, int objectId, int position) {
        if (activity == null) {
            return;
        }
        // objectId is sent as text through String.valueOf, for example 42 becomes "42". As with
        // the clear-all request, only a successful response reaches cancelCollectLD.
        Disposable mDisposable = new JobRepository().jobFavorite(String.valueOf(objectId), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingCountProcessTransformer<>(this))
                .subscribe(new Consumer<RespRoot<JsonElement>>() {
                    @Override
                    public void accept(RespRoot<JsonElement> jsonElementRespRoot) throws Exception {
                        if (jsonElementRespRoot.success()) {
                            cancelCollectLD.setValue(jsonElementRespRoot);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        mCompositeDisposable.add(mDisposable);
    }
}
