/*
 * Builds the rejection notice shown in a TextView for a published recruitment post. When no text
 * is given, it uses a default message that carries the configured service number. It then turns
 * the first long digit run into a bold tap-to-call link and the first helper tag into a bold link
 * to a web page. When markEvent is true, each link logs a click event before it acts.
 */
package com.torlanex.workimpl.ui.findworker.view.published

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.widget.TextView

import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.common.utils.CallPhoneUtils
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.SimpleClickableSpan
import com.jz.scaffold.getSp
import com.jz.scaffold.setSpansToFirstTarget
import com.jz.scaffold.extension.getCompactColor
import com.jz.workimpl.R

fun TextView.setUnPassText(
    text: String?,
    markEvent: Boolean = false
) {
    // Non-empty input is used as given, so the `!!` cannot fail; null or "" falls back to the
    // default text built with the number from SetupConfigManager.
    val showText = if (text.isNullOrEmpty().not()) {
        text!!
    } else {
        "请检查你的招工信息是否规范，可点击上方“修改”按钮修改后重新提交。如有疑问，请致电示例平台客服电话：${SetupConfigManager.getCustomTelConfig()}进行咨询。"
    }
    val context = this.context
    val secondaryColor = context.getCompactColor(R.color.scaffold_secondary_1)
    val normalColor = context.getCompactColor(R.color.scaffold_fg_dark_1)
    val phone = showText.let {
        // Takes the first run of seven or more digits as the phone number, e.g. "call 4001234567"
        // yields "4001234567", while a six-digit run does not match and leaves phone as "".
        val result = Regex("[0-9]{7,}").find(it)
        result?.value
    } ?: ""
    // Without LinkMovementMethod the ClickableSpans would still be drawn but would never receive
    // taps.
    movementMethod = LinkMovementMethod.getInstance()

    var spannableString: CharSequence? = showText.setSpansToFirstTarget(
        phone,
        SimpleClickableSpan(
            onClick = {
                if (markEvent) {
                    markEventClickButton(
                        page = MarkCompatUtil.getMarKatPage(),
                        title = "客服电话",
                        block = "main",
                        sort = 35,
                    )

                }
                CallPhoneUtils.callPhone(this@setUnPassText.context, phone)
            }
        ),
        TextAppearanceSpan(
            null,
            Typeface.BOLD,
            getSp(14),
            ColorStateList.valueOf(secondaryColor),
            null
        )
    )
    // This second pass works on the result of the first, so both the phone spans and the helper
    // spans end up on the same text.
    spannableString = spannableString.setSpansToFirstTarget(
        "【招聘助手】",
        SimpleClickableSpan(
            onClick = {
                if (markEvent) {
                    markEventClickButton(
                        page = MarkCompatUtil.getMarKatPage(),
                        title = "招聘助手",
                        block = "main",
                        sort = 34,
                    )
                }
                CommonH5NavigationUtil.jumpToWebView("https://work.weixin.qq.com/ca/YOUR_CONTACT_ID?customer_channel=YOUR_CHANNEL_ID")
            }
        ),
        TextAppearanceSpan(
            null,
            Typeface.BOLD,
            getSp(14),
            ColorStateList.valueOf(normalColor),
            null
        )
    )
    // Falls back to "" when the span helper returned null.
    this.text = spannableString ?: ""
}
