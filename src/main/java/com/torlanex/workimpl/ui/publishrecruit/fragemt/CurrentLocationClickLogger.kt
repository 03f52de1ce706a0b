/*
 * Function object used as an address callback; each call records a click on the current-location
 * button and ignores the address it receives.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.bean.RxBusAddressBean
import com.jz.common.meerkat.event.markEventClickButton

internal object CurrentLocationClickLogger : (RxBusAddressBean) -> Unit {
    override fun invoke(it: RxBusAddressBean) {
        markEventClickButton("/publish/recruit/info/b", 0, "当前定位", "main", 14);
    }
}
