/*
 * Action that records button mark 11 on the fragment when invoked.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

internal class EnterpriseRecruitFragmentNotAuthNowMark(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        fragment.clickButtonMark(11)
    }
}
