/*
 * Fragment form of the top-bar sheet. A Builder stores the bar texts in a Bundle, and build hands
 * a copy of it to the fragment as arguments. onCreateView inflates the bar, fills it from those
 * arguments and returns its root. The start button closes the sheet, and the end button calls
 * onTopEndClick.
 */
package com.jz.scaffold.popup.bottomsheetfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jz.scaffold.R
import com.jz.scaffold.databinding.ScaffoldContentTopTitleBarBinding

/**
 * Bottom sheet fragment with the top bar of a SnakeSheetDialog. Subclasses attach their content
 * to the root of [mTitleBarBinding] after super.onCreateView. The bar texts come from the
 * arguments a [Builder] wrote.
 */
open class SnakeSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Same object as mTopBar, typed as ViewBinding for subclasses; assigned only in onCreateView.
     */
    protected lateinit var mTitleBarBinding: ViewBinding
    private lateinit var mTopBar: ScaffoldContentTopTitleBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the dialog is created, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.ScaffoldBottomSheetDialogTransparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mTopBar = ScaffoldContentTopTitleBarBinding.inflate(inflater, container, false)
        mTitleBarBinding = mTopBar
        // Without arguments, the title is blank and both buttons are hidden.
        val args = arguments
        mTopBar.tvTopTitle.text = args?.getCharSequence(KEY_TITLE)
        setText(mTopBar.btTopStart, args?.getCharSequence(KEY_START))
        setText(mTopBar.btTopEnd, args?.getCharSequence(KEY_END))
        mTopBar.btTopStart.setOnClickListener { dismiss() }
        mTopBar.btTopEnd.setOnClickListener { onTopEndClick() }
        return mTopBar.root
    }

    /** Tap on the end button; closes the sheet unless overridden. */
    protected open fun onTopEndClick() = dismiss()

    private fun setText(view: android.widget.TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Collects the bar texts and extra arguments of a sheet. */
    open class Builder {
        /**
         * Shared by all the setters; build copies it, so one Builder can configure several
         * fragments without them sharing a Bundle.
         */
        val args = Bundle()

        fun setTopTitleText(text: CharSequence?): Builder = apply { args.putCharSequence(KEY_TITLE, text) }

        fun setTopStartBtText(text: CharSequence?): Builder = apply { args.putCharSequence(KEY_START, text) }

        fun setTopEndBtText(text: CharSequence?): Builder = apply { args.putCharSequence(KEY_END, text) }

        /** Gives [fragment] the collected arguments. */
        fun <F : SnakeSheetDialogFragment> build(fragment: F): F = fragment.also { it.arguments = Bundle(args) }
    }

    companion object {
        /**
         * Private, but the nested Builder can still use them.
         */
        private const val KEY_TITLE = "scaffold_snake_top_title"
        private const val KEY_START = "scaffold_snake_top_start"
        private const val KEY_END = "scaffold_snake_top_end"
    }
}
