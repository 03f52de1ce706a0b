package com.torlanex.jlongg.main.mvvm;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model base of the app module's screens: loading state, toasts, server errors ("code,msg"),
 * weak-network tips and the current page, which the screen base shows; subscriptions end with the
 * view model.
 */
public class BaseViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> loadingEvent = new MutableLiveData<>();
    private final MutableLiveData<String> apiToast = new MutableLiveData<>();
    private final MutableLiveData<String> apiError = new MutableLiveData<>();
    private final MutableLiveData<Integer> page = new MutableLiveData<>();

    /** Weak-network tips: (kind, text). */
    public final MutableLiveData<Pair<Integer, String>> mWeakTipsLive = new MutableLiveData<>();

    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoadingEvent() {
        return loadingEvent;
    }

    public MutableLiveData<String> getApiToast() {
        return apiToast;
    }

    public MutableLiveData<String> getApiError() {
        return apiError;
    }

    public MutableLiveData<Integer> getPage() {
        return page;
    }

    /** Keeps the subscription until the view model is cleared. */
    protected void addRxBindingSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
