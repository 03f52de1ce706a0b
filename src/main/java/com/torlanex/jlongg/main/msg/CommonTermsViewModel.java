/*
 * Fetches and saves common phrases over HTTP and exposes the results as LiveData.
 * getCommonTermsList unwraps the server list into commonTermsList. addOrModifyTerms turns a bean
 * into form parameters and sends them. On success it posts a CommonTermsChangeEvent on RxBus
 * before publishing the response in addOrModifyTerms. Once subscribeEvent has run, an instance
 * forwards every such RxBus event to commonTermChange, so a screen backed by one instance can
 * react to a save made through another. Factory builds instances from the Application.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torlanex.jlongg.main.bean.CommonTermsBean;
import com.torlanex.jlongg.main.bean.CommonTermsChangeEvent;
import com.jz.common.bean.ListWrapperBean;
import com.torlanex.jlongg.network.ApiService;
import com.torlanex.jlongg.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.exception.ParamException;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;
import com.jz.common.compat.util.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 常用语ViewModel
 */

public class CommonTermsViewModel extends BaseViewModel {

    public MutableLiveData<List<CommonTermsBean>> commonTermsList = new MutableLiveData<>();

    /**
     * Holds the raw response of the last successful save; failures never set it, so observers can
     * treat any value as success.
     */
    public MutableLiveData<BaseResponse> addOrModifyTerms = new MutableLiveData<>();

    public MutableLiveData<CommonTermsChangeEvent> commonTermChange = new MutableLiveData<>();

    public CommonTermsViewModel(Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {
        // The disposable key embeds this instance's toString, giving each instance its own key;
        // postValue is used because, unlike setValue, it may be called from any thread.
        addDisposable(("terms_change_" + this), RxBus.getDefault().toFlowable(CommonTermsChangeEvent.class)
                .subscribe(commonTermsEvent -> {
                    commonTermChange.postValue(commonTermsEvent);
                }));
    }

    public void getCommonTermsList(String type) {
        HttpFactory.get().createApi(ApiService.class)
                .commonTermsList(type)
                .compose(Transformer.schedulersMain())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<ListWrapperBean<CommonTermsBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<ListWrapperBean<CommonTermsBean>> response) {
                        // Only the list inside the ListWrapperBean is published; postValue
                        // delivers it to observers on the main thread.
                        commonTermsList.postValue(response.getResult().getList());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }
                });
    }

    public void addOrModifyTerms(CommonTermsBean termsBean) {
        Observable.just(termsBean)
                .map(new Function<CommonTermsBean, ParamHashMap>() {
                    @Override
                    public ParamHashMap apply(CommonTermsBean commonTermsBean) throws Exception {
                        ParamHashMap paramHashMap = new ParamHashMap();
                        // The same request serves both adding and editing; the map carries type,
                        // content and the bean's id as common_phrase_id.
                        paramHashMap.add("type", commonTermsBean.getType());
                        paramHashMap.add("content", commonTermsBean.getContent());
                        paramHashMap.add("common_phrase_id", commonTermsBean.getId());
                        return paramHashMap;
                    }
                })
                .flatMap(new Function<ParamHashMap, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(ParamHashMap paramHashMap) throws Exception {
                        return HttpFactory.get().createApi(ApiService.class)
                                .addOrModifyTerms(paramHashMap);
                    }
                })
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true, false) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        CommonTermsChangeEvent commonTermsEvent = new CommonTermsChangeEvent();
                        // The change event is posted before the response is published, so the list
                        // reload is already triggered even if the editing screen closes as soon as
                        // it sees the response.
                        RxBus.getDefault().post(commonTermsEvent);
                        addOrModifyTerms.postValue(response);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The exact-class comparison means only ParamException itself, not a
                        // subclass, shows its message as a toast; every other error ends here with
                        // no message from this method.
                        if (e.getClass() == ParamException.class) {
                            ParamException exception = (ParamException) e;
                            showToastUI(exception.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * Lets ViewModelProvider create this view model with the Application its constructor needs; it
     * ignores modelClass and always returns a CommonTermsViewModel.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private Application app;

        public Factory(Application app) {
            this.app = app;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new CommonTermsViewModel(app);
        }
    }
}
