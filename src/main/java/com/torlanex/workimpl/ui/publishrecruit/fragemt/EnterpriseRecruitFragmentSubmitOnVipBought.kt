/*
 * Callback that calls submit with default arguments when a VIP purchase result arrives; the bean
 * itself is ignored.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.torlanex.workimpl.bean.BusinessBuyVipBean

internal class EnterpriseRecruitFragmentSubmitOnVipBought(private val fragment: EnterpriseRecruitFragment) : (BusinessBuyVipBean) -> Unit {
    override fun invoke(it: BusinessBuyVipBean) {
        fragment.submit()
    }
}
