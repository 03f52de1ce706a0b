/*
 * Opens the real-name authentication web page with the fragment's specialIdPay and the view
 * model's level-1 work type id.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.utils.CommonH5NavigationUtil

internal class EnterpriseRecruitFragmentOpenRealNameAuth(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        CommonH5NavigationUtil.jumpToRealNameAuthPage(
            fragment.specialIdPay,
            fragment.mViewModel.getLevel1WorkTypeId()
        )
    }
}
