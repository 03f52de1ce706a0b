/*
 * Opens the enterprise authentication web page, then records button mark 12 on the fragment.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.utils.CommonH5NavigationUtil

internal class EnterpriseRecruitFragmentOpenEnterpriseAuth(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        CommonH5NavigationUtil.jumpToEnterpriseAuthPage()
        fragment.clickButtonMark(12)
    }
}
