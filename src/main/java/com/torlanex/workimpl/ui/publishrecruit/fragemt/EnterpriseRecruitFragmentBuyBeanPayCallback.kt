/*
 * Payment callback that flags the fragment's bean purchase as successful; a failed payment leaves
 * that flag untouched.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.dialog.buydialog.OnPayCallback

class EnterpriseRecruitFragmentBuyBeanPayCallback internal constructor(private val fragment: EnterpriseRecruitFragment) : OnPayCallback {
    override fun onPayResultSuccess() {
        fragment.isBuyBeanSuccess = true
    }

    override fun onPayFailed() {
    }
}
