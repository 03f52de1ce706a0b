/*
 * Only forwards the one- and two-argument constructors; all behavior comes from PhoneInputViewB.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 修改招工页的手机号输入（与发布页的 [PhoneInputViewB] 同一控件）
 */
class PhoneInputViewA : PhoneInputViewB {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
}
