/*
 * Counts down once per second on a TextView, showing 60s down to 1s while the view is disabled,
 * then restores the label and re-enables it.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import android.widget.TextView

class EnterpriseRecruitFragmentMsgCodeCountDown internal constructor(private val fragment: EnterpriseRecruitFragment, private val view: TextView) : Runnable {

    var count: Int = 60
    /**
     * Incrementing the fragment's shared codeFlag makes any countdown started earlier stop at its
     * next tick.
     */
    val flag = ++fragment.codeFlag

    override fun run() {
        // A newer countdown has started; stop this one.
        if (flag != fragment.codeFlag) {
            return
        }

        if (count > 0) {
            view.text = "${count}s"
            view.isEnabled = false
            view.postDelayed(this, 1000)
            count--

        } else {
            view.text = "获取验证码"
            view.isEnabled = true
        }
    }
}
