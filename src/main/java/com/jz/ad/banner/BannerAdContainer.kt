package com.jz.ad.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view a banner ad is rendered into.
 */
class BannerAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
