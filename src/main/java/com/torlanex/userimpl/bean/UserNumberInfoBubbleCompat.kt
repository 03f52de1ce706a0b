/*
 * Holds a bubble's text, start and end drawables and animation value in mutable properties that
 * all default to null, and serves them to UserNumberInfoBubbleVo callers through accessors
 * returning the current values.
 */
package com.torlanex.userimpl.bean

import android.graphics.drawable.Drawable
import com.torlanex.userimpl.bean.vo.UserNumberInfoBubbleVo

data class UserNumberInfoBubbleCompat(
    //气泡描述
    var bubbleText: CharSequence? = null,
    //气泡左侧icon
    var bubbleDrawableStart: Drawable? = null,
    //气泡右侧的icon
    var bubbleDrawableEnd: Drawable? = null,
    var bubbleAnimation: Int? = null

) : UserNumberInfoBubbleVo {

    override fun bubbleText(): CharSequence? = bubbleText

    override fun bubbleDrawableStart(): Drawable? = bubbleDrawableStart

    override fun bubbleDrawableEnd(): Drawable? = bubbleDrawableEnd

    override fun bubbleAnimation(): Int? = bubbleAnimation

}
