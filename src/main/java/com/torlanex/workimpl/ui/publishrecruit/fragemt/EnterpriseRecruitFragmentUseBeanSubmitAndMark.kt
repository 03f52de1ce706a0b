/*
 * Calls submit with the first argument true, then records mark 7 when workTypeIsA holds, otherwise
 * 17.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

internal class EnterpriseRecruitFragmentUseBeanSubmitAndMark(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        fragment.submit(true)
        fragment.clickButtonMark(if (fragment.mViewModel.workTypeIsA()) 7 else 17)
    }
}
