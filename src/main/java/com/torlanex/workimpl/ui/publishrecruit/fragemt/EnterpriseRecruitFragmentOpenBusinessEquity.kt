/*
 * Opens the business equity web page for the company's jump_url, and does nothing when that URL is
 * null or empty.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.bean.CompanyInfoBean
import com.jz.common.utils.CommonH5NavigationUtil

internal class EnterpriseRecruitFragmentOpenBusinessEquity(private val company: CompanyInfoBean) : () -> Unit {
    override fun invoke() {
        company.jump_url?.takeIf { it.isNotEmpty() }?.let {
            CommonH5NavigationUtil.jumpToBusinessEquityPage(true, it)
        }
    }
}
