/*
 * Binds view models to a page: for each one it observes the loading LiveData and the tips LiveData
 * with the page's lifecycle owner. Changes in loading state feed one shared loading counter for
 * the activity. mShowing tracks how many view models currently hold a count, so onDestroy can give
 * them all back. Each tip is shown and then cleared on its view model, so it is not shown twice.
 */
package com.jz.scaffold.keel.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.processor.UnaidedTipsProcessor
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel

/**
 * Observes the loading state and the tips of view models for [owner]: a loading dialog is shown on
 * [activity] while any of them loads, and each tip is shown once as a toast.
 */
open class BasicUiHelper(private val activity: Activity, private val owner: LifecycleOwner) : IUiHelper {
    private val mLoading = ActivityLoadingCountProcessor(activity, null)
    /**
     * Number of subscribed view models whose loading is currently true; each of them holds exactly
     * one count on mLoading.
     */
    private var mShowing = 0

    override fun subscribeBasicData(viewModel: EasyAndroidViewModel?) {
        viewModel ?: return
        // A separate flag for each view model, captured by its observer, so repeated values change
        // the count only once per switch. For example, true, true, false gives one increase and
        // one decrease.
        var loading = false
        viewModel.getLoadingLive().observe(owner) {
            if (it == true && !loading) {
                loading = true
                mShowing++
                mLoading.increaseLoadingCount()
            } else if (it != true && loading) {
                loading = false
                mShowing--
                mLoading.decreaseLoadingCount()
            }
        }
        viewModel.getTipsLive().observe(owner) {
            if (it != null) {
                UnaidedTipsProcessor.show(activity, it)
                // Clearing the tip makes this observer fire again with null, which the check above
                // ignores; it also stops a later observer from showing the same tip again.
                viewModel.consumeTips()
            }
        }
    }

    /**
     * Gives back every count still held. For example, with two view models loading, mShowing is 2
     * and mLoading is decreased twice, so this page leaves no count behind.
     */
    override fun onDestroy() {
        while (mShowing > 0) {
            mShowing--
            mLoading.decreaseLoadingCount()
        }
    }
}
