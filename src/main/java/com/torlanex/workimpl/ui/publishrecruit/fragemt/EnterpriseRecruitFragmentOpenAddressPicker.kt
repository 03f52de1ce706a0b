/*
 * Opens the address selection screen through WorkPublishRecruitUtil, passing along the fragment's
 * current address.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil

internal class EnterpriseRecruitFragmentOpenAddressPicker(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        WorkPublishRecruitUtil.skipNewAddressSelectActivity(fragment.address)
    }
}
