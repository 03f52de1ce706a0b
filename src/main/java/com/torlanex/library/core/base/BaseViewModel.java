/*
 * Puts loading and toast requests into LiveData that BaseActivity observes; post uses setValue on
 * the main thread and postValue elsewhere. A reference count turns overlapping request starts and
 * ends into a single show and a single hide. Subscriptions are held in a CompositeDisposable and
 * in a keyed map, and all are disposed when the view model is cleared.
 */
package com.torlanex.library.core.base;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jz.basic.keel.bean.TipsPacked;
import com.jz.basic.keel.processor.LoadingCountProcessor;
import com.jz.basic.keel.processor.TipsProcessor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model base: holds the subscriptions of the model (disposed in onCleared), the paging
 * position, and the loading and toast requests that BaseActivity shows. As a LoadingCountProcessor
 * it shows loading while any counted request runs; as a TipsProcessor it shows tips as toasts.
 */
public abstract class BaseViewModel extends AndroidViewModel implements LoadingCountProcessor, TipsProcessor {

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Page to request next, starting at 1.
     */
    protected int currentPage = 1;

    /**
     * Holds one live subscription per key; storing under an existing key disposes the earlier
     * subscription.
     */
    private final Map<String, Disposable> keyedDisposables = new HashMap<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> toastLiveData = new MutableLiveData<>();
    /**
     * Atomic so that starts and ends reported from different threads are counted correctly.
     */
    private final AtomicInteger loadingCount = new AtomicInteger();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // This runs from the base-class constructor, before subclass field initializers, so
        // subscribeEvent must not rely on subclass fields.
        subscribeEvent();
    }

    /**
     * Registers event-bus subscriptions; runs once from the constructor.
     */
    protected abstract void subscribeEvent();

    /**
     * Keeps disposable under key; one already held under the key is disposed first.
     */
    protected void addDisposable(String key, Disposable disposable) {
        Disposable old = keyedDisposables.put(key, disposable);
        // Putting the same disposable again under its key does not dispose it.
        if (old != null && old != disposable) {
            old.dispose();
        }
    }

    public void showLoadingUI(boolean show) {
        post(loadingLiveData, show);
    }

    public void showToastUI(String msg) {
        post(toastLiveData, msg);
    }

    @Override
    public void increaseLoadingCount() {
        // Only the step from 0 to 1 shows loading; when two requests start, the count of 1 shows
        // it and the count of 2 does nothing.
        if (loadingCount.incrementAndGet() == 1) {
            showLoadingUI(true);
        }
    }

    @Override
    public void decreaseLoadingCount() {
        // Only reaching 0 hides loading; an extra decrease drops the count to -1, resets it to 0
        // and hides again.
        if (loadingCount.decrementAndGet() <= 0) {
            loadingCount.set(0);
            showLoadingUI(false);
        }
    }

    @Override
    public void showTips(TipsPacked tips) {
        if (tips != null) {
            showToastUI(tips.getMsg());
        }
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public LiveData<String> getToastLiveData() {
        return toastLiveData;
    }

    private static <T> void post(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            // postValue from a worker thread delivers later, and if several values are posted
            // before delivery only the last one arrives.
            liveData.postValue(value);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes everything held and leaves the container usable.
        mCompositeDisposable.clear();
        for (Disposable d : keyedDisposables.values()) {
            d.dispose();
        }
        keyedDisposables.clear();
    }
}
