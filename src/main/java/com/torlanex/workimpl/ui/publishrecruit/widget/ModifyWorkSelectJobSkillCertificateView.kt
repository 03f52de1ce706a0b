/*
 * Only forwards the two constructors, so all behavior comes from
 * WorkSelectJobSkillCertificateView.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 修改招工页的技能证书选择（与发布页的 [WorkSelectJobSkillCertificateView] 同一控件）
 */
class ModifyWorkSelectJobSkillCertificateView : WorkSelectJobSkillCertificateView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
