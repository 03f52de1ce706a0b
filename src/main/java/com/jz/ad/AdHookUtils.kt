/*
 * Exposes a static hookStartActivity whose body is empty, so calling it changes nothing.
 */
package com.jz.ad

/**
 * Hook point for activities the ad SDKs start themselves. The ad SDKs in this build open no
 * activities of their own, so there is nothing to intercept.
 */
object AdHookUtils {

    @JvmStatic
    fun hookStartActivity() {
    }
}
