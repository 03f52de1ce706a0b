/*
 * Sets up every page. onCreate builds the UI helper and, unless a subclass opts out, colors the
 * status bar. subscribeUI binds a view model's loading and tips to that helper, and add collects
 * Rx subscriptions. onDestroy releases the helper and disposes those subscriptions.
 */
package com.jz.scaffold.keel.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import androidx.viewbinding.ViewBinding
import com.jz.scaffold.R
import com.jz.scaffold.inflateBinding
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base activity with a status bar helper and a UI helper that shows loading and tips of the
 * page's view models.
 */
open class BasicUiActivity : AppCompatActivity() {
    /**
     * Gets a lambda that builds the ImmersionBar for this activity, not a built instance.
     */
    val mIStatusBar: IStatusBar = ImmersionStatusBar { ImmersionBar.with(this) }
    /**
     * Set in onCreate; since it is lateinit, calling subscribeUI before that throws.
     */
    protected lateinit var mUiHelper: IUiHelper

    /** A plain view model for pages that have none of their own. */
    val emptyViewModel: EasyAndroidViewModel by lazy {
        // ViewModelProvider keeps one instance per activity, kept across configuration changes, so
        // a recreated page gets the same one.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(EasyAndroidViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUiHelper = BasicUiHelper(this, this)
        if (configDefaultStatusBarColor()) {
            mIStatusBar.setStatusBarColor(R.color.scaffold_fg_light_1)
        }
    }

    /** true to give the page the default white status bar; false leaves it to the page. */
    protected open fun configDefaultStatusBarColor(): Boolean = true

    /** Shows the loading state and tips of [viewModel] on this page. */
    fun subscribeUI(viewModel: EasyAndroidViewModel?) {
        mUiHelper.subscribeBasicData(viewModel)
    }

    private val mDisposables = CompositeDisposable()

    /** Keeps [disposable] until the page is destroyed. */
    fun add(disposable: Disposable?) {
        disposable?.let { mDisposables.add(it) }
    }

    /** Inflates the binding [VB] on first use. */
    inline fun <reified VB : ViewBinding> viewBindings(): Lazy<VB> =
        lazy(LazyThreadSafetyMode.NONE) { inflateBinding(VB::class.java, layoutInflater) }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers reaching onDestroy without onCreate having set the helper.
        if (this::mUiHelper.isInitialized) mUiHelper.onDestroy()
        // clear disposes every kept subscription, so their results no longer reach the destroyed
        // page.
        mDisposables.clear()
    }
}
