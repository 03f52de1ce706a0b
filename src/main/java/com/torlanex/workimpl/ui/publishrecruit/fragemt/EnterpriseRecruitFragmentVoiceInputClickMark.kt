/*
 * Records a voice-input button click, tagged with the update page path when the type is 2,
 * otherwise the publish page path.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.meerkat.event.AppMarKEventUtil

internal class EnterpriseRecruitFragmentVoiceInputClickMark(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        AppMarKEventUtil.initialize().clickButton("语音输入", if (fragment.type == 2) "/enterprise/recruit/info/update" else "/enterprise/publish/recruit/info")
    }
}
