/*
 * Callback that stores each address bean it receives as the fragment's current address.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.bean.RxBusAddressBean

internal class EnterpriseRecruitFragmentAddressPicked(private val fragment: EnterpriseRecruitFragment) : (RxBusAddressBean) -> Unit {
    override fun invoke(it: RxBusAddressBean) {
        fragment.address = it
    }
}
