package com.torlanex.workimpl.ui.findwork.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 新人礼包横幅（招工详情页 cl_gift_view）；当前没有页面给它填充礼包内容
 */
class GiftBagBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
