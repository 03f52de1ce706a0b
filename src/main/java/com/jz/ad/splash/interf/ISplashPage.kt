/*
 * Single-method callback a splash screen implements to learn when to move on.
 */
package com.jz.ad.splash.interf

/**
 * A splash screen: told when the splash is over and the app should go on.
 */
interface ISplashPage {
    fun onSplashAction()
}
