/*
 * Action that records button mark 9 on the fragment when invoked.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

internal class EnterpriseRecruitFragmentCloseMark(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        fragment.clickButtonMark(9)
    }
}
