/*
 * Bottom sheet whose content view is the top-bar binding root, set in init. The Builder writes
 * texts into fields on the dialog it holds. applyUiAttrs later copies them into the bar and routes
 * both buttons to dispatchViewClickingToDefaultListener. Subclasses add content to the same root
 * in their own init, which runs after this one.
 */
package com.jz.scaffold.popup.bottomsheet

import android.content.Context
import android.widget.TextView
import androidx.core.util.Supplier
import com.jz.basic.popup.OnClickListenerForPopup
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.scaffold.R
import com.jz.scaffold.databinding.ScaffoldContentTopTitleBarBinding

/**
 * Bottom sheet with a top bar: a start button, a title and an end button. Content goes into the
 * root of [topTitleBarBinding], below the bar. Button taps go to the listener set on the Builder.
 */
open class SnakeSheetDialog @JvmOverloads constructor(
    context: Context,
    theme: Int = R.style.ScaffoldBottomSheetDialogTransparent
) : BottomSheetDialogTagged(context, theme) {

    /**
     * Held until applyUiAttrs runs; changing them later has no effect until it runs again.
     */
    protected var mTopTitleText: CharSequence? = null
    protected var mTopStartBtText: CharSequence? = null
    protected var mTopEndBtText: CharSequence? = null

    protected val mTopTitleBarBinding: ScaffoldContentTopTitleBarBinding =
        ScaffoldContentTopTitleBarBinding.inflate(layoutInflater)

    val topTitleBarBinding: ScaffoldContentTopTitleBarBinding get() = mTopTitleBarBinding

    init {
        setContentView(mTopTitleBarBinding.root)
    }

    /**
     * super runs first, so the base attributes are applied before the bar's.
     */
    override fun applyUiAttrs() {
        super.applyUiAttrs()
        mTopTitleBarBinding.tvTopTitle.text = mTopTitleText
        mTopTitleBarBinding.btTopStart.setTextToView(mTopStartBtText)
        mTopTitleBarBinding.btTopEnd.setTextToView(mTopEndBtText)
        mTopTitleBarBinding.btTopStart.setOnClickListener(::dispatchViewClickingToDefaultListener)
        mTopTitleBarBinding.btTopEnd.setOnClickListener(::dispatchViewClickingToDefaultListener)
    }

    /** Sets the text and hides the view when the text is empty. */
    @JvmName("setTextToViewExt")
    protected fun TextView.setTextToView(text: CharSequence?) = setTextToView(this, text)

    open class Builder<D : SnakeSheetDialog>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {
        // Each override narrows the return type, so chaining stays on this Builder.
        open fun setTopTitleText(text: CharSequence?): Builder<D> = apply { mDialog.mTopTitleText = text }

        open fun setTopStartBtText(text: CharSequence?): Builder<D> = apply { mDialog.mTopStartBtText = text }

        open fun setTopEndBtText(text: CharSequence?): Builder<D> = apply { mDialog.mTopEndBtText = text }

        override fun setOnDialogViewClickListener(listener: OnClickListenerForPopup?): Builder<D> =
            apply { super.setOnDialogViewClickListener(listener) }

        override fun setCancelable(cancelable: Boolean): Builder<D> = apply { super.setCancelable(cancelable) }

        open fun setCancelableOnTouchOutside(cancel: Boolean): Builder<D> = apply { super.setCanceledOnTouchOutside(cancel) }
    }
}
