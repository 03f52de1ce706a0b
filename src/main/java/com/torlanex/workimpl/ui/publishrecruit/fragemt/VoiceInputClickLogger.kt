/*
 * Function object that, each time it is invoked, logs a click on the voice-input button for the
 * recruit info page.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.common.meerkat.event.AppMarKEventUtil

internal object VoiceInputClickLogger : () -> Unit {
    override fun invoke() {
        AppMarKEventUtil.initialize().clickButton("语音输入", "/publish/recruit/info/b");
    }
}
