/*
 * Fragment counterpart of BasicUiActivity without the status bar. The UI helper is made on attach,
 * view models are bound through subscribeUI, and kept subscriptions are disposed in onDestroy.
 */
package com.jz.scaffold.keel.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.jz.scaffold.inflateBinding
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Base fragment with a UI helper that shows loading and tips of its view models. */
open class BasicUiFragment : Fragment() {
    /**
     * Null until the first onAttach, so subscribeUI before then does nothing.
     */
    protected var mUiHelper: IUiHelper? = null

    /** A plain view model for fragments that have none of their own. */
    val emptyViewModel: EasyAndroidViewModel by lazy {
        // Scoped to this fragment but built with the activity's application; requireActivity
        // throws if this is first read while detached.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(EasyAndroidViewModel::class.java)
    }

    /** Inflates the binding [VB] on first use. */
    inline fun <reified VB : ViewBinding> viewBindings(): Lazy<VB> =
        lazy(LazyThreadSafetyMode.NONE) { inflateBinding(VB::class.java, layoutInflater) }

    private val mDisposables = CompositeDisposable()

    /** Shows the loading state and tips of [viewModel] on this page. */
    fun subscribeUI(viewModel: EasyAndroidViewModel?) {
        mUiHelper?.subscribeBasicData(viewModel)
    }

    /** Keeps [disposable] until the fragment is destroyed. */
    fun add(disposable: Disposable?) {
        disposable?.let { mDisposables.add(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Made only once, so a fragment attached again keeps the helper built with its first
        // activity.
        if (mUiHelper == null) mUiHelper = BasicUiHelper(requireActivity(), this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mUiHelper?.onDestroy()
        // Disposal waits for onDestroy rather than onDestroyView, so requests run on while the
        // fragment is kept without a view.
        mDisposables.clear()
    }
}
