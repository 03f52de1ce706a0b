/*
 * Records button mark 6 when workTypeIsA holds, otherwise 16, then calls submit(false, true)
 * unless the fragment's type is 2.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

internal class EnterpriseRecruitFragmentCloseAndWaitPublish(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        fragment.clickButtonMark(if (fragment.mViewModel.workTypeIsA()) 6 else 16)
        if (fragment.type != 2) {
            fragment.submit(false, true)
        }
    }
}
