/*
 * Adds a typed view model on top of BasicUiFragment and binds it to the fragment's UI helper.
 */
package com.jz.scaffold.keel.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel

/**
 * Base fragment with a view model: [createViewModel] runs in onCreate, then [subscribeData], where
 * the loading state and the tips of the view model are bound to the fragment.
 */
abstract class BasicFragment<VM : ViewModel> : BasicUiFragment() {
    lateinit var mViewModel: VM

    protected abstract fun createViewModel(): VM?

    override fun onCreate(savedInstanceState: Bundle?) {
        // mUiHelper is already set here, since BasicUiFragment creates it in onAttach, which runs
        // before onCreate.
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel() ?: throw IllegalStateException("createViewModel returned null")
        subscribeData()
    }

    /** Observes the view model; subclasses call super first. */
    protected open fun subscribeData() {
        // A view model that is not an EasyAndroidViewModel is passed on as null.
        mUiHelper?.subscribeBasicData(mViewModel as? EasyAndroidViewModel)
    }
}
