/*
 * A frame layout that inflates the ScaffoldViewEmptyBinding layout into itself when it is
 * constructed. It offers setters for the tip text and for its own background color.
 */
package com.jz.scaffold.viewempty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.jz.scaffold.databinding.ScaffoldViewEmptyBinding

/** Empty-state view: picture and a tip text. */
open class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * attachToParent is true, so the inflated content becomes a child of this frame.
     */
    private val mBinding = ScaffoldViewEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    fun setEmptyTips(tips: CharSequence?) {
        mBinding.tvEmptyTips.text = tips
    }

    fun resetBackgroundColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }
}
