/*
 * Styles the status bar through ImmersionBar: each call chains its settings on a bar and ends with
 * init(), which applies them.
 */
package com.jz.scaffold.keel.ui

import android.view.View
import androidx.annotation.ColorRes
import com.gyf.immersionbar.ImmersionBar

/** Status bar of a page. */
interface IStatusBar {
    val immersionBar: ImmersionBar

    /** Solid status bar of the given color, with dark icons on light colors. */
    fun setStatusBarColor(@ColorRes colorRes: Int)

    /** Transparent status bar over a gradient header; [placeholder] takes the status bar's height. */
    fun setGradientStatusBar(placeholder: View, darkFont: Boolean) {
        immersionBar.transparentStatusBar().statusBarView(placeholder).statusBarDarkFont(darkFont).init()
    }
}

/**
 * Reads a fresh bar from factory every time immersionBar is accessed, so each styling call starts
 * from what factory returns.
 */
internal class ImmersionStatusBar(private val factory: () -> ImmersionBar) : IStatusBar {
    override val immersionBar: ImmersionBar get() = factory()

    override fun setStatusBarColor(colorRes: Int) {
        // Dark icons and fitsSystemWindows are always set here, whatever color is given.
        immersionBar.statusBarColor(colorRes).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }
}
