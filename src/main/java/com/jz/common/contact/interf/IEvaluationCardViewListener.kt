/*
 * Contract for an embedded evaluation card. It receives a nullable list of star terms and a
 * nullable commit callback.
 */
package com.jz.common.contact.interf

import com.jz.common.contact.bean.EvaluationConfigStarsBean

/**
 * 页面内嵌的评价卡片
 */
interface IEvaluationCardViewListener {
    fun setEvaluationData(evaTermsList: List<EvaluationConfigStarsBean>?)

    /** 回调（意向状态，评价词 id） */
    fun setCommitCallbackListener(callbackListener: ((Int?, Int?) -> Unit)?)
}
