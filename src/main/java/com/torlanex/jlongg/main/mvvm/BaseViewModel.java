/*
 * Holds the state a screen observes while its view model runs requests: loading, toast, error and
 * page LiveData, plus the weak-network tips. Subclasses build a request, for example with
 * getEmptyParameter, subscribe to it with a BaseVmObserver and register the Disposable through
 * addRxBindingSubscribe. With loading on, that call sets the flag to true, and the observer sets
 * it back to false when the stream ends. Every registered subscription shares one
 * CompositeDisposable, which is cleared in onCleared, so all of them stop when the view model is
 * discarded.
 */
package com.torlanex.jlongg.main.mvvm;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model base of the app module's screens: loading state, toasts, server errors ("code,msg"),
 * weak-network tips and the current page, which the screen base shows; subscriptions end with the
 * view model.
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * Set to true by addRxBindingSubscribe with loading on, and back to false by BaseVmObserver on
     * completion or error. LiveData.setValue must be called on the main thread, so both calls have
     * to run there.
     */
    private final MutableLiveData<Boolean> loadingEvent = new MutableLiveData<>();
    private final MutableLiveData<String> apiToast = new MutableLiveData<>();
    private final MutableLiveData<String> apiError = new MutableLiveData<>();
    private final MutableLiveData<Integer> page = new MutableLiveData<>();

    /** Weak-network tips: (kind, text). */
    public final MutableLiveData<Pair<Integer, String>> mWeakTipsLive = new MutableLiveData<>();

    /**
     * onCleared calls clear rather than dispose. This disposes every held subscription but leaves
     * the container able to take new ones.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /** Parameters of the legacy form requests. */
    protected final DataManager mDataManager = new DataManager();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // This runs inside the base constructor, before a subclass's own field initializers and
        // constructor body. An override must not depend on fields the subclass assigns.
        subscribeEvent();
    }

    /** Hook for subclasses to subscribe to app events; runs once, from the constructor. */
    protected void subscribeEvent() {
    }

    /**
     * Legacy form request carrying only the common parameters; the answer's data parsed as
     * {@code clazz} (the first item when isArray), delivered on the main thread.
     */
    protected <T> Observable<T> getEmptyParameter(Class<T> clazz, boolean isArray, String url) {
        // commonRequest emits a list for each answer. flatMap turns an empty list into an empty
        // stream that completes without onNext; otherwise only the first element is emitted, so a
        // list of three items emits item 0 alone.
        return com.torlanex.jlongg.main.mvp.model.HttpRequest.commonRequest(url, clazz, isArray, mDataManager.getParams())
                .flatMap(list -> list.isEmpty() ? Observable.<T>empty() : Observable.just(list.get(0)))
                .observeOn(AndroidSchedulers.mainThread());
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

    /** Keeps the subscription; with loading, the loading state shows until the request ends. */
    protected void addRxBindingSubscribe(Disposable disposable, boolean loading) {
        if (loading) {
            // Nothing here resets the flag. The observer of the subscription must do it, as
            // BaseVmObserver does in onComplete and onError.
            loadingEvent.setValue(true);
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
