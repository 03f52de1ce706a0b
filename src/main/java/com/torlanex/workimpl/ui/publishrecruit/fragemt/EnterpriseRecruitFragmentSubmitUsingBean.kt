/*
 * Action that calls submit on the fragment with its first argument set to true.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

internal class EnterpriseRecruitFragmentSubmitUsingBean(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        fragment.submit(true)
    }
}
