/*
 * Opens the buy-VIP web page, passing the fragment's specialIdPay and the view model's level-2
 * work type id.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.utils.CommonH5NavigationUtil

internal class EnterpriseRecruitFragmentOpenBuyVip(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        CommonH5NavigationUtil.jumpToBusinessBuyVipPage(
            fragment.specialIdPay,
            fragment.mViewModel.getWorkTypeLevel2Id()
        )
    }
}
