/*
 * Keeps a thread-safe count of running requests and turns only its start and end into the loading
 * LiveData, so overlapping requests give one true and one false. Tips go through a nullable
 * LiveData that the page clears after showing them. All LiveData writes pass through post, which
 * picks setValue or postValue depending on the thread.
 */
package com.jz.scaffold.keel.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.processor.LoadingCountProcessor
import com.jz.basic.keel.processor.TipsProcessor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger

/**
 * View model that counts running requests for the loading dialog, carries tips to the page and
 * disposes its subscriptions when cleared. The page shows both through a BasicUiHelper.
 */
open class EasyAndroidViewModel(application: Application) : AndroidViewModel(application),
    LoadingCountProcessor, TipsProcessor {

    /** Subscriptions of this view model, disposed in onCleared. */
    protected val mCompositeDisposable = CompositeDisposable()
    /**
     * Atomic, so increase and decrease may be called from worker threads.
     */
    private val mLoadingCount = AtomicInteger()
    private val mLoadingLive = MutableLiveData<Boolean>()
    private val mTipsLive = MutableLiveData<TipsPacked?>()

    /** true while at least one request counts as loading. */
    fun getLoadingLive(): LiveData<Boolean> = mLoadingLive

    /** Latest tip to show; cleared by the page after showing it. */
    fun getTipsLive(): LiveData<TipsPacked?> = mTipsLive

    fun add(disposable: Disposable?) {
        disposable?.let { mCompositeDisposable.add(it) }
    }

    /** Keeps this subscription until the view model is cleared. */
    @JvmName("addDisposable")
    fun Disposable.add() {
        add(this)
    }

    override fun increaseLoadingCount() {
        // Only the step from 0 to 1 publishes true; for example, two overlapping requests publish
        // true once.
        if (mLoadingCount.incrementAndGet() == 1) post(mLoadingLive, true)
    }

    override fun decreaseLoadingCount() {
        val count = mLoadingCount.decrementAndGet()
        // Clamps below zero: an extra decrease at 0 gives -1, which is reset to 0 and publishes
        // false again.
        if (count <= 0) {
            mLoadingCount.set(0)
            post(mLoadingLive, false)
        }
    }

    override fun showTips(tips: TipsPacked?) {
        if (tips != null) post(mTipsLive, tips)
    }

    internal fun consumeTips() {
        // Sets the value directly, so it must run on the main thread, where the page's observer
        // calls it.
        mTipsLive.value = null
    }

    private fun <T> post(live: MutableLiveData<T>, value: T) {
        // Off the main thread postValue is used; if several posts arrive before the main thread
        // runs, only the last value is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added through add.
        mCompositeDisposable.clear()
    }
}
