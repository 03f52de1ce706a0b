/*
 * Opens the buy-VIP web page with specialIdPay and the level-2 work type id, then records mark 8
 * when workTypeIsA holds, otherwise 18.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.utils.CommonH5NavigationUtil

internal class EnterpriseRecruitFragmentOpenBuyVipAndMark(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        CommonH5NavigationUtil.jumpToBusinessBuyVipPage(
            fragment.specialIdPay,
            fragment.mViewModel.getWorkTypeLevel2Id()
        )
        fragment.clickButtonMark(if (fragment.mViewModel.workTypeIsA()) 8 else 18)
    }
}
