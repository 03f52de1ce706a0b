/*
 * Turns a corner radius into an outline clip on the view it was built with; each JGJUI view holds
 * one and forwards its radius calls here.
 */
package com.jz.scaffold.jgjui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to rounded corners of a radius in px; 0 turns the clipping off. */
internal class RadiusHelper(private val view: View) {
    var radius = 0
        private set

    fun setRadius(radius: Int) {
        this.radius = radius
        if (radius > 0) {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(v: View, outline: Outline) {
                    // Reads the current radius and view size each time the outline is requested,
                    // so corners stay right after a resize.
                    outline.setRoundRect(0, 0, v.width, v.height, this@RadiusHelper.radius.toFloat())
                }
            }
            view.clipToOutline = true
        } else {
            view.clipToOutline = false
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        view.invalidateOutline()
    }
}
