/*
 * Supplies the icons, text and animation kind for a bubble drawn by UserNumberInfoView; the
 * animation value is constrained by that view's BubbleAnimDef annotation.
 */
package com.torlanex.userimpl.bean.vo

import android.graphics.drawable.Drawable

import com.torlanex.userimpl.widget.UserNumberInfoView

interface UserNumberInfoBubbleVo {
    /**
     * 气泡起始图标
     */
    fun bubbleDrawableStart(): Drawable?

    /**
     * 气泡末尾图标
     */
    fun bubbleDrawableEnd(): Drawable?

    /**
     * 气泡text
     */
    fun bubbleText(): CharSequence?

    /**
     * 气泡动画，opacity, scale, rotate, none
     */
    @UserNumberInfoView.BubbleAnimDef
    fun bubbleAnimation(): Int?
}
